/*
 * Reads 16-bit little-endian PCM samples from byte arrays, either scaling them in place or
 * reducing a buffer to one loudness figure. Only the first size bytes are read, two per sample, so
 * an odd last byte is skipped.
 */
package com.fenvivel.base.audio

import android.util.Log

import net.miberen.catrepair.tool.ai.helper.audio.PCM

import kotlin.math.abs

object PcmUtil {
    val TAG = "PcmUtil"

    /**
     * @param bytes  byte数组（原始双字节数组）
     * @param off    双字节数组起始地址
     */
    fun byte4ToShortInt(bytes: ByteArray, off: Int): Int {
        // Needs off + 1 inside the array. For example, b0 = 0x34 and b1 = 0x12 give 4660, while b0
        // = 0 and b1 = 0xFF give -256.
        val b0 = bytes[off].toByte()
        val b1 = bytes[off + 1].toByte()
        Log.d(TAG, "byte4ToShortInt: b0=$b0 b1=$b1")
        // 低字节按无符号处理，高字节保留符号
        return (b1.toInt() shl 8) or (b0.toInt() and 0xFF)
    }

    /**
     * Scales each sample by factor and clamps it to the Short range before passing it to
     * PCM.shortToByte at the same offset. For example, 20000 at factor 2 becomes 32767.
     */
    fun volumeEnhance(bytes: ByteArray, size: Int, factor: Float) {
        for (i in 0 until size / 2) {
            var `in` = (byte4ToShortInt(bytes, i * 2) * factor).toInt()
            if (`in` > Short.MAX_VALUE) `in` = Short.MAX_VALUE.toInt()
            if (`in` < Short.MIN_VALUE) `in` = Short.MIN_VALUE.toInt()
            PCM.shortToByte(`in`.toShort(), bytes, i * 2)
        }
    }

    /**
     * 计算音量(0 - 极限只有32767差不多65536)
     */
    fun toVolumeIntValue(data: ByteArray, size: Int): Int {
        if (size <= 0) {
            return 0
        }
        var average: Long = 0
        var maxHeak = 0
        val iLen = size / 2
        for (i in 0 until iLen) {
            //将PCM编码转换正音频数值(ps:如果是pcm 8bit是收到音频流容量)
            val value = PCM.byte4ToShortInt(data, i * 2)
            //获取最大的峰值
            maxHeak = maxHeak.coerceAtLeast(abs(value.toInt()))
            average += abs(value.toInt()).toLong()
        }
        // Dividing the absolute sum by the byte count and doubling gives about the mean absolute
        // sample. Samples 100 and 300 in 4 bytes give 400 / 4 * 2 = 200, and integer division
        // truncates before the doubling.
        return ((average / size) * 2).toInt()
    }


    /**
     * 计算音量(0 - 15)
     */
    fun toVolumeValue(data: ByteArray, size: Int): Float {
        val standardRecord = 32767
        val standardWifi = 15
        if (size <= 0) {
            return 0f
        }

        var average: Long = 0
        var maxHeak = 0

        val iLen = size / 2
        for (i in 0 until iLen) {
            //将PCM编码转换正音频数值(ps:如果是pcm 8bit是收到音频流容量)
            val value = PCM.byte4ToShortInt(data, i * 2)
            //获取最大的峰值
            maxHeak = maxHeak.coerceAtLeast(abs(value.toInt()))
            average += abs(value.toInt()).toLong()
        }

        // Maps that mean onto 0 to 15, so a mean of 16384 gives 16384 / 32767 * 15, about 7.5.
        return (((average / size) * 2).toFloat() / standardRecord * standardWifi)
    }
}
