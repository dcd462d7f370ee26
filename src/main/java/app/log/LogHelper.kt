/*
 * Top-level helpers callable from Java as LogHelper; only logAny produces output, formatted as
 * JSON under the library tag.
 */
@file:JvmName("LogHelper")

package app.log

import ad.sdk.AdConstants
import com.blankj.utilcode.util.LogUtils

// 仅读取日志标签,不输出日志
fun logCode(code: Int) {
    AdConstants.getLibTag()
}

// 打印任意类型的日志对象
fun logAny(any: Any) {
    LogUtils.json(AdConstants.getLibTag(), any)
}

// 仅读取日志标签,不输出日志
fun logString(string: String) {
    AdConstants.getLibTag()
}
