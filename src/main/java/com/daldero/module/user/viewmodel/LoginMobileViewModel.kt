/*
 * Runs the phone verification-code flow against the server: getSmsCode asks for a code, and
 * getLoginMobileCode logs in with it. Each request is built as an encrypted JSON POST inside
 * rxHttpRequestCallBack and reports back through the LiveData that call returns. A successful
 * login stores the session id as a header on the shared HttpClientManager, fetches the app
 * configuration, and broadcasts both raw responses on LiveEventBus before marking the LiveData as
 * PHONE_LOGIN.
 */
package com.daldero.module.user.viewmodel

import androidx.lifecycle.MutableLiveData
import app.net.api.user.HttpClientManager
import app.net.encrypt.parser.ResponseParser
import com.jeremyliao.liveeventbus.LiveEventBus
import com.daldero.module.user.data.LoginEventData
import com.daldero.module.user.data.LoginStatus
import com.daldero.module.user.data.LoginUserModel
import me.hgj.mvvmhelper.base.BaseViewModel
import me.hgj.mvvmhelper.ext.gson
import me.hgj.mvvmhelper.ext.rxHttpRequestCallBack
import me.hgj.mvvmhelper.ext.toJsonStr
import rxhttp.toParser
import rxhttp.wrapper.param.RxHttp

class LoginMobileViewModel : BaseViewModel() {
    fun getLoginMobileCode(phoneStr: String, code:String):MutableLiveData<LoginStatus>? {
        val phoneLogin = LoginStatus.PHONE_LOGIN
        return rxHttpRequestCallBack<LoginStatus> {
            loadingType = 3
            loadingMessage = "登录中..."
            requestCode = "api/user/loginByMobile"
            // The steps run in sequence: the login request, then the sessionid header is put
            // before the config request is issued, then the event is posted, and only after that
            // does the LiveData receive PHONE_LOGIN.
            onRequest = {
                val map = mapOf("mobile" to phoneStr,"verifyCode" to code)
                val jsonStr = map.toJsonStr()
                val login = RxHttp.postEncryptJson("api/user/loginByMobile").addAll(jsonStr)
                    .toParser(ResponseParser<String>(String::class.java)).await()
                val model = gson.fromJson(login, LoginUserModel::class.java)
                HttpClientManager.instance.putHeader("sessionid", model.sessionid)
                //请求基本配置来
                val config = RxHttp.postEncryptJson("api/app/getConfig")
                    .toParser(ResponseParser<String>(String::class.java)).await()
                //发送数据
                LiveEventBus.get("LoginEventData", LoginEventData::class.java).post(
                    LoginEventData(phoneLogin.value, login, config)
                )
                this@rxHttpRequestCallBack.iAwaitLiveData?.value = phoneLogin
            }
        }
    }

    fun getSmsCode(phoneStr: String):MutableLiveData<String>? {
        return rxHttpRequestCallBack<String> {
            loadingType = 3
            loadingMessage = "获取验证码..."
            requestCode = "api/user/getVerifyCode"
            // The server's reply is discarded; an empty string is posted only to signal that the
            // request finished.
            onRequest = {
                val map = mapOf<String,String>(
                    "mobile" to phoneStr
                )
                val jsonStr = map.toJsonStr()
                RxHttp.postEncryptJson("api/user/getVerifyCode").addAll(jsonStr)
                    .toParser(ResponseParser<String>(String::class.java)).await()
                this@rxHttpRequestCallBack.iAwaitLiveData?.postValue("")
            }
        }
    }
}
