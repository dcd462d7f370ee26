/*
 * Phone-number login screen: the user enters an 11-character number, requests an SMS code, then
 * sends the number and code through the view model, and the screen closes when the login result
 * arrives. Each emission from the view model's SMS request starts a shared countdown timer. The
 * timer disables the code button and relabels it every second until it finishes. setupViews finds
 * the views once, in the order title bar, text views, click handlers, and the handlers read those
 * fields later. So the layout chosen by UserConfig must contain every id looked up here.
 */
package com.daldero.module.user.ui

import android.app.Activity
import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.view.View
import android.widget.CheckBox
import android.widget.TextView
import androidx.appcompat.widget.AppCompatEditText
import app.util.LoadStatusEntity
import com.blankj.utilcode.util.SpanUtils
import com.blankj.utilcode.util.ToastUtils
import com.hjq.bar.TitleBar
import com.daldero.module.user.R
import com.daldero.module.user.viewmodel.LoginMobileViewModel
import com.blankj.utilcode.util.ActivityUtils
import com.gyf.immersionbar.ImmersionBar
import com.hjq.bar.OnTitleBarListener
import common.user.config.login.settings.UserConfig
import countdown.timer.CountdownTimer
import countdown.timer.TimerCallback
import me.hgj.mvvmhelper.ext.setOnclickNoRepeat
import java.util.concurrent.TimeUnit

class LoginMobileActivity : BaseActivity<LoginMobileViewModel>() {

    private var titleBar: TitleBar? = null

    private var eulaView: TextView? = null

    private var wxLoginButton: View? = null
    private var agreeCheckBox: CheckBox? = null

    private var phoneInput: AppCompatEditText? = null
    private var codeInput: AppCompatEditText? = null

    private var smsButton: TextView? = null
    private var mobileLoginButton: View? = null

    /**
     * With intervalMillis this fixes how long the code button stays disabled after a code is sent,
     * about 59 one-second steps.
     */
    var totalMillis = 59000L // 倒计时总时间
    var intervalMillis = 1000L // 倒计时间隔时间

    /**
     * Built on first access; the same instance is started after each successful code request and
     * stopped in onDestroy.
     */
    val mCountDownTimerSupport: CountdownTimer by lazy {
        CountdownTimer(totalMillis, intervalMillis).apply {
            setCallback(object : TimerCallback {
                override fun onTick(millisUntilFinished: Long) {
                    smsButton?.apply {
                        isEnabled = false
                        // Whole seconds left, e.g. 42000 ms gives 42 and the label "42秒"; the % 60
                        // keeps the value below 60, which the 59000 ms total never exceeds anyway.
                        val seconds: Long = TimeUnit.MILLISECONDS.toSeconds(millisUntilFinished) % 60
                        text = "${seconds}秒"
                    }
                }

                override fun onFinish() {
                    smsButton?.apply {
                        // Within this screen, this callback is the only place the button is
                        // re-enabled once a countdown has disabled it.
                        isEnabled = true
                        text = "获取验证码"
                    }
                }

                override fun onCancel() {

                }

            })
        }
    }

    override fun getLayoutId(): Int = UserConfig.mobileLayoutId()

    override fun setupViews(savedInstanceState: Bundle?) {
        initTitleBar()
        initView()
        initClick()
    }

    override fun onLoadStatusChanged(loadStatus: LoadStatusEntity) {
        super.onLoadStatusChanged(loadStatus)
    }

    override fun onDestroy() {
        super.onDestroy()
        // Stops the countdown when the screen is destroyed, so no further ticks update its button.
        mCountDownTimerSupport.stop()
    }

    override fun onResume() {
        // Runs on every resume; the title bar padding and colour are applied only when
        // R.id.title_bar was found, while init() runs either way.
        val statusBar = ImmersionBar.with(this, false)
        titleBar?.let {
            statusBar.titleBar(it)
            statusBar.statusBarColor(UserConfig.statusBarColor())
        }
        statusBar.init()
        super.onResume()
    }

