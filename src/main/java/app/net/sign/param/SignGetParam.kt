/*
 * Signs a GET request. getHttpUrl joins the non-empty headers other than model and imsi into a
 * key=value string and signs it with ZJEncrypt.ZJ_sign. It adds the uppercased result as a sign
 * header, then rebuilds the URL from simpleUrl plus the parent's encoded query.
 */
package app.net.sign.param

import android.text.TextUtils
import com.daldero.library.net.encrypt.ZJEncrypt
import java.util.Locale
import okhttp3.HttpUrl
import okhttp3.HttpUrl.Companion.toHttpUrl
import rxhttp.wrapper.annotation.Param
import rxhttp.wrapper.param.Method
import rxhttp.wrapper.param.NoBodyParam

@Param(methodName = "getSignParam")
class SignGetParam(url: String) : NoBodyParam(url, Method.GET) {
    override fun getHttpUrl(): HttpUrl {
        val sb = StringBuilder()
        var isFirst = true
        val allKeys = headers.names()
        for (key in allKeys) {
            // Unlike the form variant, zuid is included in the signed string here.
            if (key != "model" && key != "imsi") {
                val value = headers[key]
                if (!TextUtils.isEmpty(value)) {
                    if (!isFirst) sb.append("&")
                    isFirst = false
                    sb.append(key).append("=").append(value)
                }
            }
        }
        val signStr = sb.toString()

        val sign = ZJEncrypt.ZJ_sign(this, signStr)
        addHeader("sign", sign.uppercase(Locale.ROOT))

        // When super.getHttpUrl().encodedQuery.orEmpty() is empty, simpleUrl is used alone and no trailing "?" is added.
        return (if (super.getHttpUrl().encodedQuery.orEmpty().isEmpty()) simpleUrl else "${simpleUrl}?${super.getHttpUrl().encodedQuery.orEmpty()}").toHttpUrl()
    }
}
