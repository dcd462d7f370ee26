/*
 * Shows a full-screen popup whose agreement text holds two clickable links and whose two buttons
 * report the user's choice. Each link opens a titled web page in CommonWebViewActivity, launched
 * from the current top activity. The cancel and commit buttons call the matching AgreementCallback
 * method and then close the popup.
 */
package cn.talvilio.sleep.dialog

import android.content.Context
import android.graphics.Color
import android.view.View
import cn.talvilio.sleep.R
import cn.talvilio.sleep.databinding.DialogAgreement2Binding
import cn.talvilio.sleep.ui.center.CommonWebViewActivity
import cn.talvilio.sleep.utils.setOnClickNoRepeats
import com.blankj.utilcode.util.ActivityUtils
import com.blankj.utilcode.util.SpanUtils
import com.lxj.xpopup.impl.FullScreenPopupView

class AgreementDialog2(context: Context, val callBack: AgreementCallback) : FullScreenPopupView(context) {
    interface AgreementCallback {
        fun onConfirm()
        fun onCancel()
    }

    /**
     * Lazy, so it binds popupImplView on first use in onCreate, after the layout from
     * getImplLayoutId has been inflated.
     */
    val mViewBind by lazy {
        DialogAgreement2Binding.bind(popupImplView)
    }

    override fun onCreate() {
        super.onCreate()
        mViewBind.apply {
            // Builds the text into tvAgreement: two underlined clickable spans in the same dark
            // colour, joined by plain text.
            SpanUtils.with(tvAgreement)
                .append("《用户协议》")
                .setClickSpan(Color.parseColor("#2b2b2b"), true) { view ->
                    openUserAgreement(view)
                }
                .append("及")
                .append("《隐私政策》")
                .setClickSpan(Color.parseColor("#2b2b2b"), true) { view ->
                    openPrivacyPolicy(view)
                }
                .create()
            // One shared handler serves both buttons, and the callback runs before dismiss().
            setOnClickNoRepeats(arrayOf(btnCancel, btnCommit), onClick = { it ->
                if (it == btnCancel) {
                    callBack.onCancel()
                } else if (it == btnCommit) {
                    callBack.onConfirm()
                }
                dismiss()
            })
        }
    }

    private fun openUserAgreement(view: View) {
        // Launches from the top activity rather than from this popup's context.
        val activity = ActivityUtils.getTopActivity()

        CommonWebViewActivity.start(activity, "用户协议", "http://www.company.example/html/eula_sleep.html")
    }

    private fun openPrivacyPolicy(view: View) {
        val activity = ActivityUtils.getTopActivity()
        CommonWebViewActivity.start(activity, "隐私政策", "http://www.company.example/html/privacy_sleep.html")
    }

    override fun getImplLayoutId(): Int {
        return R.layout.dialog_agreement_2
    }

}