    private fun initTitleBar() {
        titleBar = findViewById(R.id.title_bar)
        titleBar?.setOnTitleBarListener(object : OnTitleBarListener {
            override fun onLeftClick(titleBar: TitleBar?) {
                finish()
            }
        })
    }

    private fun initView() {
        eulaView = findViewById<TextView>(R.id.tv_app_eula)
        eulaView?.apply {
            // UserConfig.agreementText() must hold at least three ';'-separated parts: part 0 is
            // plain text, part 1 links to the user agreement and part 2 to the privacy policy;
            // fewer parts throw IndexOutOfBoundsException. Each setClickSpan styles the segment
            // appended just before it, and Color.parseColor throws if UserConfig.linkColor() is
            // not a parsable colour.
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
        agreeCheckBox = findViewById(R.id.checkBox)
        wxLoginButton = findViewById(R.id.btn_go_wx)
        mobileLoginButton = findViewById(R.id.btn_mobile_login)
        phoneInput = findViewById(R.id.et_input_number)
        codeInput = findViewById(R.id.et_input_code)
        smsButton = findViewById(R.id.btn_sms_code)
    }

    private fun initClick() {
        // One handler serves all three buttons and branches on which view was clicked; each
        // return@setOnclickNoRepeat ends only the current click.
        setOnclickNoRepeat(wxLoginButton, mobileLoginButton, smsButton) {
            when (it) {
                wxLoginButton -> {
                    LoginWXActivity.startActivity()
                    finish()
                }
                smsButton -> {
                    val phoneInputValue = phoneInput!!.text.toString().trim()
                    // Only the length is checked: after trimming the input must be exactly 11
                    // characters, so a 10-digit entry is rejected; the isEmpty test is already
                    // covered by the length test.
                    if (phoneInputValue.isEmpty() || phoneInputValue.length != 11) {
                        ToastUtils.showLong("请输入手机号后登录或者注册")
                        return@setOnclickNoRepeat
                    }
                    // A null return from getSmsCode does nothing; otherwise each emitted value
                    // shows the toast and starts the countdown.
                    mViewModel.getSmsCode(phoneInputValue)?.observe(this){
                        ToastUtils.showLong("验证码已发送!")
                        mCountDownTimerSupport.start()
                    }
                }
                mobileLoginButton -> {
                    // The agreement is checked before the phone number, so an unticked box is
                    // reported first even when the number is also missing.
                    if (!agreeCheckBox!!.isChecked) {
                        ToastUtils.showLong("请勾选用户协议和隐私政策后登录!")
                        return@setOnclickNoRepeat
                    }
                    val phoneInputValue = phoneInput!!.text.toString().trim()
                    if (phoneInputValue.isEmpty() || phoneInputValue.length != 11) {
                        ToastUtils.showLong("请输入手机号后登录或者注册")
                        return@setOnclickNoRepeat
                    }
                    var codeInputValue = codeInput!!.text.toString().trim()
                    // Codes of 3 or more characters after trimming are sent, e.g. "123" passes and
                    // "12" shows the prompt; there is no upper limit.
                    if (codeInputValue.isNotEmpty() && codeInputValue.length >= 3) {
                        mViewModel.getLoginMobileCode(phoneInputValue,codeInputValue)?.observe(this){
                            ToastUtils.showLong("登录成功!")
                            finish()
                        }
                    } else {
                        ToastUtils.showLong("请输入验证码后登录或者注册")
                    }
                }
            }
        }
    }

    /**
     * Click-span callbacks for the agreement text; the clicked view is ignored and the URL comes
     * from UserConfig.
     */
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
            // The default argument is evaluated on each call, so the launch uses whichever
            // activity is on top at that moment.
            ActivityUtils.startActivity(Intent(activity, LoginMobileActivity::class.java))
        }
    }

}
