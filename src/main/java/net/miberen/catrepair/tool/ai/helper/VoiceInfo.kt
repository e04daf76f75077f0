/*
 * Path and format of a recording, defaulting to 16 kHz, 16-bit mono PCM.
 */
package net.miberen.catrepair.tool.ai.helper

const val VoiceInfoType_PCM = "pcm"

data class VoiceInfo(
    var path: String,
    var hz: Int = 16000,
    //编码位数
    var bit: Int = 16,
    //声道数
    var channel: Int = 1,
    var type: String = VoiceInfoType_PCM,
) {
}
