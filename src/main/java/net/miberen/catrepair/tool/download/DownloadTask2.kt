/*
 * Downloads one URL into a temp file in four byte-range parts that can resume, using cache files
 * that record each part's offset and remaining length. start asks the server for the length,
 * checks free space, sizes the temp file, then reads or rebuilds the four break points and
 * launches one IO coroutine per part. Each part writes chunks under a whole-file lock and persists
 * its break point after every chunk. A part that finishes either completes the download through
 * tryFinish or takes half of the longest unfinished part through trySplitJob. pause and cancel
 * stop the coroutines, and stopPart lets only the last part to stop report the outcome and close
 * the file.
 */
package net.miberen.catrepair.tool.download

import android.os.Environment
import android.os.StatFs
import java.io.File
import java.io.IOException
import java.io.RandomAccessFile
import java.nio.channels.FileLock
import java.nio.channels.OverlappingFileLockException
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CoroutineName
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.async
import kotlinx.coroutines.cancel
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch
import okhttp3.Response

/**
 * 多线程下载任务
 * 1. 文件将被分成[JOB_COUNT]个部分进行下载,每个任务负责其中一部分
 * 2. 下载进度会实时写进缓存文件,存放于[filePoint.filePath]下,文件格式为job[index]_[filePoint.fileName].cache
 * 3. 同时将会在[filePoint.filePath]下创建临时文件,文件格式为[filePoint.fileName].tmp
 * 4. 在所有任务执行完毕后,会将临时文件改名为[filePoint.fileName],同时删除所有缓存文件
 * 5. 剩余任务分割规则: 将剩余进度最长且不小于[MINIMUM_LENGTH_PER_JOB]两倍的任务分割一半给已执行完毕的任务
 */
