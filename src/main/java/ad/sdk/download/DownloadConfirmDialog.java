/*
 * Shows a download confirmation dialog that fills the lower 60% of the screen in portrait or the
 * right half in landscape, with app details loaded from a download page URL. The constructor
 * stores the activity weakly, along with the URL, the callback and the orientation, then calls
 * initViews to inflate the layout and wire up the buttons. Each show call, and each tap on the
 * reload button, runs loadAppInfo. loadAppInfo fetches the page through a NetworkRequestTask and
 * parses it with AppInfoParser. Then it switches between three states: progress, content, and the
 * reload or error button. Close, confirm and cancel report back through DownloadConfirmCallBack.
 */
package ad.sdk.download;

import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.res.Configuration;
import android.text.TextUtils;
import android.text.util.Linkify;
import android.util.Patterns;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.blankj.utilcode.util.ScreenUtils;
import com.qq.e.comm.compliance.DownloadConfirmCallBack;
import com.daldero.library.ad.R;

import java.lang.ref.WeakReference;
import java.text.DecimalFormat;
import java.util.regex.Matcher;

public class DownloadConfirmDialog extends Dialog implements View.OnClickListener {

    private static final String TAG = "ConfirmDialog";

    private static final String RETRY_LABEL = "重新加载";
    private static final String ERROR_MESSAGE = "抱歉，应用信息获取失败";

    private DownloadConfirmCallBack callback;

    private ImageView closeButton;
    private Button reloadButton;
    private TextView infoView;

    /**
     * The activity is held weakly so the dialog does not keep it alive. getActivityOrNull treats a
     * collected or finishing activity as gone.
     */
    private WeakReference<Activity> activityRef;

    private String url;

    private int orientation;

    private ViewGroup contentHolder;
    private ProgressBar progressBar;

    private Button confirmButton;

    public DownloadConfirmDialog(Activity activity, String url, DownloadConfirmCallBack confirmCallBack) {
        super(activity, R.style.lib_ad_DownloadConfirmDialogFullScreen);
        this.activityRef = new WeakReference<>(activity);
        this.callback = confirmCallBack;
        this.url = url;
        this.orientation = activity.getResources().getConfiguration().orientation;
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setCanceledOnTouchOutside(true);
        initViews();
    }

    /**
     * 根据应用下载页面构建应用信息
     */
    private void loadAppInfo(String downloadPageUrl) {
        // An empty or null URL never starts a network request and instead leaves a disabled button
        // showing the error text.
        if (TextUtils.isEmpty(downloadPageUrl)) {
            // 当downloadPageUrl为空时无法拉取应用信息，因此显示加载按钮，并禁用
            progressBar.setVisibility(View.GONE);
            contentHolder.setVisibility(View.GONE);
            reloadButton.setVisibility(View.VISIBLE);
            reloadButton.setText(ERROR_MESSAGE);
            reloadButton.setEnabled(false);
            return;
        }
        NetworkRequestTask task = new NetworkRequestTask(activityRef) {
            @Override
            public void onPostExecute(String info) {
                // Runs on the main thread after the fetch. If the activity has since gone or is
                // finishing, the views are left untouched.
                if (getActivityOrNull() == null) {
                    return;
                }
                progressBar.setVisibility(View.GONE);
                reloadButton.setVisibility(View.GONE);
                contentHolder.setVisibility(View.VISIBLE);
                AppInfoParser.AppInfo appInfo = AppInfoParser.parse(info);
                // A failed fetch gives null info, and a page that cannot be parsed gives a null
                // AppInfo; both show the reload button.
                if (appInfo == null) {
                    progressBar.setVisibility(View.GONE);
                    reloadButton.setVisibility(View.VISIBLE);
                    contentHolder.setVisibility(View.GONE);
                    return;
                }
                infoView.setText("\n应用名:\n");
                infoView.append("\t" + appInfo.name);
                infoView.append("\n应用版本:\n");
                infoView.append("\t" + appInfo.version);

                // The link target is the matched text itself, so any URL in the name or version
                // becomes a clickable link to exactly that text.
                Linkify.TransformFilter filter = new Linkify.TransformFilter() {
                    @Override
                    public final String transformUrl(final Matcher match, String url) {
                        return match.group();
                    }
                };
                Linkify.addLinks(infoView, Patterns.WEB_URL, null, null, filter);
                progressBar.setVisibility(View.GONE);
                reloadButton.setVisibility(View.GONE);
                contentHolder.setVisibility(View.VISIBLE);
            }
        };
        task.execute(downloadPageUrl);
    }

    /**
     * The text view sits inside a ScrollView so long app details can scroll. Nothing is added if
     * no live activity remains.
     */
    private void initInfoView() {
        FrameLayout infoHolder = findViewById(R.id.download_confirm_holder);
        Activity activity = getActivityOrNull();
        if (activity == null) {
            return;
        }
        infoView = new TextView(activity);
        ScrollView scrollContainer = new ScrollView(activity);
        scrollContainer.addView(infoView);
        infoHolder.addView(scrollContainer);
    }

