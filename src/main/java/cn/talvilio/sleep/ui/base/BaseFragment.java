/*
 * Base class for the app's fragments, built on an immersion-bar fragment. onCreateView inflates a
 * shared frame layout once and caches it. Inside its content container it stacks the subclass
 * layout and a state view, which is either a default error, empty and timeout view with a reload
 * button or a view from the subclass. The show methods switch between the two. loadData runs
 * through lazyLoad once the fragment is visible and its view exists, and again on reload. The
 * fragment also keeps two progress dialogs and repeats the activity's token re-login and config
 * fetch, without an onUserReady step.
 */
package cn.talvilio.sleep.ui.base;

import app.dialog.LoadingDialog;
import app.dialog.LoadDialog;
import app.util.ObjectUtils;
import app.util.SharedPrefsHelper;
import app.util.StringUtils;
import app.util.ToastUtil;
import com.rxjava.rxlife.RxLife;
import app.net.api.user.HttpClientManager;

import com.gyf.immersionbar.ImmersionBar;

import io.reactivex.rxjava3.functions.Consumer;

import rxhttp.wrapper.param.RxHttp;

import android.app.Activity;
import android.content.Context;
import android.os.Build;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.Nullable;

import butterknife.ButterKnife;

import cn.talvilio.sleep.R;
import cn.talvilio.sleep.common.UserModeConfig;
import cn.talvilio.sleep.entity.LoginByUserTokenEntity;
import cn.talvilio.sleep.view.ErrorCustomView;

import com.gyf.immersionbar.components.SimpleImmersionFragment;

public abstract class BaseFragment extends SimpleImmersionFragment {

    public static int TYPE_THREE = 0x3;

    public static int TYPE_ONE = 0x1;

    public static int TYPE_TWO = 0x2;

    public OnFragmentInteractionListener listener;
    /**
     * Set in onAttach by casting the context to BaseActivity, so attaching to any other host
     * throws ClassCastException there. It also serves as the loading dialog's context.
     */
    public BaseActivity activity;
    private LoadingDialog submitDialog;
    private LoadDialog loadingDialog;

    public View contentView;
    public ErrorCustomView errorView;
    public View rootView;

    public Context context;
    public FrameLayout contentContainer;

    public View stateView;

    /**
     * lazyLoaded turns true once lazyLoad has run, and viewCreated turns true at the end of the
     * first onCreateView. setUserVisibleHint checks both, so it loads only when views exist and no
     * lazy load has run yet.
     */
    private boolean lazyLoaded;
    private boolean viewCreated;

    /**
     * 初始化控件
     */
    public abstract void initView();

    public void handleTouch(MotionEvent event) {
    }

    /**
     * Return null to get the default timeout view. showError, showEmpty and showTimeout set
     * errorView's mode, which is assigned only in that case; a custom view is only shown.
     */
    public View getCustomView() {
        return null;
    }

    public abstract int getLayoutId();

    @Override
    public void initImmersionBar() {
        ImmersionBar.with(this).navigationBarDarkIcon(false).fitsSystemWindows(true).init();
    }

    public void showCommonSubmitDialog(String src) {
        String title = src;
        // A null or empty src falls back to the default loading title, and any shown submit dialog
        // is closed first, since only the newest one is tracked.
        if (!StringUtils.isNotEmpty(src)) {
            title = "加载中...";
        }
        dismissSubmitDialog();
        submitDialog = new LoadingDialog(getActivity(), R.style.dialog_common_loading, title);
        submitDialog.show();
    }

    public void handleLoginCode(int code) {
        // Only 1010 triggers a token login; other codes do nothing.
        if (code == 1010) {
            loginWithToken();
        }
    }

    public void checkLogin() {
        // Unlike the activity version, nothing runs when the user is already logged in, and no
        // ready hook follows a successful login.
        if (!UserModeConfig.getInstance().isLogin()) {
            loginWithToken();
        }
    }


