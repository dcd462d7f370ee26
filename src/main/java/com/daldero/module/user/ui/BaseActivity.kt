/*
 * Sets up a base activity that sets the layout from getLayoutId, lets the subclass build its
 * views, then obtains the ViewModel and subscribes to its loading-state LiveData, in that order in
 * onCreate. Loading events with loadingType 1 show or dismiss the loading dialog. Error events
 * reach onLoadStatusChanged, which shows a toast unless overridden. Empty and success events reach
 * handlers with empty bodies. Finishing the activity also dismisses the loading dialog.
 */
package com.daldero.module.user.ui

import android.os.Bundle

import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider

import app.util.LoadStatusEntity
import com.blankj.utilcode.util.ToastUtils
import me.hgj.mvvmhelper.base.BaseViewModel
import me.hgj.mvvmhelper.ext.dismissLoadingExt
import me.hgj.mvvmhelper.ext.getVmClazz
import me.hgj.mvvmhelper.ext.showLoadingExt
import me.hgj.mvvmhelper.net.LoadingDialogEntity

/**
 * 持有 ViewModel 的 Activity 的基类
 */
abstract class BaseActivity<VM : BaseViewModel> : AppCompatActivity() {

    /**
     * Assigned once in each onCreate; ViewModelProvider scopes it to this activity.
     */
    lateinit var mViewModel: VM

    abstract fun getLayoutId(): Int

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(getLayoutId())
        // setupViews runs before mViewModel is assigned, so subclasses must not read mViewModel
        // there; the lateinit property would throw.
        setupViews(savedInstanceState)
        mViewModel = createViewModel()
        observeViewModel(mViewModel)
    }
    open fun initListeners() {}

    abstract fun setupViews(savedInstanceState: Bundle?)
    private fun createViewModel(): VM {
        // ViewModelProvider hands back the instance already held for this activity if there is
        // one, and otherwise creates one of the class given by getVmClazz.
        return ViewModelProvider(this).get(getVmClazz<Class<VM>>(this))
    }

    /**
     * Public and typed as BaseViewModel so that a subclass can also bind another view model; every
     * observer uses this activity as its lifecycle owner.
     */
    fun observeViewModel(viewModel: BaseViewModel) {
        //自动在页面绑定加载框和 Toast
        viewModel.loadingChange.loading.observe(this, Observer {
            onLoadingChange(it)
        })
        viewModel.loadingChange.showEmpty.observe(this, Observer {
            onShowEmpty(it)
        })
        viewModel.loadingChange.showError.observe(this, Observer {
            onLoadStatusEvent(it)
        })
        viewModel.loadingChange.showSuccess.observe(this, Observer {
            onShowSuccess(it)
        })
    }

    private fun onShowSuccess(it: Boolean?) {}

    private fun onShowEmpty(it: LoadStatusEntity) {}

    private fun onLoadStatusEvent(it: LoadStatusEntity) {
        // Routes showError events to the overridable hook below.
        onLoadStatusChanged(it)
    }

    /**
     * 请求状态改变回调
     */
    open fun onLoadStatusChanged(it: LoadStatusEntity) {
        // Subclasses override this to replace the default toast of errorMessage.
        ToastUtils.showShort(it.errorMessage)
    }

    private fun onLoadingChange(it: LoadingDialogEntity){
        // Only loadingType 1 drives the dialog here; events of any other type change nothing.
        when(it.loadingType){
            1 -> {
                if (it.isShow) {
                    showLoadingDialog(it)
                }else{
                    // A false isShow closes the loading dialog.
                    dismissLoadingDialog(it)
                }
            }
        }
    }

    /**
     * 关闭加载框
     */
    fun dismissLoadingDialog(setting: LoadingDialogEntity) {
        dismissLoadingExt()
    }

    fun showLoadingDialog(setting: LoadingDialogEntity) {
        // The message and coroutine scope come straight from the event.
        showLoadingExt(setting.loadingMessage, setting.coroutineScope)
    }

    override fun finish() {
        // Runs the same call as dismissLoadingDialog before the activity finishes.
        dismissLoadingExt()
        super.finish()
    }
}
