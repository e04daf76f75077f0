/*
 * Turns text into speech with the Speech SDK and plays the raw PCM through AudioTrackHelper, using
 * three handler threads for synthesis, playback and file writing. speakForResult wraps the text as
 * SSML in a Task and posts it to the synthesis thread. That thread waits on lock while too many
 * clips are queued, then synthesizes and appends a Runnable to playTask. It also posts one play
 * step, which polls and runs a single Runnable and then wakes the waiting synthesis thread. Both
 * queues are guarded by synchronized(this), and the volatile isStop is checked at each stage so
 * stop() can cut the chain short.
 */
package net.miberen.catrepair.tool.ai.helper

import android.os.Handler
import android.os.HandlerThread
import android.util.Log
import com.microsoft.cognitiveservices.speech.SpeechConfig
import com.microsoft.cognitiveservices.speech.SpeechSynthesisOutputFormat
import com.microsoft.cognitiveservices.speech.SpeechSynthesisResult
import com.microsoft.cognitiveservices.speech.SpeechSynthesizer
import java.io.File
import java.io.FileOutputStream
import java.util.LinkedList
import net.miberen.catrepair.tool.GlobalToast

class String2Voice {
    val TAG = "String2Voice"
    private val audioTrackHelper = AudioTrackHelper()
    //待合成文字
    @Volatile
    private var synthesisTask = LinkedList<Task>()
    //待播放文字
    @Volatile
    private var playTask = LinkedList<Runnable>()
    //最大待播放条数，超过后暂停合成等待播放完
    private val playTaskSize = 3

    /**
     * The task the synthesis thread is working on, set only for the length of that work and read
     * by isNeedPlaying.
     */
    @Volatile
    private var thisSynthesisTask : Task? = null
    /**
     * The Runnable being played; cleared by playVoices, by the play step after it runs, and by
     * stop().
     */
    @Volatile
    private var thisPlayTask : Runnable? = null

    private var speechSynthesizer: SpeechSynthesizer? = null

    /**
     * Kept in a field only while a clip streams, so stop() can halt it mid-playback.
     */
    private var audioDataStreamHelper: AudioDataStreamHelper? = null

    //合成流程线程
    private val handlerThread = HandlerThread("String2Voice")
    private var handler: Handler? = null
    //播放流程线程
    private val playHandlerThread = HandlerThread("String2Voice_play")
    private var playHandler: Handler? = null
    //文件操作线程
    private val fileHandlerThread = HandlerThread("String2Voice_file")
    private var fileHandler: Handler? = null
    //暂停锁
    private val lock : java.lang.Object = java.lang.Object()

    //是否停止
    @Volatile
    private var isStop = false


    /**
     * Each thread is started before its handler is built on its looper, so every post runs in
     * order on its own thread.
     */
    init {
        handlerThread.start()
        handler = Handler(handlerThread.looper)
        playHandlerThread.start()
        playHandler = Handler(playHandlerThread.looper)
        fileHandlerThread.start()
        fileHandler = Handler(fileHandlerThread.looper)
    }

    private fun createSpeechSynthesizer(): SpeechSynthesizer {
        val config = SpeechConfig.fromAuthorizationToken(Constants.authorizationToken,Constants.region)
        // Raw PCM has no header, so chunks can go straight to the audio track and several results
        // can be appended to one file.
        config.setSpeechSynthesisOutputFormat(SpeechSynthesisOutputFormat.Raw16Khz16BitMonoPcm)
        // With a null audio config the SDK does not play the audio itself; the bytes come back in
        // each SpeechSynthesisResult.
        return SpeechSynthesizer(config, null)
    }

    fun init() {
        try {
            // Any earlier synthesizer is stopped and closed first, so calling init again replaces
            // it rather than leaking it.
            speechSynthesizer?.StopSpeakingAsync()
            speechSynthesizer?.close()
            speechSynthesizer = createSpeechSynthesizer()
        }catch (e: Exception) {
            GlobalToast.showToastShort("语音初始化失败")
            e.printStackTrace()
        }
        Log.d(TAG, "init: $speechSynthesizer")
    }

    fun stringToFile(txt:String,voiceName: String = "zh-CN-XiaoxiaoNeural",filePath: String,call: () -> Unit) {
        // Lazily initialises; if that still leaves no synthesizer, the request is dropped silently
        // and call never runs.
        speechSynthesizer ?: init()
        speechSynthesizer ?: return
        val s = SsmlUtil.txt2SSml(txt,voiceName)
        // File synthesis bypasses both queues; call runs after the write, and also when filePath
        // is empty.
        fileHandler?.post {
            synthesisFile(s,filePath)
            call()
        }
    }

