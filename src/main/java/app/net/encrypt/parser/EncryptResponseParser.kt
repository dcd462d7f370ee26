/*
 * Parses an encrypted envelope and decrypts its payload into T. The body is first read as
 * ApiEncryptResponse with a String payload, and a non-zero code is raised as ParseException.
 * encryptData is then passed to DecryptUtil.decrypt with types[0] as the target type.
 */
package app.net.encrypt.parser

import com.daldero.library.net.entity.base.ApiEncryptResponse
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
 * 默认情况下用来解析字符串数据的
 * 添加了解密操作。
 */
@Parser(name = "EncryptResponse")
open class EncryptResponseParser<T> : TypeParser<T> {
    constructor() : super()
    constructor(type: Type) : super(type)

    @Throws(IOException::class)
    override fun onParse(response: Response): T {
        val body: ApiEncryptResponse<String?> = response.convertTo(
            ApiEncryptResponse::class,
            String::class.java
        )
        if(body.code != 0){
            throw ParseException(
                body.code.toString(),
                body.message,
                response
            )
        }

        // Reached only with code 0; a null encryptData skips decryption and leaves decrypt null.
        val decrypt =  if(body.code != 0 || body.encryptData == null) null else {
            try {
                DecryptUtil.decrypt(body.encryptData as String, types[0])
            } catch (e: Exception) {
                // A failed decryption gives "" for String and an empty ArrayList for Array<Any>;
                // for any other type it is thrown.
                if (types[0] == String::class.java) "" else if (types[0] == Array<Any>::class.java) ArrayList<Any>() else throw e
            }
        }
        //当为String类型，json为空串时，不对其进行转化
        val data = if (decrypt == null && types[0] == String::class.java) "" else decrypt

        // decrypt is null only when encryptData was null; for String that became "", and for any
        // other T the !! throws NullPointerException.
        return data!! as T
    }
}
