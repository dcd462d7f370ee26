/*
 * Holds one process-wide set of UnPeekLiveData string channels, created lazily under a lock on
 * first access to instance. UmManagerHolder posts the oaid to oaidLiveData when it is given no
 * callback.
 */
package com.daldero.library.login

import com.kunminx.architecture.ui.callback.UnPeekLiveData
import kotlin.LazyThreadSafetyMode

class LoginLiveData private constructor() {
    /**
     * 用于回调oaid
     */
    val oaidLiveData: UnPeekLiveData<String> = UnPeekLiveData<String>()

    val authLiveData: UnPeekLiveData<String> = UnPeekLiveData<String>()

    val resultLiveData: UnPeekLiveData<String> = UnPeekLiveData<String>()

    companion object {
        private val instanceLazy: Lazy<LoginLiveData> =
            lazy(LazyThreadSafetyMode.SYNCHRONIZED) { LoginLiveData() }

        val instance: LoginLiveData
            get() = instanceLazy.value
    }
}
