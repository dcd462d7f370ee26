package com.daldero.module.user.viewmodel

import OooO0Oo.OooOOoo.OooO00o.o0OOO0o
import OooOOOo.OooO0o0.OooOO0o.o0OO00O
import androidx.lifecycle.MutableLiveData
import com.common.base.net.cache.NetCache
import com.common.base.net.parser.ResponseParser
import com.daldero.module.user.data.LoginEventData
import com.daldero.module.user.data.LoginStatus
import com.daldero.module.user.data.LoginUserModel
import me.hgj.mvvmhelper.base.BaseViewModel
import me.hgj.mvvmhelper.ext.OooO0O0
import rxhttp.OooOOO

class LoginMobileViewModel : BaseViewModel() {
    fun getLoginMobileCode(phoneStr: String, code:String):MutableLiveData<LoginStatus>? {
        val phoneLogin = LoginStatus.PHONE_LOGIN
        return OooO0O0<LoginStatus> {
            OooOOO0(3)
            OooOO0o("登录中...")
            OooOOo0("api/user/loginByMobile")
            OooOOOO {
                val map = mapOf("mobile" to phoneStr,"verifyCode" to code)
                val jsonStr = me.hgj.mvvmhelper.ext.OooOOo0(map)
                val login = o0OO00O.o0000Ooo("api/user/loginByMobile").o000OOO(jsonStr)
                    .OooOOO(ResponseParser<String>(String::class.java)).OooO0oO()
                val model = me.hgj.mvvmhelper.ext.OooO0Oo().OooOOO(login, LoginUserModel::class.java)
                // The session id is cached before the config request is made and before listeners
                // get the login event.
                NetCache.put("sessionid", model.sessionid)
                //请求基本配置来
                val config = o0OO00O.o0000Ooo("api/app/getConfig")
                    .OooOOO(ResponseParser<String>(String::class.java)).OooO0oO()
                //发送数据
                o0OOO0o.OooO0o0("LoginEventData", LoginEventData::class.java).OooOO0(
                    LoginEventData(phoneLogin.value, login, config)
                )
                // The status is set last, only after both requests return and the event is sent;
                // if any step throws, it is never set.
                this@OooO0O0.OooO00o()?.value = phoneLogin
            }
        }
    }

    fun getSmsCode(phoneStr: String):MutableLiveData<String>? {
        return OooO0O0<String> {
            OooOOO0(3)
            OooOO0o("获取验证码...")
            OooOOo0("api/user/getVerifyCode")
            OooOOOO {
                val map = mapOf<String,String>(
                    "mobile" to phoneStr
                )
                val jsonStr = me.hgj.mvvmhelper.ext.OooOOo0(map)
                o0OO00O.o0000Ooo("api/user/getVerifyCode").o000OOO(jsonStr)
                    .OooOOO(ResponseParser<String>(String::class.java)).OooO0oO()
                // The empty string only signals completion; the response at the line above is
                // discarded, so the caller never receives it.
                this@OooO0O0.OooO00o()?.postValue("")
            }
        }
    }
}
