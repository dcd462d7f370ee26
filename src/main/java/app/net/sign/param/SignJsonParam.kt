/*
 * Signs a POST JSON request from its headers and sends the JSON parameters unencoded.
 * buildSignedJsonBody copies the headers and joins the non-empty ones other than model and imsi
 * into a key=value string ending in &key=. It passes that string to SignUtils.createSign and adds
 * the result as a sign header.
 */
package app.net.sign.param

import android.text.TextUtils
import app.core.common.util.SignUtils
import okhttp3.MediaType
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.RequestBody
import okhttp3.RequestBody.Companion.toRequestBody
import rxhttp.wrapper.annotation.Param
import rxhttp.wrapper.param.JsonParam
import rxhttp.wrapper.param.Method
import rxhttp.wrapper.utils.GsonUtil

@Deprecated("请不要使用postsignjson")
@Param(methodName = "postSignJsonParam")
class SignJsonParam(url: String) : JsonParam(url, Method.POST) {
    private var mediaType: MediaType = "application/json; charset=utf-8".toMediaType()

    /**
     * Unlike the Encrypt variants, headers are only copied here, not removed, so they still go out
     * with the request.
     */
    private fun collectHeaders(): HashMap<String, String> {
        val headersMap = HashMap<String, String>()
        for (key in headers.names()) {
            headers[key]?.let { value ->
                headersMap[key] = value
            }
        }
        return headersMap
    }

    private fun buildSignedJsonBody(): ByteArray {
        val headersMap = collectHeaders()

        val sb = StringBuilder()
        var isFirst = true

        // Keys are read in HashMap order, which Java leaves unspecified, so the order of pairs in
        // the string follows hashing rather than the order the headers were added.
        for (key in headersMap.keys) {
            if (key != "model" && key != "imsi") {
                val value = headers[key]
                if (!TextUtils.isEmpty(value)) {
                    if (!isFirst) sb.append("&")
                    isFirst = false
                    sb.append(key).append("=").append(value)
                }
            }
        }

        // With headers a=1, b=2 and model=x, the string could be a=1&b=2&key=. With no usable
        // headers, it is just &key=.
        val signBaseStr = sb.append("&key=").toString()

        val sign = SignUtils.createSign(signBaseStr)
        // The sign header is added after the copy is taken, so it is not part of the signed
        // string.
        addHeader("sign", sign)

        // The body is bodyParam serialized directly, with no encoding step.
        val jsonBody = GsonUtil.toJson(bodyParam)
        return jsonBody.toByteArray(Charsets.UTF_8)
    }

    override fun getRequestBody(): RequestBody {
        return buildSignedJsonBody().toRequestBody(mediaType)
    }
}
