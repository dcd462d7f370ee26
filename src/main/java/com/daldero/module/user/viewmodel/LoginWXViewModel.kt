package com.daldero.module.user.viewmodel

import androidx.lifecycle.MutableLiveData
import app.base.core.network.parser.ResponseParser
import app.base.core.network.util.SpUtils
import app.event.bus.LiveEventBus
import com.daldero.module.user.data.LoginEventData
import com.daldero.module.user.data.LoginStatus
import com.daldero.module.user.data.LoginUserModel
import kotlin.reflect.javaType
import kotlin.reflect.typeOf
import me.hgj.mvvmhelper.base.BaseViewModel
import me.hgj.mvvmhelper.ext.CommExtKt
import me.hgj.mvvmhelper.ext.rxHttpRequestCallBack
import net.http.param.HttpRequest
import rxhttp.toParser

class LoginWXViewModel : BaseViewModel(){

    /**
     * 微信授权码登录
     */
    @OptIn(ExperimentalStdlibApi::class)
    fun getLoginWxCode(code : String): MutableLiveData<LoginStatus>?{
        return rxHttpRequestCallBack<LoginStatus> {
            OooOO0o("登录中...")
            OooOOO0(3)
            OooOOo0("api/user/loginOrBindByWxCode")
            OooOOOO {
                // The WeChat authorization code is sent as the only field, under the key "code".
                val jsonStr = CommExtKt.OooOOo0(mapOf("code" to code))
                val json = HttpRequest.postEncryptJson("api/user/loginOrBindByWxCode").addAll(jsonStr)
                    .toParser(ResponseParser<String>(typeOf<String>().javaType)).await()
                val userModel = CommExtKt.OooO0Oo().OooOOO(json, LoginUserModel::class.java)
                // Stored before the config request; it stays unset if the login response fails to
                // parse.
                SpUtils.setKey("sessionid", userModel.sessionId)
                val infoJson = HttpRequest.postEncryptJson("api/app/getConfig")
                    .toParser(ResponseParser<String>(typeOf<String>().javaType)).await()
                // Bus listeners get the raw login and config JSON before the returned LiveData,
                // which is set only after this post.
                LiveEventBus.get("LoginEventData", LoginEventData::class.java).post(LoginEventData(LoginStatus.WECHAT_LOGIN.value,json,infoJson))
                this@rxHttpRequestCallBack.OooO00o()?.value = LoginStatus.WECHAT_LOGIN
            }
        }
    }

}
