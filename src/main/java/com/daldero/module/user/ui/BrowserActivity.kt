/*
 * Shows a web page inside the app. The companion startActivity puts a URL into the "url" extra,
 * and onCreate reads it back and loads it with AgentWeb in a view that fills ll_root. The title
 * bar's left button closes the screen. On every resume, ImmersionBar is set up again with the
 * title bar and the status bar colour from UserConfig.
 */
package com.daldero.module.user.ui

import com.blankj.utilcode.util.ActivityUtils
import com.gyf.immersionbar.ImmersionBar
import com.hjq.bar.OnTitleBarListener
import common.user.config.login.settings.UserConfig

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.widget.LinearLayout

import androidx.appcompat.app.AppCompatActivity

import com.hjq.bar.TitleBar
import com.just.agentweb.AgentWeb
import com.daldero.module.user.R

class BrowserActivity: AppCompatActivity() {
    private var titleBar:TitleBar?=null
    companion object {
        /**
         * The activity argument, which defaults to the top activity, serves only as the Intent's
         * context; ActivityUtils performs the launch itself.
         */
        fun startActivity(activity: Activity = ActivityUtils.getTopActivity(), url: String) {
            val intent = Intent(activity, BrowserActivity::class.java)
            intent.putExtra("url", url)
            ActivityUtils.startActivity(intent)
        }
    }
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_browser)
        titleBar = findViewById(R.id.title_app_bar)
        // The titleBar property is null if R.id.title_app_bar is not in the layout, and then the
        // back listener is not set.
        titleBar?.setOnTitleBarListener(object : OnTitleBarListener {
            override fun onLeftClick(bar: TitleBar?) {
                finish()
            }
        })
        AgentWeb.with(this)
            .setAgentWebParent(findViewById(R.id.ll_root), LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT))
            .useDefaultIndicator()
            .createAgentWeb()
            .ready()
            .go(intent.getStringExtra("url"))
    }

    override fun onResume() {
        // This runs on every resume, so the status bar styling is reapplied each time the screen
        // comes back to the foreground.
        val instance = ImmersionBar.with(this, false)
        instance.titleBar(titleBar)
        // The colour is read from UserConfig at each resume, not once in onCreate.
        instance.statusBarColor(UserConfig.statusBarColor())
        instance.init()
        super.onResume()
    }
}
