/*
 * Signs a POST form request from its headers. getRequestBody joins the header pairs into a
 * key=value string and passes it to ZJEncrypt.ZJ_sign. It adds the uppercased result as a sign
 * header before the parent builds the form body.
 */
package app.net.sign.param

import android.text.TextUtils
import app.core.common.util.AppContextHolder
import com.daldero.library.net.encrypt.ZJEncrypt
import java.util.Locale
import okhttp3.RequestBody
import rxhttp.wrapper.annotation.Param
import rxhttp.wrapper.param.FormParam
import rxhttp.wrapper.param.Method

@Param(methodName = "postSignForm")
class SignFormParam(url: String) : FormParam(url, Method.POST) {

    override fun getRequestBody(): RequestBody {
        val sb = StringBuilder()
        var isFirst = true
        val allKeys = headers.names()
        for (key in allKeys) {
            // model, imsi and zuid are left out of the signed string, as are headers with empty
            // values. For example, headers a=1, model=x and b=2 give a=1&b=2.
            if (key != "model" && key != "imsi" && key != "zuid") {
                val value = headers[key]
                if (!TextUtils.isEmpty(value)) {
                    // isFirst keeps the separator off the front, so & appears only between pairs.
                    if (!isFirst) sb.append("&")
                    isFirst = false
                    sb.append(key).append("=").append(value)
                }
            }
        }

        val signContent = sb.toString()

        // 生成签名
        val sign = ZJEncrypt.ZJ_sign(AppContextHolder.getContext(), signContent).uppercase(Locale.ROOT)

        // 添加签名
        addHeader("sign", sign)

        // addHeader runs before super.getRequestBody() builds the form body.
        return super.getRequestBody()
    }
}