    private @Nullable
    Activity getActivityOrNull() {
        Activity activity = activityRef.get();
        if (activity != null && !activity.isFinishing()) {
            return activity;
        }
        return null;
    }

    private void initViews() {
        setContentView(R.layout.lib_ad_gdt_download_confirm_dialog);
        View root = findViewById(R.id.download_confirm_root);
        // Only portrait and landscape get a background, and any other orientation value keeps the
        // layout's default.
        if (orientation == Configuration.ORIENTATION_PORTRAIT) {
            root.setBackgroundResource(R.drawable.lib_ad_gdt_download_confirm_background_portrait);
        } else if (orientation == Configuration.ORIENTATION_LANDSCAPE) {
            root.setBackgroundResource(R.drawable.lib_ad_gdt_download_confirm_background_landscape);
        }
        closeButton = findViewById(R.id.download_confirm_close);
        closeButton.setOnClickListener(this);
        this.reloadButton = findViewById(R.id.download_confirm_reload_button);
        this.reloadButton.setOnClickListener(this);
        this.confirmButton = findViewById(R.id.download_confirm_confirm);
        this.confirmButton.setOnClickListener(this);
        progressBar = findViewById(R.id.download_confirm_progress_bar);
        contentHolder = findViewById(R.id.download_confirm_content);
        initInfoView();
    }

    /**
     * Picks the unit from the base-1024 logarithm. For example, 1536 gives log10(1536)/log10(1024)
     * ≈ 1.06, which truncates to 1, and 1536/1024 prints as "1.5 kB". Zero or negative sizes
     * return "0", and at most two decimals are shown.
     */
    public static String formatSize(long size) {
        if (size <= 0) {
            return "0";
        }
        String[] unitArray = {"B", "kB", "MB", "GB", "TB"};
        int digitGroups = (int) (Math.log10(size) / Math.log10(1024));
        DecimalFormat df = new DecimalFormat("#,##0.##");
        return df.format(size / Math.pow(1024, digitGroups)) + " " + unitArray[digitGroups];
    }

    /**
     * Only relabels the confirm button; clicking it still calls onConfirm.
     */
    public void showInstallButton() {
        confirmButton.setText("立即安装");
    }


    /**
     * Touching outside the dialog, which the constructor enables, and the back key both go through
     * cancel, so they report onCancel as well.
     */
    @Override
    public void cancel() {
        super.cancel();
        if (callback != null) {
            callback.onCancel();
        }
    }

    @Override
    public void onClick(View v) {
        // dismiss does not call cancel, so closing with this button reports onCancel exactly once.
        if (v == closeButton) {
            if (callback != null) {
                callback.onCancel();
            }
            this.dismiss();
            return;
        }
        if (v == confirmButton) {
            if (callback != null) {
                callback.onConfirm();
            }
            this.dismiss();
            return;
        }
        if (v == reloadButton) {
            loadAppInfo(url);
        }
    }

    @Override
    public void onStart() {
        Activity activity = getActivityOrNull();
        if (activity == null) {
            return;
        }
        // Worked sizing: on a 2000 by 1000 screen, portrait gives a full-width window 1200 high at
        // the bottom, and landscape gives a full-height window 500 wide on the right.
        int screenHeight = ScreenUtils.getScreenHeight();
        int screenWidth = ScreenUtils.getScreenWidth();
        Window win = getWindow();
        win.getDecorView().setPadding(0, 0, 0, 0);
        WindowManager.LayoutParams lp = win.getAttributes();
        if (orientation == Configuration.ORIENTATION_PORTRAIT) {
            // 竖屏
            lp.width = ViewGroup.LayoutParams.MATCH_PARENT;
            lp.height = (int) (screenHeight * 0.6);
            lp.gravity = Gravity.BOTTOM;
            lp.windowAnimations = R.style.lib_ad_DownloadConfirmDialogAnimationUp;//进出场动画
        } else if (orientation == Configuration.ORIENTATION_LANDSCAPE) {
            // 横屏
            lp.width = (int) (screenWidth * 0.5);
            lp.height = ViewGroup.LayoutParams.MATCH_PARENT;
            lp.gravity = Gravity.RIGHT;
            lp.windowAnimations = R.style.lib_ad_DownloadConfirmDialogAnimationRight;//进出场动画
        }
        lp.dimAmount = 0.5f;
        win.setAttributes(lp);
        // After the window appears, its animation style is set to 0, so later window changes use
        // no animation; any failure doing this is ignored.
        setOnShowListener(new OnShowListener() {
            @Override
            public void onShow(DialogInterface dialog) {
                try {
                    getWindow().setWindowAnimations(0);
                } catch (Throwable ignored) {

                }
            }
        });
    }

    @Override
    public void show() {
        super.show();
        try {
            // Exceptions from starting the load are swallowed, so the dialog stays open in
            // whatever view state it reached.
            loadAppInfo(this.url);
        } catch (Exception e) {
        }
    }

}
