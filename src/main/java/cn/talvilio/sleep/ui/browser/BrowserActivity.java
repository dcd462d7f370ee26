/*
 * Shows a web page under a title bar. actionStart puts a URL and a title into the intent extras.
 * initView reads them back, sets the title and loads the URL with AgentWeb into the root layout.
 * The left title button goes through normal back handling, while the right one closes the screen
 * directly. Because isImmersionBarEnabled returns false, the status bar is styled in onResume
 * against the title bar instead.
 */
package cn.talvilio.sleep.ui.browser;

import com.gyf.immersionbar.ImmersionBar;

import android.app.Activity;
import android.content.Intent;
import android.widget.LinearLayout;

import cn.talvilio.sleep.R;
import cn.talvilio.sleep.ui.base.BaseActivity;
import cn.talvilio.sleep.view.TitleBarView;

import com.just.agentweb.AgentWeb;

public class BrowserActivity extends BaseActivity implements TitleBarView.OnTitleBarClickListener {

    /**
     * These two keys are the only link between actionStart and initView; changing a string on one
     * side alone makes initView read null for that extra.
     */
    public static final String EXTRA_URL_KEY = "extra_url";
    public static final String EXTRA_TITLE_KEY = "EXTRA_TITLE";

    private LinearLayout rootLayout;
    private TitleBarView titleBar;
    private  String url;
    private String title;

    @Override
    public int getLayoutId() {
        return R.layout.activity_browser;
    }

    @Override
    public void initView() {
        titleBar = findViewById(R.id.title_bar);
        rootLayout = findViewById(R.id.ll_root);
        url = getIntent().getStringExtra(EXTRA_URL_KEY);
        title = getIntent().getStringExtra(EXTRA_TITLE_KEY);
        titleBar.setTitle(title);
        titleBar.setTitleBarClickListener(this);

        // The web view fills rootLayout. url is read straight from the intent, so a missing extra
        // passes null to go().
        AgentWeb.with(this)
                .setAgentWebParent(rootLayout, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT))
                .useDefaultIndicator()
                .createAgentWeb()
                .ready()
                .go(url);
    }

    @Override
    public void initData() {

    }

    @Override
    public void onResume() {
        // Runs on every resume and before super, so the dark status bar font and the title bar
        // fitting are applied again whenever the screen comes back.
        ImmersionBar.with(this)
                .titleBar(titleBar)
                .statusBarDarkFont(true)
                .init();
        super.onResume();
    }

    @Override
    public void leftClick() {
        // Goes through the activity's back handling, unlike rightClick, which ends the screen with
        // finish().
        onBackPressed();
    }

    @Override
    public void rightClick() {
        finish();
    }

    /**
     * Takes an Activity rather than any Context because the intent is started without
     * FLAG_ACTIVITY_NEW_TASK.
     */
    public static void actionStart(Activity context, String url, String title) {
        Intent intent = new Intent(context, BrowserActivity.class);
        intent.putExtra(EXTRA_URL_KEY, url);
        intent.putExtra(EXTRA_TITLE_KEY, title);
        context.startActivity(intent);
    }

    @Override
    public boolean isImmersionBarEnabled() {
        // The status bar setup is done in onResume instead of by the base class.
        return false;
    }
}
