/*
 * Plays PCM audio through a streaming AudioTrack, either from a file read in chunks or from bytes
 * pushed through write(). play() builds and starts the track. Writes block on a shared lock while
 * paused, and continuePlay() wakes them. stop() also wakes any blocked writer before stopping and
 * releasing the track. isPlay prevents a second start and ends the file loop once stop() runs.
 */
package net.miberen.catrepair.tool.ai.helper

import android.media.AudioFormat
import android.media.AudioManager
import android.media.AudioTrack
import android.util.Log
import java.io.File
import java.io.FileInputStream

class AudioTrackHelper {

    val TAG:String = "AudioTrackHelper"
    private var audioTrack: AudioTrack? = null

    @Volatile
    private var isPlay = false

    @Volatile
    private var isPause = false

    private val lock = Object()

    private var volumeEnable = true

 /**
  * Does nothing if already playing. It clears the pause state first so a leftover pause cannot
  * block the first write, and uses the platform's minimum buffer size for this rate, channel
  * layout and encoding.
  */
 fun play(hz:Int = 16000,channel:Int = AudioFormat.CHANNEL_OUT_MONO,bit:Int= AudioFormat.ENCODING_PCM_16BIT){
     if(isPlay)return
     continuePlay()
     isPlay = true
     val buffersize = AudioTrack.getMinBufferSize(hz, channel, bit)
     Log.d(TAG, "play: buffersize="+buffersize)
     audioTrack = AudioTrack(
         AudioManager.STREAM_MUSIC, hz, channel,
         bit, buffersize, AudioTrack.MODE_STREAM
     )
     settingVolume()
     audioTrack?.play()
     audioTrack?.setPlaybackPositionUpdateListener(object :AudioTrack.OnPlaybackPositionUpdateListener{
         override fun onMarkerReached(p0: AudioTrack?) {
            Log.d(TAG, "onMarkerReached: ")
            stop()
         }

         override fun onPeriodicNotification(p0: AudioTrack?) {
             Log.d(TAG, "onPeriodicNotification: ")
         }

     })

 }


    /**
     * Runs on the calling thread and returns without playing if the path is missing or is not a
     * file. The callback receives the reused buffer, valid only for len bytes, and the loop ends
     * early once stop() clears isPlay.
     */
    fun playPcmFile(file: File,hz:Int = 16000,channel:Int = AudioFormat.CHANNEL_OUT_MONO,bit:Int=AudioFormat.ENCODING_PCM_16BIT,byteSize:Int = 1024,
                    writeByteCall:(byteArray:ByteArray,size:Int)->Unit = {_,_->}){
        if(!file.exists() || !file.isFile)return
        play(hz, channel, bit)
        val inputStream = FileInputStream(file)
        val buffer = ByteArray(byteSize)
        var len = inputStream.read(buffer)
        while (len>0 && isPlay){
            write(buffer,len)
            writeByteCall.invoke(buffer,len)
            len = inputStream.read(buffer)

        }
        inputStream.close()
        stop()
    }

    /**
     * Only channel 2 maps to stereo and only bit 8 maps to 8-bit; any other value falls back to
     * mono or 16-bit.
     */
    fun playVoiceInfo(voiceInfo: VoiceInfo, byteSize:Int = 1024, writeByteCall:(byteArray:ByteArray,size:Int)->Unit = {_,_->}){
        var channel = AudioFormat.CHANNEL_OUT_MONO
        var bit = AudioFormat.ENCODING_PCM_16BIT
        if(voiceInfo.channel == 2){
            channel = AudioFormat.CHANNEL_OUT_STEREO
        }
        if(voiceInfo.bit == 8){
            bit = AudioFormat.ENCODING_PCM_8BIT
        }
        playPcmFile(File(voiceInfo.path),voiceInfo.hz,channel,bit,byteSize,writeByteCall)
    }

    /**
     * Data is dropped when not playing; while paused, the caller's thread waits on the lock until
     * continuePlay() or stop() notifies it.
     */
    fun write(byteArray: ByteArray,size: Int){
        if(!isPlay)return
        synchronized(lock){
            if(isPause)lock.wait()
        }
        audioTrack?.write(byteArray,0,size)
    }

    fun isPlaying():Boolean{
        return isPlay
    }

    fun isPause():Boolean{
        return isPause
    }

    fun pause(){
        isPause = true
    }

    fun continuePlay(){
        isPause = false
        synchronized(lock){
            lock.notifyAll()
        }
    }

    fun stop(){
        Log.d(TAG, "stop")
        // Wakes any paused writer first so it is not left waiting on a track that is being
        // released.
        continuePlay()
        if(isPlay) {
            isPlay = false
            audioTrack?.stop()
            audioTrack?.flush()
            audioTrack?.release()
        }
    }

    /**
     * The choice is stored, so a track created later by play() gets the same volume through
     * settingVolume().
     */
    fun setVolume(open:Boolean){
        volumeEnable = open
        settingVolume()
    }

    private fun settingVolume(){
        if(volumeEnable) {
            audioTrack?.setVolume(1f)
        }else{
            audioTrack?.setVolume(0f)
        }
    }

    /**
     * Clears the reference after release; a later play() builds a new track.
     */
    fun destroy(){
      stop()
      audioTrack = null
    }


}
