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

class UserInfoViewModel : BaseViewModel(){

    /**
     * 退出登录或注销账号
     */
    @OptIn(ExperimentalStdlibApi::class)
    fun setUserLogout(loginStatus : LoginStatus): MutableLiveData<LoginStatus>?{
        return rxHttpRequestCallBack<LoginStatus> {
            OooOOO0(3)
            OooOOo0("api/user/logout")
            OooOOOO {
                // Only USER_LOGOFF closes the account (1); any other status is a plain logout (0).
                val jsonStr = CommExtKt.OooOOo0(mapOf("isCloseAccount" to if (loginStatus == LoginStatus.USER_LOGOFF){
                    1
                }else{
                    0
                }))
                HttpRequest.postEncryptJson("api/user/logout").addAll(jsonStr)
                    .toParser(ResponseParser<String>(typeOf<String>().javaType)).await()
                // Cleared once logout succeeds; if the token login below fails, the stored session
                // id stays empty.
                SpUtils.setKey("sessionid","")
                // Sent with an empty body; its response supplies the new session id and is
                // forwarded as login JSON.
                val json = HttpRequest.postEncryptJson("api/user/loginByUserToken").addAll(mutableMapOf<String, Any>())
                    .toParser(ResponseParser<String>(typeOf<String>().javaType)).await()
                val userModel = CommExtKt.OooO0Oo().OooOOO(json, LoginUserModel::class.java)
                SpUtils.setKey("sessionid", userModel.sessionId)
                val infoJson = HttpRequest.postEncryptJson("api/app/getConfig")
                    .toParser(ResponseParser<String>(typeOf<String>().javaType)).await()
                LiveEventBus.get("LoginEventData", LoginEventData::class.java).post(LoginEventData(loginStatus.value,json,infoJson))
                // Bus listeners receive the event 200 ms before the returned LiveData is updated.
                kotlinx.coroutines.delay(200)
                this@rxHttpRequestCallBack.OooO00o()?.postValue(loginStatus)
            }
        }
    }

}
