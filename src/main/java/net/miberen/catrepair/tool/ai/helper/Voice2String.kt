/*
 * Wraps a continuous speech recognizer set to Mandarin Chinese ("zh-CN") that streams partial and
 * final text to caller callbacks and can restart itself after a stall or a non-authentication
 * error. The flow is init, which builds the recognizer and its event listeners, then start, which
 * saves the callbacks, starts a volume AudioThread, begins recognition and launches a 30-second
 * watchdog; startRecord does the same but also appends captured audio to a file. Two flags are
 * kept apart: isStart means the caller wants recognition running, and speechRecognizerIsStop means
 * the session has actually ended. reInit and reStart act only when the first is set and the second
 * is true. stop clears both the request and the callbacks, and destroy also closes the recognizer
 * and cancels the coroutine scope.
 */
package net.miberen.catrepair.tool.ai.helper

import android.content.Context
import android.util.Log
import com.microsoft.cognitiveservices.speech.CancellationErrorCode
import com.microsoft.cognitiveservices.speech.CancellationReason
import com.microsoft.cognitiveservices.speech.ResultReason
import com.microsoft.cognitiveservices.speech.SpeechConfig
import com.microsoft.cognitiveservices.speech.SpeechRecognizer
import com.microsoft.cognitiveservices.speech.audio.AudioConfig
import com.fenvivel.base.util.tryCatch
import java.io.File
import java.io.FileOutputStream
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.cancel
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch
import net.miberen.catrepair.tool.GlobalToast
import net.miberen.catrepair.tool.ai.helper.audio.AudioThread

class Voice2String {
    val TAG = "Voice2String"
    private var speechRecognizer: SpeechRecognizer? = null
    private var atudioThread: AudioThread? = null
    private var call: (result: String) -> Unit = {}
    private var completeCall: (result: String) -> Unit = {}
    private var speechEndDetected: () -> Unit = {}
    private var sessionStopped: () -> Unit = {}
    private var volumeCallBack: (ByteArray, Int) -> Unit = { _, _ -> }
    /**
     * True once the session has actually ended, which can happen while isStart is still true.
     */
    private var speechRecognizerIsStop = true
    private var coroutineScope = CoroutineScope(Dispatchers.IO)
    private var isStart = false
    private var isRecord = false
    private var atudioFileThread: AudioThread? = null
    var errorCallBack: (error: CancellationErrorCode) -> Unit = {}

    var authenticationFailureCallBack: () -> Unit = {}

    /**
     * The SDK event listeners write this and the watchdog coroutine reads it, so each side must
     * see the other's latest value.
     */
    @Volatile
    var recognizerIsEnable: Boolean = false
    private var recognizerIsEnableJob: Job? = null

    /**
     * Listeners read the mutable callback fields when each event fires, so replacing the callbacks
     * in start takes effect without rebuilding the recognizer.
     */
    private fun createSpeechRecognizer(): SpeechRecognizer {
        val speechConfig = SpeechConfig.fromAuthorizationToken(Constants.authorizationToken, Constants.region)
        speechConfig.speechRecognitionLanguage = "zh-CN"

        val audioConfig = AudioConfig.fromDefaultMicrophoneInput()
        return SpeechRecognizer(speechConfig, audioConfig).apply {
            recognizing.addEventListener { _, e ->
                recognizerIsEnable = true
                call(e.result.text)
            }

            recognized.addEventListener { _, e ->
                recognizerIsEnable = true
                if (e.result.reason == ResultReason.RecognizedSpeech) {
                    completeCall(e.result.text)
                    Log.d(TAG, "RECOGNIZED: Text=${e.result.text}")
                } else if (e.result.reason == ResultReason.NoMatch) {
                    Log.d(TAG, "NOMATCH: Speech could not be recognized.")
                }
            }

            speechEndDetected.addEventListener { _, _ ->
                speechEndDetected()
            }

            // A session that ends while isStart is still true is only marked stopped. isStart
            // stays set, so a later reInit or reStart can bring it back with the saved callbacks.
            sessionStopped.addEventListener { _, _ ->
                sessionStopped()
                if (isStart)
                    onStop()
            }
            sessionStarted.addEventListener { _, it ->
                Log.d(TAG, "sessionStarted")
            }
            canceled.addEventListener { _, e ->
                Log.i(TAG, "CANCELED: Reason=${e.reason}")
                // An authentication failure calls back only and never retries. Other errors
                // schedule a rebuild two seconds later. Both paths report the code to
                // errorCallBack.
                if (e.reason == CancellationReason.Error) {
                    Log.i(TAG, "CANCELED: ErrorCode=${e.errorCode}")
                    Log.i(TAG, "CANCELED: ErrorDetails=${e.errorDetails}")
                    when (e.errorCode) {
                        CancellationErrorCode.AuthenticationFailure -> {
                            GlobalToast.showToastShort("语音识别Authentication失效")
                            authenticationFailureCallBack()
                        }

                        else -> {
                            GlobalToast.showToastShort("语音识别发生错误")
                            delayReInit()
                        }
                    }
                    errorCallBack(e.errorCode)
                }
            }
        }
    }

