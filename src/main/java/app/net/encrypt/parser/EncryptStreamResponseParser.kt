package app.net.encrypt.parser


import rxhttp.wrapper.parse.TypeParser
import java.io.BufferedReader
import java.io.IOException
import okhttp3.Response
import rxhttp.wrapper.annotation.Parser
import rxhttp.wrapper.exception.ParseException

/**
 * 流式读取响应内容
 * 遇到分隔符或每读到一个字符时将当前内容回调出去，遇到异常标记时抛出ParseException。
 */
@Parser(name = "EncryptStreamResponse")
open class EncryptStreamResponseParser(val callback: ChunkCallback) : TypeParser<String>() {
    @Throws(IOException::class)
    override fun onParse(response: Response): String {
        val stream = response.body?.let {
            val optionReader = BufferedReader(it.charStream())
            val optionSb = StringBuilder()
            var currentData = optionReader.read()
            while (currentData != -1) {
                val currentChar = currentData.toChar()
                when (currentChar.toString()) {
                    "\u3023" -> {
                        val text = optionSb.toString()
                        callback.onChunk(text, false)
                    }

                    "\u3022" -> {
                        val message = optionReader.readLine()
                        optionSb.append(message)
                        throw ParseException(
                            "10005",
                            message,
                            response
                        )
                    }
                    else -> {
                        // For body "ab" this gives onChunk("a", true), then onChunk("ab", true),
                        // and onParse returns "ab".
                        optionSb.append(currentChar)
                        val text = optionSb.toString()
                        callback.onChunk(text, true)
                    }
                }
                currentData = optionReader.read()
            }
            optionSb.toString()
        }
        // A null body gives "".
        return stream ?: ""
    }
}
