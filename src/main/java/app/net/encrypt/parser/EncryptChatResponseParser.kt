/*
 * Registered with RxHttp as EncryptChatResponse; onParse returns an empty string for every
 * response without reading the body or calling callback.
 */
package app.net.encrypt.parser

import rxhttp.wrapper.parse.TypeParser
import java.io.IOException
import okhttp3.Response
import rxhttp.wrapper.annotation.Parser

@Parser(name = "EncryptChatResponse")
open class EncryptChatResponseParser(val callback: ChunkCallback) : TypeParser<String>() {
    @Throws(IOException::class)
    override fun onParse(response: Response): String {
        return ""
    }
}