    private void initContentView() {
        // Needs rootView inflated from fragment_base and context set in onAttach. onCreateView
        // calls it once for each new root.
        contentContainer = rootView.findViewById(R.id.view_content);
        if (getCustomView() == null) {
            stateView = LayoutInflater.from(context).inflate(R.layout.layout_timeout, contentContainer, false);
            errorView = stateView.findViewById(R.id.mErrorView);
            errorView.setReLoadListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    reload();
                }
            });
        } else {
            // getCustomView is called a second time here, so the view used is the one returned by
            // this call, not the one tested above.
            stateView = getCustomView();
        }

        // Inflated without attaching, so ButterKnife binds against the content layout alone. It is
        // added before the state view, so the FrameLayout draws the state view on top.
        contentView = LayoutInflater.from(context).inflate(getLayoutId(), contentContainer, false);
        ButterKnife.bind(this, contentView);
        contentContainer.addView(contentView);
        contentContainer.addView(stateView);

        // The fragment starts with its content visible and the state view hidden.
        stateView.setVisibility(View.GONE);
    }

    public void showContent() {
        stateView.setVisibility(View.GONE);
        contentView.setVisibility(View.VISIBLE);
    }

    /**
     * Each state method swaps visibility the same way. They all need initContentView to have run,
     * because stateView and contentView are null until then.
     */
    public void showError() {
        stateView.setVisibility(View.VISIBLE);
        contentView.setVisibility(View.GONE);
        // The error state displays errorView's error mode, with its reload button.
        if (errorView != null) {
            errorView.showError(-1, null, "error");
        }
    }

    /**
     * A failed request's message, shown as a toast; the content stays.
     */
    public void showError(String message) {
        ToastUtil.showShortText(message);
    }

    public void showEmpty() {
        stateView.setVisibility(View.VISIBLE);
        contentView.setVisibility(View.GONE);
        if (errorView != null) {
            errorView.showEmpty();
        }
    }

    public void showTimeout() {
        stateView.setVisibility(View.VISIBLE);
        contentView.setVisibility(View.GONE);
        if (errorView != null) {
            errorView.showTimeOut();
        }
    }

    /**
     * 加载数据
     */
    public abstract void loadData();


    public void showLoadingDialog() {
        // Each call builds a new dialog; one still shown is dismissed first, as only the latest is tracked.
        dismissLoadingDialog();
        // Uses the host activity from onAttach as the dialog's context.
        loadingDialog = new LoadDialog(activity, R.style.dialog_common_loading);
        loadingDialog.show();
    }

    public <T extends View> T findView(int id) {
        // Searches the whole root, including the state view, and fails fast with the id in hex;
        // for example, id 2131230800 reports view 0x7f080050. The cast is unchecked, so a wrong
        // view type surfaces as ClassCastException where the caller assigns the result.
        View view = rootView.findViewById(id);
        if (view == null) {
            throw new IllegalArgumentException("view 0x" + Integer.toHexString(id) + " doesn't exist");
        }
        return (T) view;
    }


    public void dismissLoadingDialog() {
        // The reference is kept after dismissing; showLoadingDialog replaces it on its next call
        // anyway.
        if (loadingDialog != null && loadingDialog.isShowing()) {
            loadingDialog.dismiss();
        }
    }


    public void dismissSubmitDialog() {
        if (submitDialog == null) {
            return;
        }
        if (!submitDialog.isShowing()) {
            return;
        }
        submitDialog.dismiss();
    }


    private void loginWithToken() {
        // Follows the same sequence as the activity: blank the stored user values and session
        // header, then post the token login.
        SharedPrefsHelper.putValue("cookie", "");
        SharedPrefsHelper.putValue("uid", "");
        SharedPrefsHelper.putValue("user_avatar", "");
        SharedPrefsHelper.putValue("nick_name", "");
        SharedPrefsHelper.putValue("phone_num", "");
        SharedPrefsHelper.putValue("user_sign", "");
        HttpClientManager.instance.putHeader("sessionid", "");

        SharedPrefsHelper.putValue("user_create_time", "");

        RxHttp.postEncryptJson("api/user/loginByUserToken").asResponse(LoginByUserTokenEntity.class)
                .to(RxLife.to(this))
                .subscribe(new Consumer<LoginByUserTokenEntity>() {
                    @Override
                    public void accept(LoginByUserTokenEntity loginByUserTokenEntity) throws Throwable {

                        // An empty response returns early, leaving the session blank and the login
                        // flag not set.
                        if (ObjectUtils.isEmpty(loginByUserTokenEntity)) {
                            return;
                        }
                        // On success the session id is set as a header and saved under "cookie",
                        // the profile fields are saved, and the config is fetched. The uid is
                        // stored as a string, so 7 becomes "7".
                        HttpClientManager.instance.putHeader("sessionid", loginByUserTokenEntity.getSessionid());

                        UserModeConfig.getInstance().setIsLogin(1);
                        SharedPrefsHelper.putValue("cookie", loginByUserTokenEntity.getSessionid());
                        SharedPrefsHelper.putValue("nick_name", loginByUserTokenEntity.getUser().getNickName());
                        SharedPrefsHelper.putValue("user_avatar", loginByUserTokenEntity.getUser().getAvatar());
                        SharedPrefsHelper.putValue("uid", "" + loginByUserTokenEntity.getUser().getId());
                        SharedPrefsHelper.putValue("user_sign", loginByUserTokenEntity.getUser().getIntro());
                        SharedPrefsHelper.putValue("phone_num", loginByUserTokenEntity.getUser().getMobile());
                        SharedPrefsHelper.putValue("user_create_time", loginByUserTokenEntity.getUser().getUserCreateTime());


                        refreshConfig(BaseFragment.this);
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Throwable {

                    }
                });
    }

    /**
     * 可见时执行懒加载
     */
    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // setUserVisibleHint skips loading while viewCreated is false, and the hint is true by
        // default. This call starts the load for a fragment that is visible once its activity is
        // created.
        if (getUserVisibleHint()) {
            lazyLoad();
        }
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // This cast is outside the try block, so a host that is not a BaseActivity throws here.
        activity = (BaseActivity) context;
        this.context = context;
        try {
            // The listener is set only when the host implements OnFragmentInteractionListener.
            // Every exception in this block is caught, so any other host attaches without one.
            listener = (OnFragmentInteractionListener) context;
            throw new ClassCastException(context.toString() + " must implement OnFragmentInteractionListener");
        } catch (Exception e) {

        }
    }

    @Override
    public void onCreate(@Nullable @org.jetbrains.annotations.Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    @Nullable
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // With a cached root, initContentView, initView and the viewCreated step are skipped, and
        // the same views and bindings are returned after the root is detached from its old parent.
        if (rootView != null) {
            //缓存的rootView需要判断是否已经被加过parent， 如果有parent需要从parent删除，
            //要不然会发生这个rootview已经有parent的错误。
            ViewGroup parent = (ViewGroup) rootView.getParent();
            if (parent != null) {
                parent.removeView(rootView);
            }
            return rootView;
        }

        // Inflated without attaching, because the fragment manager adds the returned view to the
        // container itself.
        rootView = inflater.inflate(R.layout.fragment_base, container, false);

        initContentView();
        // initView runs after the ButterKnife binding in initContentView, and viewCreated is set
        // last so that lazy loading waits for the views.
        initView();

        viewCreated = true;
        return rootView;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Both dialogs are dismissed so that neither outlives the fragment.
        if (submitDialog != null) {
            submitDialog.dismiss();
        }

        if (loadingDialog != null) {
            loadingDialog.dismiss();
        }
    }

    @Override
    public void onDetach() {
        super.onDetach();
        // Cleared so that the fragment holds no reference to the host after it detaches.
        listener = null;
    }

    /**
     * fragment 切换隐藏、显示、与用户 切换选中， 回调
     */
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // Loads only when the fragment is shown, its view exists and lazyLoad has not run yet, so
        // later visibility changes do not reload.
        if (isVisibleToUser && viewCreated && !lazyLoaded) {
            lazyLoad();//懒加载只执行一次
        }
    }

    public void lazyLoad() {
        // The flag only gates setUserVisibleHint; reload calls loadData directly and is not
        // limited by it.
        lazyLoaded = true;
        loadData();
    }

    public void reload() {
        // Switches back to the content view and loads the data again.
        showContent();
        loadData();
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // The cast is tried here only below API 23 (M), while the Context overload also tries it
        // on every version.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {

            try {
                listener = (OnFragmentInteractionListener) activity;
                throw new ClassCastException(activity.toString() + " must implement OnFragmentInteractionListener");
            } catch (Exception e) {

            }
        }
    }


    public static void refreshConfig(BaseFragment baseFragment) {
        // Runs the config fetch for the given fragment; loginWithToken calls it once a token login
        // succeeds.
        baseFragment.loadConfig();
    }

    private void loadConfig() {
        // Stores the config in the shared singleton. Unlike the activity version, no hook follows,
        // and failures go to an empty handler.
        RxHttp.postEncryptJson("api/app/getConfig").asResponse(UserModeConfig.class).to(RxLife.to(this)).subscribe(modeConfig -> {
            UserModeConfig.getInstance().setUserModeConfig(modeConfig);
        }, throwable -> {

        });
    }


    /**
     * Callback to the host, set in onAttach and cleared in onDetach. It is null when the host does
     * not implement it and after the fragment detaches.
     */
    public interface OnFragmentInteractionListener {
        /**
         * methodId is passed through as is; no values are defined here.
         */
        void onFragmentInteraction(Object o, int methodId);
    }
}
