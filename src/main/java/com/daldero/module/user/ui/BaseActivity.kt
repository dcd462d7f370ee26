package com.daldero.module.user.ui

import mvvm.helper.core.ext.ToastHelper
import mvvm.helper.core.ext.ViewModelClassUtil
import mvvm.helper.core.entity.LoadStatusInfo
import mvvm.helper.core.entity.LoadingDialogSetting

import android.os.Bundle

import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider

import me.hgj.mvvmhelper.base.BaseViewModel
import me.hgj.mvvmhelper.ext.OooO
import me.hgj.mvvmhelper.ext.OooO00o

/**
 * 持有 ViewModel 的 Activity 的基类
 */
abstract class BaseActivity<VM : BaseViewModel> : AppCompatActivity() {

    lateinit var mViewModel: VM

    abstract fun getLayoutId(): Int

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(getLayoutId())
        // initView2 runs before mViewModel is assigned, so subclasses must not read mViewModel
        // there; the lateinit property would throw.
        initView2(savedInstanceState)
        // ViewModelProvider(this) scopes the ViewModel to this activity, so the same instance
        // survives configuration changes.
        mViewModel = createViewModel()
        observeViewModel(mViewModel)
    }
    open fun initListeners() {}

    abstract fun initView2(savedInstanceState: Bundle?)
    private fun createViewModel(): VM {
        return ViewModelProvider(this).get(ViewModelClassUtil.getVmClass<Class<VM>>(this))
    }

    fun observeViewModel(viewModel: BaseViewModel) {
        //自动在页面绑定加载框和 Toast
        viewModel.OooO0OO().OooO00o().observe(this, Observer {
            onDialogSetting(it)
        })
        viewModel.OooO0OO().OooO0O0().observe(this, Observer {
            onDismissLoading(it)
        })
        viewModel.OooO0OO().OooO0OO().observe(this, Observer {
            onLoadStatusEvent(it)
        })
        viewModel.OooO0OO().OooO0Oo().observe(this, Observer {
            onFinish(it)
        })
    }

    private fun onFinish(it: Boolean?) {}

    private fun onDismissLoading(it: LoadStatusInfo) {}

    private fun onLoadStatusEvent(it: LoadStatusInfo) {
        onLoadStatusChanged(it)
    }

    /**
     * 请求状态改变回调
     */
    open fun onLoadStatusChanged(it: LoadStatusInfo) {
        // Every status change shows its error message as a toast; override to change this.
        ToastHelper.showToast(it.errorMessage())
    }

    private fun onDialogSetting(it: LoadingDialogSetting){
        // Only loadingType 1 is handled; other types are ignored.
        when(it.loadingType()){
            1 -> {
                if (it.isShow()) {
                    showDialog(it)
                }else{
                    // A false isShow routes here instead of to showDialog.
                    showLoadingDialog(it)
                }
            }
        }
    }

    /**
     * 关闭加载框
     */
    fun showLoadingDialog(setting: LoadingDialogSetting) {
        OooO00o(this)
    }

    fun showDialog(setting: LoadingDialogSetting) {
        OooO(this, setting.loadingMessage(),setting.loadingTag())
    }

    override fun finish() {
        // Runs the same call as showLoadingDialog before the activity finishes.
        OooO00o(this)
        super.finish()
    }
}