    /**
     * No-op while a session is running. Otherwise the recognizer is rebuilt, and if the caller
     * still wants recognition, start is replayed with the saved callbacks. isStart is cleared
     * first because start returns at once when it is set.
     */
    fun reInit() {
        if (isStart() && !isSpeechStop()) return
        init()
        if (isStart() && isSpeechStop()) {
            isStart = false
            start(call, completeCall, speechEndDetected, sessionStopped, volumeCallBack)
        }
    }

    private fun reStart() {
        if (isStart() && !isSpeechStop()) return
        if (isStart() && isSpeechStop()) {
            isStart = false
            start(call, completeCall, speechEndDetected, sessionStopped, volumeCallBack)
        }
    }

    /**
     * The restart runs as its own job, so cancelling the watchdog in onStop does not cancel the
     * pending reStart.
     */
    private fun stopRestart() {
        stopRecognitionAsync()
        coroutineScope.launch(Dispatchers.IO) {
            delay(2000)
            reStart()
        }
    }

    private fun delayReInit() {
        coroutineScope.launch(Dispatchers.IO) {
            delay(2000)
            reInit()
        }
    }

    /**
     * If creation throws, speechRecognizer stays null, and start then returns without doing
     * anything.
     */
    fun init() {
        try {
            speechRecognizer?.close()
            speechRecognizer = null
            speechRecognizer = createSpeechRecognizer()
        } catch (e: Exception) {
            e.printStackTrace()
        }
        Log.d(TAG, "init: $speechRecognizer")
    }


    fun start(
        onCall: (result: String) -> Unit = {},
        onCompleteCall: (result: String) -> Unit = {},
        onSpeechEndDetected: () -> Unit = {},
        onSessionStopped: () -> Unit = {},
        onVolume: (ByteArray, Int) -> Unit = { _, _ -> },
    ) {
        if (isStart) return
        if (speechRecognizer == null) init()
        if (speechRecognizer == null) return
        recognizerIsEnable = true
        speechRecognizerIsStop = false
        isStart = true
        atudioThread = AudioThread(net.miberen.catrepair.tool.ai.helper.audio.AudioConfig()) { byte, i ->
            onVolume(byte, i)
        }
        atudioThread?.start()
        // These are stored before recognition starts, so the first events already reach the new
        // callbacks.
        call = onCall
        completeCall = onCompleteCall
        speechEndDetected = onSpeechEndDetected
        sessionStopped = onSessionStopped
        volumeCallBack = onVolume
        speechRecognizer?.startContinuousRecognitionAsync()
        // Watchdog: restart recognition when no recognizer event arrived within 30 seconds
        recognizerIsEnableJob = coroutineScope.launch {
            while (isActive) {
                if (recognizerIsEnable) {
                    recognizerIsEnable = false
                    delay(1000 * 30.toLong())
                } else {
                    stopRestart()
                    break
                }
            }
        }
    }

    fun startRecord(
        context: Context,
        filePath: String,
        onCall: (result: String) -> Unit = {},
        onCompleteCall: (result: String) -> Unit = {},
        onSpeechEndDetected: () -> Unit = {},
        onSessionStopped: () -> Unit = {},
        onVolume: (ByteArray, Int) -> Unit = { _, _ -> },
    ) {
        // Any earlier file thread is stopped before a new one is made. Each chunk opens the file
        // in append mode, so a new recording adds to the existing content of filePath.
        if (isStart()) return
        atudioFileThread?.let {
            it.stopRecord()
        }
        atudioFileThread = AudioThread(net.miberen.catrepair.tool.ai.helper.audio.AudioConfig()) { data, count ->
            tryCatch {
                FileOutputStream(File(filePath), true).use { fos ->
                    fos.write(data, 0, count)
                }
            }
        }
        atudioFileThread?.start()
        isRecord = true
        start(
            onCall,
            onCompleteCall,
            onSpeechEndDetected,
            onSessionStopped,
            onVolume
        )
    }

    private fun stopRecord() {
        if (isRecord) {
            isRecord = false
            atudioFileThread?.stopRecord()
            atudioFileThread = null
        }
    }

    fun isStart(): Boolean {
        return isStart
    }

    /**
     * Returns the session-ended flag, not the caller's request.
     */
    private fun isSpeechStop(): Boolean {
        return speechRecognizerIsStop
    }

    private fun stopRecognitionAsync() {
        speechRecognizer?.stopContinuousRecognitionAsync()
        onStop()
    }

    /**
     * Setting the flag back to true means a restarted watchdog always gets a full first window.
     */
    private fun onStop() {
        speechRecognizerIsStop = true
        atudioThread?.stopRecord()
        atudioThread = null
        recognizerIsEnableJob?.cancel()
        recognizerIsEnable = true
        recognizerIsEnableJob = null
    }

    /**
     * isStart is cleared first, so the sessionStopped listener and any pending reStart or reInit
     * leave recognition stopped. The callbacks are replaced with empty ones so late events reach
     * nobody.
     */
    fun stop() {
        isStart = false
        stopRecognitionAsync()
        stopRecord()
        call = {}
        completeCall = {}
        speechEndDetected = {}
        sessionStopped = {}
        volumeCallBack = { _, _ -> }
    }

    /**
     * Cancelling the scope also drops any delayed restart that is still waiting.
     */
    fun destroy() {
        stop()
        speechRecognizer?.close()
        coroutineScope.cancel()
    }
}