class DownloadTask2(
    private val filePoint: FilePoint,
    private val downloadListener: DownloadListener2
) : CoroutineScope by DownloadScope() {
    /**
     * The loops in start index parts 0..3 directly, so they and JOB_COUNT = 4 have to change
     * together.
     */
    companion object {
        private val TAG = DownloadTask2::class.simpleName
        /**
         * 任务数量
         */
        private const val JOB_COUNT = 4
        /**
         * 最小任务长度(2M)
         * 1. 用于避免小文件被过度分割
         * 2. 在单个任务的剩余进度不小于 4M 时进行任务分割
         */
        private const val MINIMUM_LENGTH_PER_JOB = 2 * 1024 * 1024
    }

    /**
     * SupervisorJob keeps one failed part from cancelling the others, and Main means start's
     * coroutine runs on the main thread, switching to IO only inside async and the part
     * coroutines.
     */
    private class DownloadScope : CoroutineScope {
        override val coroutineContext: CoroutineContext = SupervisorJob() + Dispatchers.Main + CoroutineName("DownloadTask2")
    }

    /**
     * Set by start from the server's length, then used by the 416 check, the completion check and
     * the progress sum.
     */
    private var contentLength: Long = 0L
    /**
     * Set by cancel and read by stopPart to choose between onCancel and onPause; doOnCancel clears
     * it.
     */
    private var cancel = false
    private var startJob: Job? = null
    private val jobProgress = LongArray(JOB_COUNT)

    /**
     * 任务集合 [JOB_COUNT]
     */
    private val jobs = arrayOfNulls<Job?>(JOB_COUNT)
    /**
     * Per slot, true once that part stopped because it was cancelled; cleared when the last part
     * stops or on cancel.
     */
    private val jobCancelFlag = BooleanArray(JOB_COUNT)
    /**
     * For fileName "a.apk", slot 1 records to "job1_a.apk.cache".
     */
    private val recordFiles = Array(JOB_COUNT) { File(filePoint.filePath, "job${it}_${filePoint.fileName}.cache") }
    /**
     * Per slot, the next byte offset (index) and the bytes still to fetch (remaining); null until
     * start fills them.
     */
    private val breakPoints = arrayOfNulls<DownloadBreakPoint?>(JOB_COUNT)
    private lateinit var tempFile: File
    /**
     * One handle shared by every part; seek and write happen only while the file lock is held,
     * because the parts share its file pointer.
     */
    private lateinit var randomTempFile: RandomAccessFile

    @Synchronized
    fun pause() {
        // The parts stop only when they next see isActive false, after a chunk arrives or during a
        // retry delay; onPause comes from stopPart, not from here.
        startJob?.apply {
            if (isActive) cancel()
        }
        jobs.forEach {
            if (it?.isActive == true) {
                it.cancel()
            }
        }
    }

    @Synchronized
    fun start() {
        // A second start stops the first one's setup before beginning again.
        startJob?.takeIf { it.isActive }?.cancel()
        startJob = launch {
            // 获取文件长度
            val length = async(Dispatchers.IO) {
                // The length comes from a full GET whose body is not read, only closed; an unknown
                // length reads as -1 and fails the check below.
                var response: Response? = null
                try {
                    response = HttpUtil.getInstance().get(filePoint.url)
                    return@async response?.body()?.contentLength()
                } catch (e: Exception) {
                    e.printStackTrace()
                } finally {
                    try {
                        response?.close()
                    } catch (ignored: Exception) {
                    }
                }
                return@async null
            }.await()
            if (length == null || length <= 0) {
                downloadListener.onError(filePoint.url, DownloadException("获取文件长度失败"))
                return@launch
            } else {
                contentLength = length
            }

            // 检查手机内存
            val stat = StatFs(Environment.getExternalStorageDirectory().absolutePath)
            // Compared against the whole file length, even when part of it is already on disk.
            val freeLength = stat.availableBytes
            if (freeLength < length) {
                downloadListener.onError(filePoint.url, DownloadException("设备内存不足"))
                return@launch
            }
            // 创建临时文件
            tempFile = File(filePoint.filePath, "${filePoint.fileName}.tmp")
            val file = async(Dispatchers.IO) {
                try {
                    // Without a temp file, any leftover records point into data that no longer
                    // exists, so they are deleted and every part starts from zero.
                    if (!tempFile.exists()) {
                        recordFiles.forEach {
                            if (it.exists()) {
                                it.delete()
                            }
                        }
                    }

                    if (!tempFile.parentFile.exists()) {
                        tempFile.parentFile.mkdirs()
                        tempFile.createNewFile()
                    }
                    // RandomAccessFile in "rw" mode creates a missing file; setLength sizes it to
                    // the full length so each part can seek to its own offset.
                    return@async RandomAccessFile(tempFile, "rw").apply { setLength(length) }
                } catch (e: IOException) {
                    return@async null
                }
            }.await()
            if (file == null) {
                downloadListener.onError(filePoint.url, DownloadException("创建临时文件失败"))
                return@launch
            }

            randomTempFile = file

            // 检查缓存文件/创建缓存文件
            for (i in 0..3) {
                // If any slot has no readable record, all four break points are rebuilt and the
                // loop stops, discarding the other records. With length 10, the interval is 2,
                // giving parts at 0, 2, 4 and 6 with lengths 2, 2, 2 and 4.
                breakPoints[i] = DownloadBreakPoint.readFile(recordFiles[i])
                if (!recordFiles[i].exists() || breakPoints[i] == null) {
                    // 如果第一次下载没有缓存文件，将下载进度平均分配给每个任务
                    val indexInterval = length / JOB_COUNT
                    for (index in 0..3) {
                        breakPoints[index] = DownloadBreakPoint(
                            index * indexInterval,
                            if (index == 3) length - indexInterval * 3 else indexInterval,
                        ).also {
                            it.writeFile(recordFiles[index])
                        }
                    }
                    break
                }
            }

            // 启动任务
            for (i in 0..3) {
                // The non-null assertion holds because the loop above either read all four records
                // or rebuilt all four.
                jobs[i] = startDownloadJob(i, breakPoints[i]!!)
            }
        }
    }

    @Synchronized
    fun cancel() {
        // Checked before pause, because afterwards the cancelled jobs are no longer active.
        val running = jobs.any { it != null && !it.isCompleted }
        cancel = true
        pause()
        File(filePoint.filePath, filePoint.fileName).apply {
            if (exists())delete()
        }
        recordFiles.forEach {
            if (it.exists()) it.delete()
        }
        // With no part running, no stopping part would complete the cancel.
        if (!running) {
            // If start never got as far as the temp file, there is nothing to delete and no
            // listener call; the flag is just reset.
            if (::tempFile.isInitialized) doOnCancel() else cancel = false
        }
    }

    /**
     * Runs either straight from cancel or from the last part to stop, and clears every flag so the
     * next start begins clean.
     */
    private fun doOnCancel() {
        cancel = false
        for (i in 0..jobCancelFlag.size-1) {
            jobCancelFlag[i] = false
        }
        recordFiles.forEach {
            it.delete()
        }
        tempFile.delete()
        downloadListener.onCancel(filePoint.url)
    }

    private fun startDownloadJob(index: Int, breakPoint: DownloadBreakPoint): Job {
        // The range end is inclusive, so index 0 with remaining 2 asks for bytes 0-1.
        return launch(Dispatchers.IO) {
            if (breakPoint.remaining <= 0) {
                // A part restored already complete only checks whether the whole download is done.
                tryFinish()
                return@launch
            }
            var rangeResponse: Response? = null
            try {
                val response = HttpUtil.getInstance().downloadFileByRange(
                    filePoint.url,
                    breakPoint.index,
                    breakPoint.index + breakPoint.remaining - 1
                ).also { rangeResponse = it }
                // 请求起点已到文件末尾时,服务器会返回416状态码
                if (response.code() == 416 && breakPoint.index == contentLength) {
                    tryFinish()
                } else if (response.code() != 206) {
                    // A full response or a client error will not change on a later attempt.
                    if (response.code() == 200 || response.code() in 400..499) {
                        downloadListener.onError(filePoint.url, DownloadException("分段下载请求失败"))
                    } else {
                        // Any other status, such as a server error, is retried after the delay.
                        retry(this, index, breakPoint)
                    }
                    return@launch
                }
                // Every 1024-byte chunk is written and its record saved before the next read.
                val buffer = ByteArray(1024)
                var length: Int
                val inputStream = response.body()?.byteStream()
                if (inputStream == null) {
                    retry(this, index, breakPoint)
                    return@launch
                }
                while (inputStream.read(buffer).also { length = it } > 0) {
                    if (!isActive) {
                        inputStream.close()
                        stopPart(index, coroutineContext[Job])
                        return@launch
                    } else {
                        // 获取文件锁
                        var lock: FileLock? = null
                        // tryLock returns null while another process holds the lock and throws
                        // OverlappingFileLockException while another part of this task holds it;
                        // both cases loop straight back.
                        while (true) {
                            try {
                                do {
                                    lock = randomTempFile.channel.tryLock()
                                } while (lock == null)
                            } catch (e: IOException) {
                                continue
                            } catch (ignored: OverlappingFileLockException) {
                                continue
                            }
                            lock?.let {
                                randomTempFile.seek(breakPoint.index)
                                randomTempFile.write(buffer, 0, length)
                                it.release()
                                // The offset moves only after the bytes are written, so a resume
                                // starts just past the last chunk on disk.
                                breakPoint.index += length
                                breakPoint.remaining -= length
                                breakPoint.writeFile(recordFiles[index])
                                downloadListener.onProgress(filePoint.url, contentLength, getDownloadProgress())
                            }
                            break
                        }
                    }
                }
                // A stream that ends before the part's range is in is reported as a failure.
                // tryFinish returns true while some part is still unfinished. Only then is the
                // longest remaining part split.
                if (breakPoint.remaining > 0) {
                    downloadListener.onError(filePoint.url, DownloadException("分段下载不完整"))
                } else if (tryFinish()) {
                    trySplitJob(index)
                }
            } catch (e: Exception) {
                e.printStackTrace()
                retry(this@launch, index, breakPoint)
            } finally {
                // Closes the range response on every path, including the early returns and
                // retries.
                rangeResponse?.close()
            }
        }
    }

    /**
     * Records that a part stopped. A part replaced by a split stops without a flag. The flag and
     * the check happen under one lock, and the flags are cleared for the next run, so only the last
     * part to stop reports pause or cancel and closes the file.
     */
    private fun stopPart(index: Int, job: Job?) {
        val last = synchronized(this) {
            // A coroutine whose slot has been handed to a new job by a split or retry returns
            // false without setting a flag.
            if (jobs[index] !== job) return@synchronized false
            jobCancelFlag[index] = true
            // Clearing under the same lock means a later stopPart cannot see a leftover set of
            // flags.
            checkAllJobCancel().also { if (it) jobCancelFlag.fill(false) }
        }
        if (last) {
            if (cancel) {
                doOnCancel()
            } else {
                downloadListener.onPause(filePoint.url)
            }
            // Closed only by the last part to stop, since the other parts may still be writing
            // until then.
            randomTempFile.close()
        }
    }

    @Synchronized
    private fun tryFinish(): Boolean {
        // Returns false both when this call finishes the download and when it was already
        // finished; true means some part still has work.
        if (checkAllJobComplete()) {
            // Only the first caller finishes; later callers find the temp file already renamed.
            if (!tempFile.exists()) return false
            randomTempFile.close()
            File(filePoint.filePath, filePoint.fileName).apply {
                tempFile.renameTo(this)
                recordFiles.forEach { it.delete() }

                downloadListener.onFinish(filePoint.url, this.absolutePath)
            }
            return false
        } else {
            return true
        }
    }

    /**
     * 当一个任务执行完毕后,尝试将正在执行的任务进行分割,交给新的任务进行执行
     * 逻辑为: 在所有任务中找剩余下载长度最长的任务,将这个任务剩余需要下载的进度分割一半并交给新的任务
     * 当任务的剩余进度不小于4M时再进行分割
     */
    @Synchronized
    private fun trySplitJob(finishIndex: Int) {
        var index: Long = 0L
        var remaining: Long = 0L
        var indexInBreakPoints = 0
        // Picks the first slot with the strictly largest remaining length.
        breakPoints.forEach {
            if (it != null && it.remaining > remaining) {
                index = it.index
                remaining = it.remaining
                indexInBreakPoints = breakPoints.indexOf(it)
            }
        }

        // No split below 4 MiB remaining, so each half keeps at least MINIMUM_LENGTH_PER_JOB.
        if (breakPoints[indexInBreakPoints] == null || remaining < MINIMUM_LENGTH_PER_JOB * 2) return

        // 分割任务
        jobs[indexInBreakPoints]?.cancel()
        // With index 1000 and remaining 5,000,001, the slot keeps 1000 for 2,500,000 bytes and the
        // finished slot takes 2,501,000 for 2,500,001 bytes. Both records are rewritten when each
        // new part saves its first chunk.
        breakPoints[indexInBreakPoints] = DownloadBreakPoint(index, remaining / 2)
        breakPoints[finishIndex] = DownloadBreakPoint(index + remaining / 2, remaining - remaining / 2)
        jobs[indexInBreakPoints] = startDownloadJob(indexInBreakPoints, breakPoints[indexInBreakPoints]!!)
        jobs[finishIndex] = startDownloadJob(finishIndex, breakPoints[finishIndex]!!)
    }

    private suspend fun retry(
        scope: CoroutineScope,
        index: Int,
        breakPoint: DownloadBreakPoint
    ) {
        // Waits 5 seconds, then stops the old coroutine and restarts from the same break point
        // object, which keeps its current offset. A part paused while it waits stops there.
        try {
            delay(5000)
        } catch (e: CancellationException) {
            stopPart(index, scope.coroutineContext[Job])
            return
        }
        scope.cancel()
        // Replacing the slot makes any late stopPart from the old coroutine a no-op.
        jobs[index] = startDownloadJob(index, breakPoint)
    }

    @Synchronized
    private fun checkAllJobComplete(): Boolean {
        return breakPoints.all {
            // A slot counts as done when nothing remains or its offset has reached the end; a null
            // slot also counts as done.
            it == null || (it.remaining <= 0 || it.index >= contentLength)
        }
    }

    @Synchronized
    private fun checkAllJobCancel(): Boolean {
        // The calling part's job is already cancelling, so it does not count as active here.
        if (jobs.any{ it != null && it.isActive}) return false

        // The caller sets its own flag first. Parts whose range is already done count as stopped,
        // so only the last part to stop sees every slot stopped and reports pause or cancel.
        return (0 until JOB_COUNT).count { jobCancelFlag[it] || (breakPoints[it]?.remaining ?: 0L) <= 0 } >= JOB_COUNT
    }

    /**
     * With length 100 and remaining lengths 10, 0, 5 and 20, progress is 65.
     */
    private fun getDownloadProgress(): Long = breakPoints.fold(contentLength) { acc, downloadBreakPoint -> acc - (downloadBreakPoint?.remaining ?: 0) }
}