    //合成并获取结果，当前合成的文字条数有限制
    //filePath 保存文件到本地
    fun speakForResult(txt: String, voiceName: String = "zh-CN-XiaoxiaoNeural",filePath: String = "",
                       call: (audioData: ByteArray,size: Int) -> Unit = { _, _ -> },
                       startPlayCall: (String) -> Unit = {},
                       playCompleteCall: (text: String) -> Unit = {}) {
        speechSynthesizer ?: init()
        speechSynthesizer ?: return
        // Clears a flag left by an earlier stop(), or this new request would be discarded at every
        // stage.
        isStop = false
        audioTrackHelper.play()
        val s = SsmlUtil.txt2SSml(txt,voiceName)

        Log.d(TAG, "speak: $s" )
        val task = Task(s,filePath,txt)
        // Recorded before posting, so isNeedPlaying reports the pending work at once.
        synchronized(this) { synthesisTask.add(task) }
        handler?.post {
            // Wait for any resume notifications.
            synchronized (lock) {
                Log.d(TAG, "speakForResult: playTask.size=${playTask.size}")
                // Waits only when more than playTaskSize clips are queued: with 4 queued it
                // blocks, with 3 it goes on. Each play step or stop() calls notifyLock to release
                // it.
                if (playTask.size > playTaskSize) {
                    lock.wait()
                }
            }
            thisSynthesisTask = task
            if (!isStop) {
                synthesisResult(task,call,playCompleteCall,startPlayCall)
            }
            thisSynthesisTask = null
        }
    }

    //结束语音循环
    fun speakEnd(playCompleteCall: () -> Unit) {
        // The callback goes through the synthesis thread and then the play thread, so it runs
        // after every earlier queued synthesis and playback step.
        isStop = false
        handler?.post {
            if (isStop) {
                return@post
            }
            playHandler?.post {
                if (isStop) {
                    return@post
                }
                playCompleteCall()
            }
        }
    }

    /**
     * 直接播放pcm文件
     */
    fun playPcmFile(file:File) {
        isStop = false
        // The same two hops put this file behind playback that is already queued.
        handler?.post {
            playHandler?.post {
                audioTrackHelper.playPcmFile(file)
            }
        }
    }

    fun play(voiceInfo: VoiceInfo,call: (audioData: ByteArray,size: Int) -> Unit = { _, _ -> },
             playCompleteCall: () -> Unit) {
        isStop = false
        handler?.post {
            playHandler?.post {
                playVoiceInfo(voiceInfo,call)
                // If stop() ran during playback, playCompleteCall is skipped.
                if (isStop) {
                    return@post
                }
                playCompleteCall()
            }
        }
    }

    private fun playVoiceInfo(voiceInfo: VoiceInfo,call: (audioData: ByteArray,size: Int) -> Unit) {
        // Only the "pcm" type is played; for any other type nothing plays, but play() still calls
        // playCompleteCall.
        when(voiceInfo.type) {
            "pcm" -> {
                audioTrackHelper.playVoiceInfo(voiceInfo,800) {audioData,size ->
                    call(audioData,size)
                }
            }
        }
    }

    private fun synthesisFile(ssml: String,filePath: String) {
        val result = createSpeechSynthesisResult(ssml)
        // With an empty path the audio is synthesized and then discarded.
        if (filePath.isNotEmpty()) {
            // The stream opens in append mode, so writes to the same path add to the end of the
            // file.
            createFileOutputStream(filePath).use { fileOutputStream ->
                fileOutputStream.write(result.audioData)
            }
        }
    }

    private fun synthesisResult(task:Task,
                         call: (audioData: ByteArray,size: Int) -> Unit,
                         playCompleteCall: (text:String) -> Unit,
                                startPlayCall: (String) -> Unit) {
        // SpeakSsml blocks this thread until synthesis ends; a stop() during that time makes the
        // result be dropped.
        val result = createSpeechSynthesisResult(task.ssml)
        if (isStop) {
            return
        }
        // The task leaves the synthesis queue before it enters the play queue, so isNeedPlaying
        // does not see a gap.
        synchronized(this) { synthesisTask.remove(task) }
        addPlayTask(call,playCompleteCall,result,startPlayCall,task)
        // The file is written after the play step is posted, so writing and playback can overlap.
        if (task.filePath.isNotEmpty()) {
            createFileOutputStream(task.filePath).use { fileOutputStream ->
                fileOutputStream.write(result.audioData)
            }
        }
    }

