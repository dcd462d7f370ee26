/*
 * Base class for the app's FragmentActivity screens. onCreate inflates the subclass layout, can
 * apply an immersive status bar, pushes the activity onto ActivityStack, binds ButterKnife views
 * and then calls initView before initData. It also holds two progress dialogs: a titled submit
 * dialog and a plain loading dialog. Login recovery is a chain: checkLogin or error code 1010
 * clears the stored user values and session header and posts a token login. On success it stores
 * the returned session and profile, then fetches the app config, whose arrival calls onUserReady
 * for subclasses.
 */
package cn.talvilio.sleep.ui.base;

import app.dialog.LoadingDialog;
import app.dialog.LoadDialog;
import app.util.ObjectUtils;
import app.util.SharedPrefsHelper;
import app.util.StringUtils;
import app.util.ActivityStack;
import com.rxjava.rxlife.RxLife;
import app.net.api.user.HttpClientManager;

import com.gyf.immersionbar.ImmersionBar;

import io.reactivex.rxjava3.functions.Consumer;

import rxhttp.wrapper.param.RxHttp;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentActivity;

import butterknife.ButterKnife;

import cn.talvilio.sleep.R;
import cn.talvilio.sleep.common.UserModeConfig;
import cn.talvilio.sleep.entity.LoginByUserTokenEntity;

import com.blankj.utilcode.util.LogUtils;

public abstract class BaseActivity extends FragmentActivity {

    /**
     * Public constants with the values 1, 2 and 3; this class never reads them itself.
     */
    public static int TYPE_ONE = 0x1;
    public static int TYPE_TWO = 0x2;
    public static int TYPE_THREE = 0x3;

    /**
     * Set to this at the start of onCreate, and used as the context for both dialogs, so it is
     * null until onCreate has run.
     */
    public BaseActivity activityContext;


    private LoadingDialog submitDialog;
    private LoadDialog loadingDialog;

    /**
     * Runs the config fetch on the given activity; loginWithToken calls it once a token login
     * succeeds.
     */
    public static void refreshConfig(BaseActivity baseActivity) {
        baseActivity.loadConfig();
    }

    private void loadConfig() {
        // RxLife ties the request to this activity's lifecycle. Errors go to an empty handler, so
        // onUserReady is not called when the config fetch fails.
        RxHttp.postEncryptJson("api/app/getConfig").asResponse(UserModeConfig.class).to(RxLife.to(this)).subscribe(this::onConfigLoaded, throwable -> {

        });
    }

    private void onConfigLoaded(UserModeConfig modeConfig) throws Throwable {
        // The shared UserModeConfig singleton is updated before onUserReady, so subclass code
        // reads the new settings.
        UserModeConfig.getInstance().setUserModeConfig(modeConfig);
        onUserReady();
    }

    /**
     * 清空本地登录信息并使用 token 重新登录
     */
    private void loginWithToken() {
        // The stored user values and the session header are blanked before the request, so a
        // failed token login leaves the app with no session rather than the previous one.
        SharedPrefsHelper.putValue("cookie", "");
        SharedPrefsHelper.putValue("uid", "");
        SharedPrefsHelper.putValue("user_avatar", "");
        SharedPrefsHelper.putValue("nick_name", "");
        SharedPrefsHelper.putValue("phone_num", "");
        SharedPrefsHelper.putValue("user_sign", "");
        SharedPrefsHelper.putValue("user_create_time", "");
        HttpClientManager.instance.putHeader("sessionid", "");
        RxHttp.postEncryptJson("api/user/loginByUserToken").asResponse(LoginByUserTokenEntity.class)
                .to(RxLife.to(this))
                .subscribe(new Consumer<LoginByUserTokenEntity>() {
                    @Override
                    public void accept(LoginByUserTokenEntity loginByUserTokenEntity) throws Throwable {
                        LogUtils.json(loginByUserTokenEntity);
                        // An empty response ends here, leaving the stored values blank and the
                        // user not marked as logged in.
                        if (ObjectUtils.isEmpty(loginByUserTokenEntity)) {
                            return;
                        }
                        // The new session id goes into the request header and is saved under
                        // "cookie", and then the profile fields are copied to preferences. The uid
                        // is stored as a string, so an id of 42 becomes "42".
                        HttpClientManager.instance.putHeader("sessionid", loginByUserTokenEntity.getSessionid());
                        UserModeConfig.getInstance().setIsLogin(1);
                        SharedPrefsHelper.putValue("cookie", loginByUserTokenEntity.getSessionid());
                        SharedPrefsHelper.putValue("nick_name", loginByUserTokenEntity.getUser().getNickName());
                        SharedPrefsHelper.putValue("user_avatar", loginByUserTokenEntity.getUser().getAvatar());
                        SharedPrefsHelper.putValue("uid", "" + loginByUserTokenEntity.getUser().getId());
                        SharedPrefsHelper.putValue("user_sign", loginByUserTokenEntity.getUser().getIntro());
                        SharedPrefsHelper.putValue("phone_num", loginByUserTokenEntity.getUser().getMobile());
                        SharedPrefsHelper.putValue("user_create_time", loginByUserTokenEntity.getUser().getUserCreateTime());

                        // The config is fetched only after a login succeeds, and that fetch in
                        // turn triggers onUserReady.
                        refreshConfig(BaseActivity.this);
                    }

                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Throwable {

                    }
                });
    }

