/*
 * Parses the common response wrapper and decrypts its data string into T. The body is read as
 * ApiResponseWrapper with String data, and the data is decrypted when the code is 0. An empty
 * refreshing page raises ParseException "99999", and a non-zero code raises ParseException with
 * the server code.
 */
package app.net.encrypt.parser

import app.net.entity.wrapper.ApiResponseWrapper
import com.daldero.library.net.entity.base.ApiPagerResponse
import rxhttp.wrapper.parse.TypeParser
import http.wrapper.utils.DecryptUtil
import rxhttp.wrapper.utils.convertTo
import java.io.IOException
import java.lang.reflect.Type
import java.util.ArrayList
import okhttp3.Response
import rxhttp.wrapper.annotation.Parser
import rxhttp.wrapper.exception.ParseException

/**
 * 公用请求解析
 * 请求获取的服务器数据第二层通过DecryptUtil解密。
 */
@Parser(name = "Response")
open class ResponseParser<T> : TypeParser<T> {
    constructor() : super()
    constructor(type: Type) : super(type)

    @Throws(IOException::class)
    override fun onParse(response: Response): T {
        val body: ApiResponseWrapper<String> = response.convertTo(
            ApiResponseWrapper::class,
            String::class.java
        )

        //当为String类型，json为空串时，不对其进行转化
        val data =  if(body.code != 0 || body.data == null) {
            // A non-zero code or missing data skips decryption: String gets "" and any other T
            // gets null.
            if (types[0] != String::class.java) null else ""
        } else {
            try {
                // Decrypts the data string into T; a failure gives "" for String and an empty
                // list for Array<Any>, and is thrown for any other type.
                DecryptUtil.decrypt(body.data, types[0])
            } catch (e: Exception) {
                if (types[0] == String::class.java) "" else if (types[0] == Array<Any>::class.java) ArrayList<Any>() else throw e
            }
        }

        //分页数据返回空数据时，抛错
        if (data is ApiPagerResponse<*>  && data.isRefresh && data.isEmpty) throw ParseException("99999", body.message ,response)

        // This check comes after the page test, but with a non-zero code data is null or "", so
        // the page test cannot throw first.
        if(body.code != 0){
            throw ParseException(body.code.toString(),body.message,response)
        }
        return data!! as T
    }
}
