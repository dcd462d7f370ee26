package com.daldero.module.user.data

import android.os.Parcelable

import kotlinx.parcelize.Parcelize

/**
 * 登录时，用户信息
 *
 * */
@Parcelize
data class LoginEventData(
    var loginType: Int,
    var loginUserStr: String, //用户信息
    var loginConfigStr: String //配置信息
): Parcelable
