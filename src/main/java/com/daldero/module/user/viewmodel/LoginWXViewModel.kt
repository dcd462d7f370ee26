/*
 * Logs in with a WeChat authorization code in one request block. The code is posted, the reply is
 * decoded into a LoginUserModel, and its sessionid is stored as a request header before the app
 * config is fetched. Both raw JSON replies are then posted together on the LoginEventData bus. The
 * LiveData returned to the caller is set to WECHAT_LOGIN last, after that event.
 */
package com.daldero.module.user.viewmodel

import androidx.lifecycle.MutableLiveData
import app.net.api.user.HttpClientManager
import app.net.encrypt.parser.ResponseParser
import com.jeremyliao.liveeventbus.LiveEventBus
import com.daldero.module.user.data.LoginEventData
import com.daldero.module.user.data.LoginStatus
import com.daldero.module.user.data.LoginUserModel
import kotlin.reflect.javaType
import kotlin.reflect.typeOf
import me.hgj.mvvmhelper.base.BaseViewModel
import me.hgj.mvvmhelper.ext.gson
import me.hgj.mvvmhelper.ext.rxHttpRequestCallBack
import me.hgj.mvvmhelper.ext.toJsonStr
import rxhttp.toParser
import rxhttp.wrapper.param.RxHttp

class LoginWXViewModel : BaseViewModel(){

    /**
     * 微信授权码登录
     */
    @OptIn(ExperimentalStdlibApi::class)
    fun getLoginWxCode(code : String): MutableLiveData<LoginStatus>?{
        return rxHttpRequestCallBack<LoginStatus> {
            loadingMessage = "登录中..."
            loadingType = 3
            requestCode = "api/user/loginOrBindByWxCode"
            // Each await suspends until its reply arrives, so the steps run strictly in order, and
            // the LiveData is written only if every step before it finishes without throwing.
            onRequest = {
                val jsonStr = mapOf("code" to code).toJsonStr()
                val json = RxHttp.postEncryptJson("api/user/loginOrBindByWxCode").addAll(jsonStr)
                    .toParser(ResponseParser<String>(typeOf<String>().javaType)).await()
                val userModel = gson.fromJson(json, LoginUserModel::class.java)
                HttpClientManager.instance.putHeader("sessionid", userModel.sessionid)
                val infoJson = RxHttp.postEncryptJson("api/app/getConfig")
                    .toParser(ResponseParser<String>(typeOf<String>().javaType)).await()
                LiveEventBus.get("LoginEventData", LoginEventData::class.java).post(LoginEventData(LoginStatus.WECHAT_LOGIN.value,json,infoJson))
                this@rxHttpRequestCallBack.iAwaitLiveData?.value = LoginStatus.WECHAT_LOGIN
            }
        }
    }

}
