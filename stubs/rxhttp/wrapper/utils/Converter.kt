// Stand-in for RxHttp's rxhttp/wrapper/utils Converter functions (library not served): reads a 2xx
// response body as JSON of a type; a non-2xx answer throws HttpStatusCodeException.
@file:JvmName("ConverterKt")

package rxhttp.wrapper.utils

import com.google.gson.reflect.TypeToken
import java.io.IOException
import java.lang.reflect.Type
import kotlin.reflect.KClass
import okhttp3.Response
import rxhttp.wrapper.exception.HttpStatusCodeException

@Throws(IOException::class)
fun <R> Response.convertTo(type: Type): R {
    if (!isSuccessful) throw HttpStatusCodeException(this)
    val text = body?.string() ?: throw IOException("empty body")
    @Suppress("UNCHECKED_CAST")
    return (if (type == String::class.java) text else GsonUtil.getGson().fromJson<R>(text, type)) as R
}

@Throws(IOException::class)
fun <R> Response.convertTo(rawType: KClass<*>, vararg types: Type): R =
    convertTo(TypeToken.getParameterized(rawType.java, *types).type)
