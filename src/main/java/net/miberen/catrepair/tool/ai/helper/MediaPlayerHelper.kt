/*
 * Plays audio through one shared MediaPlayer and turns each playback into a suspend call that
 * returns true when the completion listener fires. playHttp and playFile reset the player, install
 * fresh listeners, set the source and prepare asynchronously. start resumes the already loaded
 * source under the same completion contract. Volume, pause and stop act on whatever is loaded, and
 * onDestroy must come last because a released player cannot be used again.
 */
package net.miberen.catrepair.tool.ai.helper

import android.media.AudioManager
import android.media.MediaPlayer
import java.io.IOException
import kotlin.coroutines.resume
import kotlinx.coroutines.CancellableContinuation
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.suspendCancellableCoroutine

class MediaPlayerHelper {
    val TAG = "MediaPlayerHelper"
    /**
     * Every method shares this player, and each play call replaces its listeners, so only the
     * coroutine from the latest call is wired to completion.
     */
    private val mediaPlayer: MediaPlayer = MediaPlayer()

    init {
        // A failure is only printed, so construction still succeeds with the player's default
        // stream.
        try {
            mediaPlayer.setAudioStreamType(AudioManager.STREAM_MUSIC)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * 关闭声音
     */
    fun closeVoice() {
        // Mutes without pausing, so playback and the completion that ends a suspended call carry
        // on.
        mediaPlayer.setVolume(0.0f, 0.0f)
    }

    /**
     * 打开声音
     */
    fun openVoice() {
        mediaPlayer.setVolume(1.0f, 1.0f)
    }

    /**
     * 开始播放
     */
    suspend fun start(): Boolean {
        // Resumes the current source without preparing it. The call returns only through the
        // completion listener, and any exception from start is caught and dropped.
        return suspendCancellableCoroutine<Boolean> { continuation: CancellableContinuation<Boolean> ->
            mediaPlayer.setOnBufferingUpdateListener { mediaPlayer: MediaPlayer?, percent: Int -> }
            mediaPlayer.setOnPreparedListener { mediaPlayer: MediaPlayer? -> }
            mediaPlayer.setOnCompletionListener { mediaPlayer: MediaPlayer? ->
                if (continuation.isCompleted) {
                    return@setOnCompletionListener
                }
                if (continuation.isActive) {
                    continuation.resume(true)
                }
            }
            // Returning false tells MediaPlayer the error was not handled, so it calls the
            // completion listener, and the call ends with true rather than an exception.
            mediaPlayer.setOnErrorListener { mediaPlayer: MediaPlayer?, i: Int, i1: Int -> false }
            //开始播放
            kotlin.runCatching {
                mediaPlayer.start()
            }
        }
    }


    /**
     * 开始播放。
     * 使用协程封装，需要异步调用。
     *
     * @param url 网络地址
     * @return 播放结果
     * @throws IOException 播放失败
     */
    @Throws(IOException::class)
    suspend fun playHttp(url: String?): Boolean {

        return suspendCancellableCoroutine { continuation: CancellableContinuation<Boolean> ->
            mediaPlayer.reset()
            // Playback starts from buffering updates, not from preparation. Every update calls
            // start again, and exceptions are swallowed.
            mediaPlayer.setOnBufferingUpdateListener { mediaPlayer: MediaPlayer?, percent: Int ->
                kotlin.runCatching {
                    this@MediaPlayerHelper.mediaPlayer.start()
                }
            }

            /** 准备好播放*/
            mediaPlayer.setOnPreparedListener { mp: MediaPlayer? -> }
            /** 播放结束*/
            mediaPlayer.setOnCompletionListener { mediaPlayer: MediaPlayer? ->
                if (continuation.isCompleted) {
                    return@setOnCompletionListener
                }
                if (continuation.isActive) {
                    continuation.resume(true)
                }
            }
            mediaPlayer.setOnErrorListener(MediaPlayer.OnErrorListener { mediaPlayer: MediaPlayer?, i: Int, i1: Int ->
                return@OnErrorListener false
            })
            // 设置音频文件地址
            mediaPlayer.setDataSource(url)
            mediaPlayer.prepareAsync()
        }
    }

    /**
     * runBlocking holds the calling thread until completion, so a 5-second clip blocks it for 5
     * seconds.
     */
    fun getPlayFile(path: String): Boolean {
        return runBlocking {
            playFile(path)
        }
    }

    /**
     * 开始播放。
     * 使用协程封装，需要异步调用。
     *
     * @param path 文件地址
     * @return 播放结果
     * @throws IOException 播放失败
     */
    suspend fun playFile(path: String?): Boolean {
        return suspendCancellableCoroutine { continuation: CancellableContinuation<Boolean> ->
            mediaPlayer.reset()
            /** 准备好播放*/
            mediaPlayer.setOnPreparedListener {
                runCatching {
                    mediaPlayer.start()
                }
            }
            /** 播放结束*/
            mediaPlayer.setOnCompletionListener { mediaPlayer: MediaPlayer? ->
                if (continuation.isCompleted) {
                    return@setOnCompletionListener
                }
                if (continuation.isActive) {
                    continuation.resume(true)
                }
            }
            mediaPlayer.setOnErrorListener(MediaPlayer.OnErrorListener { mediaPlayer: MediaPlayer?, i: Int, i1: Int ->

                return@OnErrorListener false
            })

            /** 设置音频文件地址*/
            mediaPlayer.setDataSource(path)
            // Failures from prepareAsync are swallowed, unlike those from setDataSource just
            // above.
            runCatching {
                mediaPlayer.prepareAsync()
            }
        }
    }

    /**
     * 暂停
     */
    fun onPause() {
        // Dropping the buffering listener stops a late update from a playHttp stream from calling
        // start and undoing the pause.
        mediaPlayer.setOnBufferingUpdateListener(null)
        mediaPlayer.pause()
    }

    /**
     * 停止
     */
    fun stop() {
        mediaPlayer.stop()
    }

    /**
     * 播放器销毁
     */
    fun onDestroy() {
        // After release, any further call on this helper's player throws IllegalStateException.
        mediaPlayer.release()
    }

}
