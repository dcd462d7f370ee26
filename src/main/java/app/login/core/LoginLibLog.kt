package app.login.core

// Only the log tag is read; no log line is written.
fun Any.log() {
    LoginLibConfig.libName
}

/**
 * The String and Int overloads are chosen over Any but behave the same.
 */
fun String.log() {
    LoginLibConfig.libName
}

fun Int.log(){
    LoginLibConfig.libName
}
