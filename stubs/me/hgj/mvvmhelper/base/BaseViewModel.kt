// Stand-in for MvvmHelper's BaseViewModel (not served): a ViewModel whose requests report their
// loading dialog, error and success to the screen through loadingChange.
package me.hgj.mvvmhelper.base

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import app.util.LoadStatusEntity
import me.hgj.mvvmhelper.net.LoadingDialogEntity

open class BaseViewModel : ViewModel() {

    val loadingChange: UiLoadingChange by lazy { UiLoadingChange() }

    inner class UiLoadingChange {
        val loading = MutableLiveData<LoadingDialogEntity>()
        val showEmpty = MutableLiveData<LoadStatusEntity>()
        val showError = MutableLiveData<LoadStatusEntity>()
        val showSuccess = MutableLiveData<Boolean>()
    }
}
