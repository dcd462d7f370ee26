/*
 * Builds a POST form request whose headers and form fields are merged into one map, serialized
 * with Gson and passed through ZJEncrypt.ZJ_encode. The result is sent as the encryptData form
 * field, next to a fixed encryptVersion. collectHeaders both copies and strips the headers, so
 * they reach the server only inside encryptData.
 */
package app.net.sign.param

import app.core.common.util.AppContextHolder
import com.daldero.library.net.encrypt.ZJEncrypt
import okhttp3.RequestBody
import rxhttp.wrapper.annotation.Param
import rxhttp.wrapper.param.FormParam
import rxhttp.wrapper.param.Method
import rxhttp.wrapper.utils.GsonUtil

@Param(methodName = "postEncryptForm")
class EncryptFormParam(url: String) : FormParam(url, Method.POST) {

    /**
     * Copies the current headers into a name-to-value map. A name that appears more than once is
     * looped over once, so only one value is kept for it.
     */
    private fun collectHeaders(): HashMap<String, String> {
        val headersMap = HashMap<String, String>()
        for (key in headers.names()) {
            val value = headers[key]
            if (value != null) {
                headersMap[key] = value
            }
            // Every key is passed to removeAllHeader, including keys whose value is null and was not
            // copied.
            removeAllHeader(key)
        }
        return headersMap
    }

    override fun getRequestBody(): RequestBody {
        val encryptMap = HashMap<String, Any>().apply {
            put("headers", collectHeaders())
            // Form fields are put after the headers entry, so a form field named headers would
            // replace the header map.
            bodyParam?.forEach { put(it.key, it.value as Any) }
        }

        add(
            "encryptData",
            ZJEncrypt.ZJ_encode(
                AppContextHolder.getContext(),
                GsonUtil.toJson(encryptMap)
            )
        )

        encryptMap.clear()
        // encryptVersion is added after encryptData is encoded, so it travels as a plain field
        // outside the encoded payload.
        add("encryptVersion", "AE86_3C8_5")

        return super.getRequestBody()
    }
}
