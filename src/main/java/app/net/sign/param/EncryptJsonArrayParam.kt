/*
 * Builds a POST JSON body in which the request headers are stripped and encoded. buildJsonBody
 * collects the headers into a map, serializes it with Gson, passes it through ZJEncrypt.ZJ_encode,
 * and wraps the result with a fixed encryptVersion in a new JSON object. getRequestBody sends
 * those bytes as UTF-8 JSON.
 */
package app.net.sign.param

import app.core.common.util.AppContextHolder
import com.daldero.library.net.encrypt.ZJEncrypt
import okhttp3.MediaType
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.RequestBody
import okhttp3.RequestBody.Companion.toRequestBody
import rxhttp.wrapper.annotation.Param
import rxhttp.wrapper.param.JsonArrayParam
import rxhttp.wrapper.param.Method
import rxhttp.wrapper.utils.GsonUtil

@Param(methodName = "postEncryptJsonArray")
class EncryptJsonArrayParam(url: String) : JsonArrayParam(url, Method.POST) {

    /**
     * The bytes from buildJsonBody are sent unchanged, so this UTF-8 label must match the encoding
     * used there.
     */
    private var mediaType: MediaType = "application/json; charset=utf-8".toMediaType()

    private fun collectHeaders(): HashMap<String, String> {
        val headersMap = HashMap<String, String>()
        for (key in headers.names()) {
            val value = headers[key]
            if (value != null) {
                headersMap[key] = value
            }
            // Each key is passed to removeAllHeader whether or not its value was copied.
            removeAllHeader(key)
        }
        return headersMap
    }

    private fun buildJsonBody(): ByteArray {
        val encryptMap = HashMap<String, Any>().apply {
            put("headers", collectHeaders())
            // addAll runs only when bodyParam is non-null. With no array data, the payload
            // holds just the headers.
            if (bodyParam != null) addAll(bodyParam)
        }

        // A separate map keeps encryptData and encryptVersion as the only two top-level keys of
        // the body, beside each other.
        val bodyMap = HashMap<String, Any>()
        bodyMap["encryptData"] =
            ZJEncrypt.ZJ_encode(AppContextHolder.getContext(), GsonUtil.toJson(encryptMap))
        bodyMap["encryptVersion"] = "AE86_3C8_5"

        encryptMap.clear()
        val jsonBody = GsonUtil.toJson(bodyMap)

        // UTF-8 here matches the charset declared in mediaType.
        return jsonBody.toByteArray(Charsets.UTF_8)
    }

    override fun getRequestBody(): RequestBody {
        return buildJsonBody().toRequestBody(mediaType)
    }
}
