/*
 * Exposes the login library's name through a read-only property backed by a private constant.
 */
package app.login.core

object LoginLibConfig {
    val libName: String
        get() = LIB_NAME

    //内部保存的全局静态变量
    private val LIB_NAME = "lib-login"


}
