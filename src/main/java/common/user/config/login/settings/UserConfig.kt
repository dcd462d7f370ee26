package common.user.config.login.settings

import app.api.ApiEndpoints
import cn.talvilio.sleep.R
import com.shared.user.info.store.UserInfoSaver

/**
 * The user module's settings as this app gives them: the layouts of its screens, their colours,
 * the agreement text ("prefix;user agreement;privacy policy") and links, whether phone login shows,
 * and the signed-in user's name and id.
 */
object UserConfig {
    fun wxLayoutId(): Int = R.layout.activity_login_wx

    fun mobileLayoutId(): Int = R.layout.activity_login_mobile

    fun layoutId(): Int = R.layout.activity_user_info

    fun statusBarColor(): String = "#FFFFFF"

    fun barColor(): String = statusBarColor()

    fun linkColor(): String = "#4A7BF7"

    fun agreementText(): String = "我已阅读并同意;《用户协议》;《隐私政策》"

    fun userAgreementUrl(): String = ApiEndpoints.eulaPageUrl

    fun privacyUrl(): String = ApiEndpoints.privacyPageUrl

    fun showMobileLogin(): Boolean = true

    fun userName(): CharSequence = UserInfoSaver.instance.nickName

    fun userId(): CharSequence = UserInfoSaver.instance.userId
}
