package com.shared.user.info.store

import com.blankj.utilcode.util.SPUtils

/**
 * Keeps the signed-in user's name and id, which the user module's account screen shows.
 */
class UserInfoSaver private constructor() {
    private val store: SPUtils get() = SPUtils.getInstance()

    val nickName: String get() = store.getString(KEY_NAME, "")

    val userId: String get() = store.getString(KEY_ID, "")

    fun saveUserInfo(nickName: String?, id: String?) {
        store.put(KEY_NAME, nickName.orEmpty())
        store.put(KEY_ID, id.orEmpty())
    }

    companion object {
        private const val KEY_NAME = "user_info_name"
        private const val KEY_ID = "user_info_id"

        @JvmField
        val instance = UserInfoSaver()
    }
}
