/*
 * Keeps the domains and endpoint paths for the user API in one object. The @JvmField vars stay
 * mutable so each domain can be assigned at runtime. RxHttp's @DefaultDomain and @Domain
 * annotations bind them to the default domain and to the named domains. The const paths are
 * relative and are joined to whichever domain a request uses.
 */
package app.net.api.user

import kotlin.jvm.JvmField
import rxhttp.wrapper.annotation.DefaultDomain
import rxhttp.wrapper.annotation.Domain

object ApiConfig {


    /**
     * 统一配置整个模块的域名
     * 用于处理不同service有不同BaseUrl的情况
     */
    @DefaultDomain //设置为默认域名
    @JvmField var defaultDomain = ""
    @Domain(name = "BASE1Url")
    @JvmField var base1Url = ""
    @Domain(name = "BASE2Url")
    @JvmField var base2Url = ""
    @Domain(name = "BASE3Url")
    @JvmField var base3Url = ""
    @Domain(name = "BASE4Url")
    @JvmField var base4Url = ""

    const val appConfigPath = "api/app/getConfig"       //请求app配置信息接口路径
    const val loginOrBindByWxCodePath = "api/user/loginOrBindByWxCode"  //微信登录接口路径
    const val apiLoginByMobilePath = "api/user/loginByMobile"      //api 手机号登录接口
    const val verifyCodePath = "api/user/getVerifyCode" //api 获取验证码接口

    const val logoutPath = "api/user/logout" //api 登出
    const val loginByUserTokenPath = "api/user/loginByUserToken"  //api 自动登录
    const val bindMobilePath = "user/bindMobile" //绑定手机号路径

    /**
     * The only path here that ends with a slash.
     */
    const val adViewPath = "ad/view/"   //观看广告路径

    const val userChatListPath = "customer/getUserChatList"   //用户聊天记录路径
    const val loginByMobilePath = "user/loginByMobile" //手机号登录接口
    const val bindQqPath = "user/bindQq" //绑定QQ
    const val bindWxPath = "user/bindWx" //绑定微信
    const val unbindAccountPath = "user/unbindAccountByType" //解除绑定
    const val bindPath = "user/bind" //绑定
}
