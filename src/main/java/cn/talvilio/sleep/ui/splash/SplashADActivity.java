/*
 * Runs the launch splash: shows today's date, then either requests the launch-screen ad list and
 * passes it to an ad manager, or goes straight to MainActivity. The ad path runs only when ads are
 * enabled and the user's VIP is not valid. A failed request, an empty list, an ad close or an ad
 * failure all end in jumpToMain, which also finishes this activity. Back and Home keys are
 * swallowed, and resuming after a stop with the agreement flag set also goes to main.
 */
package cn.talvilio.sleep.ui.splash;

import app.util.ObjectUtils;
import app.util.SharedPrefsHelper;

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.TimeUtils;
import com.gyf.immersionbar.ImmersionBar;
import com.rxjava.rxlife.RxLife;

import rxhttp.wrapper.param.RxHttp;

import android.app.Activity;
import android.content.Intent;
import android.view.KeyEvent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import cn.talvilio.sleep.R;
import cn.talvilio.sleep.common.UserModeConfig;
import cn.talvilio.sleep.entity.AdContentEntity;
import cn.talvilio.sleep.ui.base.BaseActivity;
import cn.talvilio.sleep.ui.home.MainActivity;

import com.blankj.utilcode.util.SpanUtils;
import com.daldero.library.ad.AdCallbacks;
import com.daldero.library.ad.api.AdManagerHolder;

import java.util.List;

import org.jetbrains.annotations.NotNull;

public class SplashADActivity extends BaseActivity {

    private static final int SPLASH_STEP = 1;
    private static final int SPLASH_DURATION_MS = 3000;
    private FrameLayout adContainer;
    private TextView dateView;
    /**
     * Set in onStop and read in onResume, so the jump on resume happens only when the activity is
     * coming back from being stopped, not on its first start.
     */
    private boolean wasStopped;
    private boolean adFinished;

    @Override
    public void initData() {
        adContainer.setVisibility(View.VISIBLE);
        // Ads enabled and VIP not valid loads the ad; ads enabled with a valid VIP, or ads
        // disabled, goes straight to main.
        if (UserModeConfig.getInstance().isShowAd()){
            if (!UserModeConfig.getInstance().isVipIsValid()){
                loadAd();
            }else {
                jumpToMain();
            }
        }else {
            jumpToMain();
        }
    }


    @Override
    public int getLayoutId() {
        return R.layout.activity_splash_ad;
    }

    @Override
    public boolean isImmersionBarEnabled() {
        return false;
    }

    @Override
    public void initView() {
        ImmersionBar.with(this).init();
        dateView = findViewById(R.id.tv_date);
        adContainer = findViewById(R.id.splash_container);
        showDate();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Returning true consumes these keys, so they do not close the splash before it moves on.
        if (keyCode == KeyEvent.KEYCODE_BACK || keyCode == KeyEvent.KEYCODE_HOME) {
            return true;
        }

        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void onResume() {
        // Needs both the stored agreement flag and an earlier stop; it runs before super.onResume.
        if (SharedPrefsHelper.getBoolean("agreement") && wasStopped) {
            jumpToMain();
        }
        super.onResume();
    }

    @Override
    public void onStop() {
        super.onStop();
        wasStopped = true;
        if (adContainer != null) {
            // Drops whatever ad views are in the container once the screen is no longer visible.
            adContainer.removeAllViews();
        }
    }
    private void jumpToMain() {
        MainActivity.startMainActivity(this);
        // Finishing means Back from MainActivity does not return to the splash.
        finish();
    }

    private void showDate() {
        // The formatted date splits on "-" into year, month and day. The first line is "month.day"
        // at font size 24 with the flag set to true, and the second is the year followed by the
        // weekday from getChineseWeek in parentheses.
        long current = TimeUtils.getNowMills();
        String yyyyMMdd = TimeUtils.millis2String(current, "yyyy-MM-dd");
        String[] splits = yyyyMMdd.split("-");
        SpanUtils
                .with(dateView)
                .appendLine(splits[1]+"."+splits[2]).setFontSize(24,true)
                .append(splits[0]+"("+TimeUtils.getChineseWeek(current)+")").create();
    }

    /**
     * Declared with throws Throwable so it fits as the success consumer in loadAd's subscribe.
     */
    private void onAdListLoaded(List<AdContentEntity> list) throws Throwable {
        showAd(list);
    }
    private void loadAd() {
        // Results arrive through RxLife.toMain(this), which ties the subscription to this
        // activity; any error sends the user straight to main.
        RxHttp.postEncryptJson("api/ad/view/launch_screen")
                .asResponseList(AdContentEntity.class)
                .to(RxLife.toMain(this))
                .subscribe(
                        this::onAdListLoaded,
                        throwable -> jumpToMain()
                );
    }

    private void showAd(List<AdContentEntity> data) {
        // A null or empty ad list skips the ad manager and goes to main.
        if (ObjectUtils.isEmpty(data)){
            jumpToMain();
            return;
        }
        // onAdShow and onClick only delegate to super; only close and failure flag the ad as
        // finished and leave this screen.
        new AdManagerHolder().loadAdAndShow(data, adContainer, new AdCallbacks() {
            @Override
            public void onAdShow(int index) {
                super.onAdShow(index);
            }

            @Override
            public void onClick(int index) {
                super.onClick(index);
            }

            @Override
            public void onClose() {
                super.onClose();
                adFinished = true;
                jumpToMain();

            }

            @Override
            public void onFail(int loadId, @NotNull String errMsg, int exception) {
                super.onFail(loadId, errMsg, exception);
                adFinished = true;
                jumpToMain();
            }
        });
    }

    public static void startSplashAd(Activity activity){
        Intent intent = new Intent(activity,SplashADActivity.class);
        // Started through ActivityUtils with fade-in and fade-out animations instead of the plain
        // startActivity used elsewhere.
        ActivityUtils.startActivity(intent,R.anim.anim_fade_in, R.anim.anim_fade_out);
    }

}
