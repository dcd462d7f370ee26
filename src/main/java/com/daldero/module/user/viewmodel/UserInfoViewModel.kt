/*
 * Ends the current session, by logging out or by closing the account, and then at once starts a
 * new session. The logout call is sent, the sessionid header is blanked, and loginByUserToken is
 * posted with an empty body. The sessionid from that reply becomes the new header before the
 * config is fetched. Both replies go out on the LoginEventData bus tagged with the given status,
 * and the returned LiveData receives that status 200 ms later through postValue.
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

class UserInfoViewModel : BaseViewModel(){

    /**
     * 退出登录或注销账号
     */
    @OptIn(ExperimentalStdlibApi::class)
    fun setUserLogout(loginStatus : LoginStatus): MutableLiveData<LoginStatus>?{
        return rxHttpRequestCallBack<LoginStatus> {
            loadingType = 3
            requestCode = "api/user/logout"
            // The header is blanked before loginByUserToken, so that call is sent without the old
            // session id. The header is then replaced with the new session id before getConfig is
            // called.
            onRequest = {
                val jsonStr = mapOf("isCloseAccount" to if (loginStatus == LoginStatus.USER_LOGOFF){
                    // Only USER_LOGOFF sends isCloseAccount as 1.
                    1
                }else{
                    // Every other status sends 0.
                    0
                }).toJsonStr()
                RxHttp.postEncryptJson("api/user/logout").addAll(jsonStr)
                    .toParser(ResponseParser<String>(typeOf<String>().javaType)).await()
                HttpClientManager.instance.putHeader("sessionid","")
                val json = RxHttp.postEncryptJson("api/user/loginByUserToken").addAll(mutableMapOf<String, Any>())
                    .toParser(ResponseParser<String>(typeOf<String>().javaType)).await()
                val userModel = gson.fromJson(json, LoginUserModel::class.java)
                HttpClientManager.instance.putHeader("sessionid", userModel.sessionid)
                val infoJson = RxHttp.postEncryptJson("api/app/getConfig")
                    .toParser(ResponseParser<String>(typeOf<String>().javaType)).await()
                LiveEventBus.get("LoginEventData", LoginEventData::class.java).post(LoginEventData(loginStatus.value,json,infoJson))
                kotlinx.coroutines.delay(200)
                this@rxHttpRequestCallBack.iAwaitLiveData?.postValue(loginStatus)
            }
        }
    }

}
