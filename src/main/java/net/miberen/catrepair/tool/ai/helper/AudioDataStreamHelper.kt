/*
 * Reads the audio of a speech synthesis result in fixed-size chunks on the calling thread and
 * hands each chunk to a callback. Reading stops when the data ends or when stop() is called from
 * another thread.
 */
package net.miberen.catrepair.tool.ai.helper

import com.microsoft.cognitiveservices.speech.AudioDataStream
import com.microsoft.cognitiveservices.speech.SpeechSynthesisResult

class AudioDataStreamHelper(
    private val speechSynthesisResult: SpeechSynthesisResult,
    private val byteSize:Int = 1024,
    private val call:(byteArray:ByteArray,size:Int)->Unit
){

    /**
     * Makes run() one-shot, while the volatile isRun lets stop() end the loop from another thread.
     */
    private var run = false
    @Volatile
    private var isRun = false

    /**
     * 运行
     */
    fun run(){
        if(run)return
        run = true
        isRun = true
        val stream = AudioDataStream.fromResult(speechSynthesisResult)
        val array = ByteArray(byteSize)
        var len = stream.readData(array)
        while (len>0 && isRun){

            // The callback gets a fresh copy of the whole buffer, so only the first len bytes hold
            // data.
            call.invoke(array.copyOf(byteSize),len.toInt())
            len = stream.readData(array)
        }
        stream.close()
    }

    /**
     * 停止
     */
    fun stop(){
        isRun = false
    }
}
