/*
 * Shows the signed-in user's name and id, read from UserConfig, and offers two actions: plain
 * logout and permanent account deactivation behind a confirmation dialog. Both actions go through
 * updateLoginStatus, which asks UserInfoViewModel to change the status and observes the LiveData
 * it returns. The observed result decides the exit: a logout closes only this screen, and any
 * other value closes every activity. setupViews must look up the views before wiring clicks,
 * because the click helper receives the view references as they are at that moment.
 */
package com.daldero.module.user.ui

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.appcompat.widget.AppCompatTextView
import com.blankj.utilcode.util.ActivityUtils
import com.blankj.utilcode.util.ToastUtils
import com.gyf.immersionbar.ImmersionBar
import com.hjq.bar.OnTitleBarListener
import com.lxj.xpopup.XPopup
import common.user.config.login.settings.UserConfig
import com.hjq.bar.TitleBar
import com.daldero.module.user.R
import com.daldero.module.user.data.LoginStatus
import com.daldero.module.user.viewmodel.UserInfoViewModel
import me.hgj.mvvmhelper.ext.setOnclickNoRepeat

class UserInfoActivity : BaseActivity<UserInfoViewModel>() {
    private var titleBar: TitleBar? = null
    private var btnLogoutUser: View ?= null
    private var btnOffUser: View ?= null
    private var tvInfoName: AppCompatTextView? = null
    private var tvInfoId: AppCompatTextView? = null
    private fun initClick() {
        // A click is matched to its button by reference, so both fields must already be set by
        // initView.
        setOnclickNoRepeat(btnLogoutUser, btnOffUser) {
            when(it){
                btnLogoutUser ->{
                    updateLoginStatus(LoginStatus.USER_LOGOUT)
                }
                btnOffUser ->{
                    // Deactivation proceeds only from the dialog's confirm callback; dismissing
                    // the dialog sends nothing.
                    XPopup.Builder(this).asConfirm(
                        "注意!",
                        "确定后将注销账号并退出,账号无法找回!!!请谨慎操作!",
                        {
                            updateLoginStatus(LoginStatus.USER_LOGOFF)
                        })
                        .show()
                }
            }
        }
    }
    private fun initTitleBar(){
        //标题栏
        titleBar = findViewById(R.id.title_app_bar)
        titleBar?.setOnTitleBarListener(object : OnTitleBarListener {
            override fun onLeftClick(titleBar: TitleBar?) {
                finish()
            }
        })
    }
    /**
     * A null status also takes the else branch and finishes all activities.
     */
    private fun onLoginStatusChanged(loginStatus: LoginStatus?) {
        if (loginStatus == LoginStatus.USER_LOGOUT) {
            ToastUtils.showLong("已退出当前账号,默认为游客账号")
            finish()
        } else
            ActivityUtils.finishAllActivities()
    }

    private fun updateLoginStatus(status: LoginStatus) {
        // If setUserLogout returns null, nothing is observed and the screen stays open.
        mViewModel.setUserLogout(status)?.observe(this) { loginStatus: LoginStatus? ->
            onLoginStatusChanged(loginStatus)
        }
    }

    private fun initView() {
        btnLogoutUser = findViewById(R.id.btn_logout_user)
        btnOffUser = findViewById(R.id.btn_off_user)

        tvInfoName = findViewById(R.id.tv_info_name)
        tvInfoId = findViewById(R.id.tv_info_id)
        tvInfoName?.text = UserConfig.userName()
        tvInfoId?.text = UserConfig.userId()
    }

    /**
     * The layout resource comes from UserConfig; any id missing from it leaves the matching view
     * field null.
     */
    override fun getLayoutId(): Int = UserConfig.layoutId()

    override fun setupViews(savedInstanceState: Bundle?) {
        initTitleBar()
        initView()
        initClick()
    }

    companion object {
        /**
         * The default argument is evaluated on each call, so the intent is built from whatever
         * activity is on top at that moment.
         */
        fun startActivity(activity: Activity = ActivityUtils.getTopActivity()){
            ActivityUtils.startActivity(Intent(activity, UserInfoActivity::class.java))
        }
    }

    override fun onResume() {
        ImmersionBar.with(this, false)
            .run {
                // Bar styling is skipped when the title bar is missing, but init still runs.
                titleBar?.let {
                    titleBar(it)
                    statusBarColor(UserConfig.barColor())
                }
                init()
            }
        super.onResume()
    }
}
