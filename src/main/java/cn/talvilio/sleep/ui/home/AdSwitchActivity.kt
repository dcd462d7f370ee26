/*
 * A settings screen whose single switch mirrors AppSettings.isAdsShow. initView reads the stored
 * value into the switch, and every toggle writes the new value straight back with no confirm step.
 */
package cn.talvilio.sleep.ui.home

import android.view.View
import app.common.AppSettings
import cn.talvilio.sleep.R
import cn.talvilio.sleep.databinding.ActivityAdSwitchBinding
import cn.talvilio.sleep.ui.base.BaseActivity
import cn.talvilio.sleep.view.TitleBarView
import com.gyf.immersionbar.ImmersionBar

class AdSwitchActivity : BaseActivity() {


    private lateinit var mViewBind: ActivityAdSwitchBinding

    override fun onViewInflated(view: View?) {
        super.onViewInflated(view)
        mViewBind = ActivityAdSwitchBinding.bind(view!!)
    }

    /**
     * titleBarMarginTop moves the title bar below the status bar, so mViewBind must already be
     * bound when this runs.
     */
    override fun initImmersionBar() {
        ImmersionBar.with(this, false).apply {
            titleBarMarginTop(mViewBind.titleBar)
            statusBarDarkFont(true)
            init()
        }
    }

    override fun getLayoutId() = R.layout.activity_ad_switch

    override fun initData() {

    }

    override fun initView() {
        mViewBind.titleBar.setTitleBarClickListener(object : TitleBarView.TitleBarClickListener {
            override fun leftClick() {
                finish()
            }

            override fun rightClick() {
            }
        })
        mViewBind.titleBar.setTitle("个性化广告")
        // The checked state is set before the listener is attached, so setup does not write the
        // stored value back.
        mViewBind.switchSetting.setChecked(AppSettings.isAdsShow)
        mViewBind.switchSetting.setOnCheckedChangeListener { buttonView, isChecked ->
            AppSettings.isAdsShow = isChecked
        }
    }
}
