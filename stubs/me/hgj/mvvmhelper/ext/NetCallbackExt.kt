// Stand-in for MvvmHelper's request DSL (not served): runs onRequest in viewModelScope, shows and
// hides the loading dialog, and reports a failure through loadingChange.showError.
package me.hgj.mvvmhelper.ext

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.util.LoadStatusEntity
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import me.hgj.mvvmhelper.base.BaseViewModel
import me.hgj.mvvmhelper.net.LoadingDialogEntity

class HttpRequestCallBackDsl<T> {
    var onRequest: suspend CoroutineScope.() -> Unit = {}
    var loadingType = 0
    var loadingMessage = "请求网络中..."
    var requestCode = ""
    var isRefreshRequest = false
    var iAwaitLiveData: MutableLiveData<T>? = null
}

fun <T> BaseViewModel.rxHttpRequestCallBack(block: HttpRequestCallBackDsl<T>.() -> Unit): MutableLiveData<T>? {
    val dsl = HttpRequestCallBackDsl<T>()
    dsl.iAwaitLiveData = MutableLiveData()
    dsl.block()
    viewModelScope.launch {
        val loading = LoadingDialogEntity(dsl.loadingType, dsl.loadingMessage, true, this)
        // Unlike MvvmHelper, which shows no loading dialog when loadingType is
        // LoadingType.LOADING_NULL, this stub posts the dialog for every loadingType.
        loadingChange.loading.value = loading
        try {
            dsl.onRequest(this)
            loadingChange.showSuccess.value = true
        } catch (e: Throwable) {
            loadingChange.showError.value = LoadStatusEntity(
                dsl.requestCode, e, -1, e.message ?: "请求失败", dsl.isRefreshRequest, dsl.loadingType
            )
        } finally {
            loadingChange.loading.value = loading.copy(isShow = false)
        }
    }
    return dsl.iAwaitLiveData
}
