/*
 * Login screen that calls LoginManagerHolder to start a login once the user has ticked the
 * agreement box. It passes each auth value from LoginLiveData to the view model and closes when
 * the login result arrives. setupViews finds the views, builds the linked agreement text and wires
 * the buttons before subscribing to authLiveData. Both that subscription and the nested one are
 * bound to this activity's lifecycle. A second button, shown only when UserConfig allows it,
 * replaces this screen with LoginMobileActivity.
 */
package com.daldero.module.user.ui

import android.app.Activity
import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.view.View
import android.widget.CheckBox
import android.widget.TextView
import app.core.base.util.ext.setGone
import app.core.base.util.ext.setVisible
import com.blankj.utilcode.util.SpanUtils
import com.blankj.utilcode.util.ToastUtils
import com.hjq.bar.TitleBar
import com.daldero.library.login.LoginLiveData
import com.daldero.library.login.api.LoginManagerHolder
import com.daldero.module.user.R
import com.daldero.module.user.viewmodel.LoginWXViewModel
import com.blankj.utilcode.util.ActivityUtils
import com.gyf.immersionbar.ImmersionBar
import com.hjq.bar.OnTitleBarListener
import common.user.config.login.settings.UserConfig
import me.hgj.mvvmhelper.ext.clickNoRepeat

class LoginWXActivity : BaseActivity<LoginWXViewModel>() {

    private var titleBar: TitleBar? = null

    private var eulaView: TextView? = null

    private var wxLoginButton: View? = null

    private var mobileLoginButton: View? = null

    private var agreeCheckBox: CheckBox? = null

    override fun initListeners() {
       // Each value delivered by authLiveData starts a new view-model request, and each emission
       // of that request shows the toast and finishes the screen; a null return from
       // getLoginWxCode is skipped.
       LoginLiveData.instance.authLiveData.observe(this){
           mViewModel.getLoginWxCode(it)?.observe(this){
               ToastUtils.showLong("登录成功!")
               finish()
           }
       }
    }

    override fun getLayoutId(): Int = UserConfig.wxLayoutId()

    override fun setupViews(savedInstanceState: Bundle?) {
        initTitleBar()
        initView()
        initListeners()
    }

    override fun onResume() {
        val statusBar = ImmersionBar.with(this, false)
        titleBar?.let {
            statusBar.titleBar(it)
            statusBar.statusBarColor(UserConfig.statusBarColor())
        }
        statusBar.init()
        super.onResume()
    }

    private fun initTitleBar() {
        titleBar = findViewById(R.id.title_app_bar)
        titleBar?.setOnTitleBarListener(object : OnTitleBarListener {
            override fun onLeftClick(titleBar: TitleBar?) {
                finish()
            }
        })
    }

    private fun initView() {
        eulaView = findViewById<TextView>(R.id.tv_app_eula)
        eulaView?.apply {
            // At least three ';'-separated parts are required because indices 0 to 2 are read;
            // segment 1 links to the user agreement and segment 2 to the privacy policy.
            val agreementText = UserConfig.agreementText().split(";")
            SpanUtils.with(this)
                .append(agreementText[0])
                .append(agreementText[1])
                .setClickSpan(Color.parseColor(UserConfig.linkColor()), true, ::openUserAgreement)
                .append("和")
                .append(agreementText[2])
                .setClickSpan(Color.parseColor(UserConfig.linkColor()), true, ::openPrivacyPolicy)
                .create()
        }
        agreeCheckBox = findViewById(R.id.cb_view)
        wxLoginButton = findViewById(R.id.btn_wx_login)
        wxLoginButton?.clickNoRepeat {
            // No login is started until the agreement is ticked; agreeCheckBox is asserted
            // non-null, so the layout must contain R.id.cb_view.
            if (!agreeCheckBox!!.isChecked) {
             ToastUtils.showLong("请勾选用户协议和隐私政策后登录!")
               return@clickNoRepeat
            }
            LoginManagerHolder.instance.wxLogin()
        }
        mobileLoginButton = findViewById(R.id.btn_go_mobile)
        // Visibility is set once during setup; the click listener below is attached in both cases,
        // but a gone view receives no clicks.
        if (UserConfig.showMobileLogin()) {
            mobileLoginButton?.setVisible()
        } else {
            mobileLoginButton?.setGone()
        }
        mobileLoginButton?.clickNoRepeat {
            // Each login screen finishes itself after starting the other, so switching back and
            // forth does not stack them.
            LoginMobileActivity.startActivity()
            finish()
        }
    }

    private fun openUserAgreement(view: View) {
        BrowserActivity.startActivity(url = UserConfig.userAgreementUrl())
    }

    private fun openPrivacyPolicy(view: View) {
        BrowserActivity.startActivity(url = UserConfig.privacyUrl())
    }

    /**
     * 跳转的动态伴生类
     */
    companion object {
        /**
         * @param activity 从哪一个activity启动此页面
         */
        fun startActivity(activity: Activity = ActivityUtils.getTopActivity()) {
            // Starts from the activity on top at call time unless a caller passes one.
            ActivityUtils.startActivity(Intent(activity, LoginWXActivity::class.java))
        }
    }

}
