/*
 * Builds a POST JSON request whose headers and JSON fields are merged into one map, serialized
 * with Gson and passed through ZJEncrypt.ZJ_encode. The result is wrapped with a fixed
 * encryptVersion in a new JSON object. getRequestBody calls buildJsonBody, which calls
 * collectHeaders first, so the headers are stripped before sending and appear only inside
 * encryptData.
 */
package app.net.sign.param

import app.core.common.util.AppContextHolder
import com.daldero.library.net.encrypt.ZJEncrypt
import okhttp3.MediaType
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.RequestBody
import okhttp3.RequestBody.Companion.toRequestBody
import rxhttp.wrapper.annotation.Param
import rxhttp.wrapper.param.JsonParam
import rxhttp.wrapper.param.Method
import rxhttp.wrapper.utils.GsonUtil

@Param(methodName = "postEncryptJson")
class EncryptJsonParam(url: String) : JsonParam(url, Method.POST) {

    private var mediaType: MediaType = "application/json; charset=utf-8".toMediaType()

    private fun collectHeaders(): HashMap<String, String> {
        val headersMap = HashMap<String, String>()
        for (key in headers.names()) {
            headers[key]?.let { value ->
                headersMap[key] = value
            }
            // Every key is passed to removeAllHeader, even when its value is null.
            removeAllHeader(key)
        }
        return headersMap
    }

    private fun buildJsonBody(): ByteArray {
        val encryptMap = HashMap<String, Any>().apply {
            put("headers", collectHeaders())
            // putAll runs after the headers entry, so a body key named headers would override the
            // header map. A null bodyParam leaves only the headers in the payload.
            bodyParam?.let { putAll(it) }
        }

        val bodyMap = HashMap<String, Any>()
        bodyMap["encryptData"] = ZJEncrypt.ZJ_encode(
            AppContextHolder.getContext(),
            GsonUtil.toJson(encryptMap)
        )
        bodyMap["encryptVersion"] = "AE86_3C8_5"
        encryptMap.clear()

        // The bytes are encoded as UTF-8 to match mediaType.
        return GsonUtil.toJson(bodyMap).toByteArray(Charsets.UTF_8)
    }

    override fun getRequestBody(): RequestBody {
        return buildJsonBody().toRequestBody(mediaType)
    }
}
