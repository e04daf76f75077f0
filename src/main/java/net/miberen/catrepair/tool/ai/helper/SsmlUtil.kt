/*
 * Builds an SSML speak document for a named voice from plain text. The first bracketed tag in the
 * text is taken out and mapped to a speaking style. The voice name and the remaining text are
 * XML-escaped before being embedded.
 */
package net.miberen.catrepair.tool.ai.helper

import android.util.Log
import java.util.Locale
import java.util.regex.Pattern

object SsmlUtil {
    val TAG = "SsmlUtil"

    /**
     * Example: "[Happy]Hi" gives the tag "Happy", the text "Hi" and the style "happy". Text
     * without a tag keeps the style "assistant".
     */
    fun txt2SSml(txt: String, voiceName: String): String {
        val type = extractTextInBrackets(txt).also {
            Log.d(TAG, "txt2SSml: $it")
        }
        // replace removes every occurrence of that exact tag, not just the first.
        val result =
            if (type.isNotEmpty()) replaceStringInBracketsWithEmpty(txt, type) else txt
        // Locale.ROOT keeps the case folding independent of the device language.
        val toLowerCase = type.lowercase(Locale.ROOT)

        return toSSML(xmlEscape(voiceName), mapEmotionToAssistant(toLowerCase), xmlEscape(result))
    }

    /**
     * 提取表情信息
     */
    private fun extractTextInBrackets(text: String): String {
        // The lazy group stops at the first ']', so "[a][b]x" yields only "a".
        val pattern = Pattern.compile("\\[(.*?)\\]")
        val matcher = pattern.matcher(text)
        if (matcher.find()) {
            val start = matcher.start()
            val end = matcher.end()
            // Offsets trim the brackets themselves. "[]" yields an empty tag, which is treated as
            // no tag.
            return text.substring(start + 1, end - 1)
        }
        return ""
    }


    /**
     * 将字符串中包含指定字符的方括号内的内容替换为空
     */
    private fun replaceStringInBracketsWithEmpty(text: String, specifiedChar: String): String {
        return text.replace("[$specifiedChar]", "")
    }

    /**
     * 表情
     */
    private fun mapEmotionToAssistant(emotion: String): String {
        // An unknown or empty tag falls back to "assistant".
        return when (emotion) {
            "neutral" -> "assistant"
            "happy" -> "happy"
            "sad" -> "sad"
            "angry" -> "angry"
            "relaxed" -> "relaxed"
            else -> "assistant"
        }
    }

    private fun xmlEscape(string: String): String {
        // '&' goes first so the entities added afterwards are not escaped again: "<" becomes
        // "&lt;", not "&amp;lt;".
        return string.replace("&", "&amp;")
            .replace("<", "&lt;")
            .replace(">", "&gt;")
            .replace("\"", "&quot;")
            .replace("'", "&apos;")
    }

    /**
     * 转ssml
     */
    private fun toSSML(voiceName: String, emo: String, txt: String): String {
        return "<speak version='1.0' xml:lang='zh-CN'  " +
                "xmlns='http://www.w3.org/2001/10/synthesis' xmlns:mstts='http://www.w3.org/2001/mstts'>\n" +
                "<voice name=\"" + voiceName + "\"> \r\n" +
                " <mstts:express-as style=\"" + emo + "\" styledegree=\"2\" ><prosody rate=\"medium\">" + txt + "</prosody>\r\n" +
                "</mstts:express-as>\r\n" +
                "</voice>\r\n" +
                "</speak>"
    }

}
