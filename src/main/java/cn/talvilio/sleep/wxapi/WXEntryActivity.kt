/*
 * Receives WeChat callbacks. onNewIntent passes the incoming intent to the API held by
 * WxManagerHolder, which then calls onReq or onResp on this activity. A successful authorization
 * posts its SendAuth code to LoginLiveData's authLiveData for observers. Each callback branch
 * shown finishes the activity.
 */
package cn.talvilio.sleep.wxapi

import android.content.Intent
import android.os.Bundle
import com.tencent.mm.opensdk.modelbase.BaseReq
import com.tencent.mm.opensdk.modelbase.BaseResp
import com.tencent.mm.opensdk.modelmsg.SendAuth
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler
import com.umeng.socialize.weixin.view.WXCallbackActivity
import com.daldero.library.login.LoginLiveData
import com.daldero.library.login.WxManagerHolder

/**
 *
 * 微信登陆回调
 */
class WXEntryActivity : WXCallbackActivity(),IWXAPIEventHandler {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
    }

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        //同步第三方回调
        setIntent(intent)
        //自定义微信相关类
        val wxApiHolder = WxManagerHolder.instance
        //如果当前holder已经有对象
        if (wxApiHolder.wxApi != null) {
            //获取并操作api
            val api = wxApiHolder.wxApi!!
            // handleIntent dispatches the intent back to onReq or onResp, with this activity as
            // the handler.
            api.handleIntent(intent, this)
        } else {
            finish()
        }
    }

    override fun onReq(baseReq: BaseReq) {
        // Requests from WeChat are not handled; the screen just closes.
        finish()
    }

    /**
     * 处理微信授权结果
     */
    override fun onResp(baseResp: BaseResp) {
        //根据错误码设置
        when (baseResp.errCode) {
            //-2用户取消了授权
            //-4用户拒绝了授权
            BaseResp.ErrCode.ERR_USER_CANCEL,
            BaseResp.ErrCode.ERR_AUTH_DENIED -> {
                finish()
            }
            //0登陆成功
            BaseResp.ErrCode.ERR_OK -> {
                //登陆成功后获取登录回调对象，发送通知
                val respcode = (baseResp as SendAuth.Resp).code
                //将code通过LiveData通知给订阅者
                LoginLiveData.instance.authLiveData.postValue(respcode)
                // The cast assumes an ERR_OK response here is a SendAuth.Resp. postValue delivers
                // the code to observers on the main thread.
                finish()
            }
            // Any other code (send failed, generic error...) also closes the callback screen.
            else -> finish()
        }
    }
}