    private fun addPlayTask(
        call: (audioData: ByteArray,size: Int) -> Unit,
        playCompleteCall: (text:String) -> Unit,
        createSpeechSynthesisResult: SpeechSynthesisResult,
        startPlayCall: (String) -> Unit,
        task:Task) {
        synchronized(this) {
            playTask.add(Runnable{
                playVoices(call,playCompleteCall,createSpeechSynthesisResult,startPlayCall,task)
            })
        }
        // Every added Runnable gets one post that polls exactly one entry, so clips play first in,
        // first out.
        playHandler?.post {
            // Run the next available task from the queue.
            thisPlayTask = synchronized(this@String2Voice) { playTask.pollFirst() }
            if (thisPlayTask != null) {
                if (!isStop) {
                    thisPlayTask?.run()
                }
                thisPlayTask = null
            }
            // Runs after every step, even an empty or skipped one, so a synthesis thread waiting
            // in speakForResult is released.
            notifyLock()
        }
    }


    private fun playVoices(call: (audioData: ByteArray, size: Int) -> Unit,
                           playCompleteCall: (text: String) -> Unit,
                           createSpeechSynthesisResult: SpeechSynthesisResult,
                           startPlayCall: (String) -> Unit,
                           task: Task
    ) {
        // An empty result only raises a toast and a log entry; the start and complete callbacks
        // still run.
        if (createSpeechSynthesisResult.audioData == null || createSpeechSynthesisResult.audioData.isEmpty()) {
            GlobalToast.showToastShort("文字转语音失败")
            Log.e(TAG, "playVoices: 文字转语音失败  ${createSpeechSynthesisResult.reason}")
        }
        startPlayCall(task.realText)
        // Each chunk goes to the caller's callback, and a copy is written to the audio track.
        audioDataStreamHelper = AudioDataStreamHelper(createSpeechSynthesisResult,800) {audioData,size ->
            call(audioData,size)
            audioTrackHelper.write(audioData.copyOf(),size)
        }
        audioDataStreamHelper?.run()
        audioDataStreamHelper = null
        thisPlayTask = null
        if (!isStop) {
            playCompleteCall(task.realText)
        }
    }

    private fun createFileOutputStream(fileName: String) : FileOutputStream {
        val file = File(fileName)
        return FileOutputStream(file,true)
    }

    private fun createSpeechSynthesisResult(ssml: String) : SpeechSynthesisResult {
        // Callers check speechSynthesizer for null first; this call blocks the current thread.
        return speechSynthesizer!!.SpeakSsml(ssml)
    }


    fun setVolume(b:Boolean) {
        audioTrackHelper.setVolume(b)
    }

    fun isNeedPlaying() : Boolean {
        // True while text is waiting, queued or in progress; the queue sizes are read without the
        // lock.
        return synthesisTask.size > 0 || playTask.size > 0 || thisPlayTask != null || thisSynthesisTask != null
    }

    fun isPause() = audioTrackHelper.isPause()

    fun pause(b:Boolean) {
        if (b) {
            audioTrackHelper.pause()
        } else {
            audioTrackHelper.continuePlay()
        }
    }

    @Synchronized
    fun stop() {
        // Set first, so stages that are still running see it and skip their playback and
        // callbacks.
        isStop = true
        playTask.clear()
        thisPlayTask = null
        // Removes pending messages whose what is 0 from both threads; isStop covers work that has
        // already started.
        handler?.removeMessages(0)
        playHandler?.removeMessages(0)
        audioDataStreamHelper?.stop()
        audioTrackHelper.stop()
        audioDataStreamHelper = null
        // Tasks not yet synthesized that have a file path are still written to their files on the
        // file thread, but are not played.
        val list = LinkedList(synthesisTask)
        synthesisTask.clear()
        thisSynthesisTask = null
        for (task in list) {
            if (task.filePath.isNotEmpty()) {
                fileHandler?.post {
                    synthesisFile(task.ssml, task.filePath)
                }
            }
        }
        // Releases a synthesis thread blocked on lock, so it can see isStop.
        notifyLock()
    }

    private fun notifyLock() {
        synchronized (lock) {
            lock.notifyAll()
        }
    }

    fun onDestroy() {
        // Stops all queued work before closing the synthesizer and releasing the audio track.
        stop()
        speechSynthesizer?.close()
        audioTrackHelper.destroy()
        fileHandler?.removeMessages(0)
    }

    /**
     * ssml is what gets synthesized; realText is the original text passed to the start and
     * complete callbacks.
     */
    class Task(val ssml: String,val filePath: String, val realText: String)
}
