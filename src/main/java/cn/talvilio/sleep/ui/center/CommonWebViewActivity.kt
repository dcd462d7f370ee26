/*
 * Shows a web page under a title bar. start packs title and url into Intent extras, and initView
 * reads them back, sets the title and loads the url with AgentWeb inside llRoot. mViewBind is
 * assigned in onViewInflated and must be set before initView touches it.
 */
package cn.talvilio.sleep.ui.center

import android.app.Activity
import android.content.Intent
import android.view.View
import android.widget.LinearLayout
import cn.talvilio.sleep.R
import cn.talvilio.sleep.databinding.ActivityCommonWebviewBinding
import cn.talvilio.sleep.ui.base.BaseActivity
import cn.talvilio.sleep.view.TitleBarView
import com.just.agentweb.AgentWeb
import com.gyf.immersionbar.ImmersionBar
import com.blankj.utilcode.util.ActivityUtils

class CommonWebViewActivity : BaseActivity() {
    private lateinit var mViewBind: ActivityCommonWebviewBinding

    override fun onViewInflated(view: View?) {
        super.onViewInflated(view)
        // view!! throws if the base class passes a null view.
        mViewBind = ActivityCommonWebviewBinding.bind(view!!)
    }

    /**
     * The immersion bar is configured directly in initView with a white status bar and dark font.
     */
    override fun isImmersionBarEnabled() = false

    override fun getLayoutId() = R.layout.activity_common_webview

    override fun initData() {

    }

    override fun initView() {
        ImmersionBar.with(this)
            .statusBarColor(R.color.white)
            .titleBar(mViewBind.titleBar)
            .statusBarDarkFont(true)
            .init()
        // getStringExtra yields null for either extra when the activity is launched without start.
        mViewBind.titleBar.setTitle(intent.getStringExtra("title"))
        mViewBind.titleBar.setTitleBarClickListener(object : TitleBarView.TitleBarClickListener {
            override fun leftClick() {
                finish()
            }

            override fun rightClick() {

            }

        })
        // The web view fills llRoot with match-parent params and shows AgentWeb's default loading
        // indicator.
        AgentWeb.with(this)
            .setAgentWebParent(mViewBind.llRoot, LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT))
            .useDefaultIndicator()
            .createAgentWeb()
            .ready()
            .go(intent.getStringExtra("url"))
    }

    companion object {
        fun start(activity: Activity, title: String, url: String) {
            val intent = Intent(activity, CommonWebViewActivity::class.java)
            intent.putExtra("title", title)
            intent.putExtra("url", url)
            // The activity is used only as the Intent's context; launching goes through
            // ActivityUtils.
            ActivityUtils.startActivity(intent)
        }
    }
}