    public void dismissLoadingDialog() {
        // The reference is cleared after dismissing, so the next showLoadingDialog builds a new
        // dialog. A dialog that is already hidden keeps its reference and is reused.
        if (loadingDialog != null && loadingDialog.isShowing()) {
            loadingDialog.dismiss();
            loadingDialog = null;
        }
    }


    public void handleLoginCode(int code) {
        // Only 1010 is acted on; any other code is ignored.
        if (code == 1010) {
            loginWithToken();
        }
    }


    /**
     * An error code from a failed request: 1010 (session expired) logs in again by token.
     */
    public void showError(int code) {
        handleLoginCode(code);
    }

    /**
     * Forwards to showError, so the only effect is the 1010 check in handleLoginCode.
     */
    public void showErrorMessage(int code) {
        showError(code);
    }

    public void checkLogin() {
        // When the user is already logged in, onUserReady runs at once. Otherwise it runs only
        // after both the token login and the config fetch succeed.
        if (!UserModeConfig.getInstance().isLogin()) {
            loginWithToken();
        } else {
            onUserReady();
        }
    }

    /**
     * Empty hook for subclasses. It is reached from checkLogin directly, or from a config fetch
     * started after a token login.
     */
    public void onUserReady() {

    }

    public void showLoadingDialog() {
        // The dialog is created once and reused while the reference is held, and the isShowing
        // check avoids calling show on a dialog that is already visible.
        if (loadingDialog == null) {
            loadingDialog = new LoadDialog(activityContext, R.style.dialog_common_loading);
        }
        if (!loadingDialog.isShowing()) {
            loadingDialog.show();
        }
    }

    public void dismissCommonSubmitDialog() {
        // Does nothing when no submit dialog exists or it is already hidden, and the reference is
        // kept either way.
        if (submitDialog == null || !submitDialog.isShowing()) {
            return;
        }
        submitDialog.dismiss();
    }

    /**
     * 获取布局Id
     */
    public abstract int getLayoutId();

    /**
     * 初始化
     */
    public void initImmersionBar() {
        ImmersionBar.with(this).statusBarDarkFont(true).statusBarColor(R.color.color_08).fitsSystemWindows(true).init();
    }


    /**
     * 是否启用沉浸式状态栏
     */
    public boolean isImmersionBarEnabled() {
        return true;
    }


    public void onViewInflated(View view) {
    }

    /**
     * 初始化View
     */
    @Override
    public void onCreate(@Nullable @org.jetbrains.annotations.Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        activityContext = this;

        // Inflated with a null parent, so the root element's layout_ attributes have no parent to
        // apply to. Subclasses get the view in onViewInflated before it becomes the content view.
        View view = LayoutInflater.from(this).inflate(getLayoutId(), null);


        onViewInflated(view);

        setContentView(view);


        // A subclass can return false from isImmersionBarEnabled to keep the default window bars.
        if (isImmersionBarEnabled()) {
            initImmersionBar();
        }

        ActivityStack.getInstance().push(BaseActivity.this);


        // Binding comes after setContentView so that ButterKnife can find the views. initView then
        // runs before initData, so data code can rely on views that are already set up.
        ButterKnife.bind(this);
        initView();

        initData();
    }

    /**
     * 初始化数据
     */
    public abstract void initData();


    /**
     * 初始化控件
     */
    public abstract void initView();

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Both dialogs are dismissed so that neither outlives the activity's window.
        if (ObjectUtils.isNotEmpty(submitDialog)) {
            submitDialog.dismiss();
        }

        if (loadingDialog != null) {
            loadingDialog.dismiss();
        }

    }


    public void showCommonSubmitDialog(String src) {
        String title = src;
        // A null or empty src falls back to the default loading title.
        if (!StringUtils.isNotEmpty(src)) {
            title = "加载中...";
        }
        // Each call builds a new dialog; one still shown is dismissed first, as only the latest is tracked.
        dismissCommonSubmitDialog();
        submitDialog = new LoadingDialog(activityContext, R.style.dialog_common_loading, title);
        submitDialog.show();
    }
}
