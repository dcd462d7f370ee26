package com.daldero.module.user.data

/**
 * How the login state changed; value is the loginType of LoginEventData.
 */
enum class LoginStatus(val value: Int) {
    PHONE_LOGIN(1),
    WECHAT_LOGIN(2),
    USER_LOGOUT(3),
    USER_LOGOFF(4)
}
