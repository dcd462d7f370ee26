/*
 * Parses a paged encrypted envelope. The body is converted to ApiEncryptPageResponse typed with
 * the caller's T. A non-zero code is raised as ParseException with the code and message; otherwise
 * the envelope is returned unchanged.
 */
package app.net.encrypt.parser

import com.daldero.library.net.entity.base.ApiEncryptPageResponse
import rxhttp.wrapper.parse.TypeParser
import rxhttp.wrapper.utils.convertTo
import java.io.IOException
import java.lang.reflect.Type
import okhttp3.Response
import rxhttp.wrapper.annotation.Parser
import rxhttp.wrapper.exception.ParseException

/**
 * 加密分页数据公用解析
 * code非0时抛出ParseException。
 */
@Parser(name = "EncryptPageResponse")
open class EncryptPageResponseParser<T> : TypeParser<ApiEncryptPageResponse<T>> {
    /**
     * Without a Type, TypeParser resolves T from the generic superclass, so this path needs an
     * anonymous subclass; the Type overload supplies T directly.
     */
    constructor() : super()
    constructor(type: Type) : super(type)

    @Throws(IOException::class)
    override fun onParse(response: Response): ApiEncryptPageResponse<T> {
        // types[0] is T, so the envelope is parsed as ApiEncryptPageResponse<T>;
        // encryptData is not decrypted here.
        val result: ApiEncryptPageResponse<T> = response.convertTo(
            ApiEncryptPageResponse::class,
            types[0]
        )
        if (result.code != 0) {
            throw ParseException(
                result.code.toString(),
                result.message,
                response
            )
        }
        /*--------------------------------分页数据的实体--------------------------------------------------*/
        return result
    }

}
