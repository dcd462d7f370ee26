/*
 * Shows a purchase page inside a WebView, loading the URL passed in the "url" extra by
 * actionStart. initView finds the views and configures the WebView with this client, and initData
 * then loads the page. Each page start shows the progress bar and arms a timer that warns of a
 * timeout; page finish hides the bar and cancels that timer. Links with non-web schemes are sent
 * to other apps through a system intent instead of being loaded. Lifecycle callbacks pause, resume
 * and destroy the WebView, and destroy also cancels any pending timeout.
 */
package cn.talvilio.sleep.ui.member;

import app.util.ToastUtil;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.net.http.SslError;
import android.os.Build;
import android.text.TextUtils;
import android.view.View;
import android.webkit.RenderProcessGoneDetail;
import android.webkit.SslErrorHandler;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ProgressBar;

import cn.talvilio.sleep.R;
import cn.talvilio.sleep.ui.base.BaseActivity;

import java.util.Timer;
import java.util.TimerTask;

public class VipBuyWebActivity extends BaseActivity {

    private ProgressBar progressBar;

    private WebView webView;

    private Timer timer;

    private String url;

    /**
     * Drives the progress bar and timeout timer from page events and decides which URLs stay
     * inside the WebView.
     */
    public WebViewClient webViewClient = new WebViewClient() {
        public void onPageFinished(WebView webView, String url) {
            super.onPageFinished(webView, url);
            hideProgressBar();
            cancelTimeoutTimer();
        }

        public void onPageStarted(WebView webView, String url, Bitmap bitmap) {
            super.onPageStarted(webView, url, bitmap);
            showProgressBar();
            startTimeoutTimer();
        }

        // Cancelling the handler stops loading any page whose certificate fails, so such pages
        // never display.
        public void onReceivedSslError(WebView webView, SslErrorHandler sslErrorHandler, SslError sslError) {
            sslErrorHandler.cancel();
        }

        public boolean onRenderProcessGone(WebView webView, RenderProcessGoneDetail renderProcessGoneDetail) {
            return super.onRenderProcessGone(webView, renderProcessGoneDetail);
        }

        // Returning true means the WebView does not load the URL itself; a null URL returns false
        // and is left to the WebView.
        public boolean shouldOverrideUrlLoading(WebView webView, String url) {
            if (url == null) {
                return false;
            }
            try {
                // Non-web schemes (payment apps) are handed to the system
                if (!url.startsWith("http://") && !url.startsWith("https://")) {
                    try {
                        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
                        intent.addCategory(Intent.CATEGORY_BROWSABLE);
                        // Clearing the component, and the selector where supported, means the
                        // target is resolved only from the URI and the browsable category.
                        intent.setComponent(null);
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.ICE_CREAM_SANDWICH_MR1) {
                            intent.setSelector(null);
                        }
                        startActivity(intent);
                    } catch (ActivityNotFoundException e) {
                        // With no app to handle the link, the toast says Alipay is not installed
                        // when the URL contains "alipays", and says WeChat is not installed for
                        // any other scheme.
                        if (url.contains("alipays")) {
                            ToastUtil.showShortText("未安装支付宝");
                        } else {
                            ToastUtil.showShortText("未安装微信");
                        }
                    }
                    // The link counts as handled even if no app opened, so the WebView does not
                    // show an error page for the unknown scheme.
                    return true;
                }
                return super.shouldOverrideUrlLoading(webView, url);
            } catch (Exception e) {
                e.printStackTrace();
                // Any unexpected failure also counts as handled, which keeps the WebView on the
                // current page.
                return true;
            }
        }
    };

    @Override
    public int getLayoutId() {
        return R.layout.activity_pay_deal;
    }

    @Override
    public void initData() {
        // This needs webView to be set by initView first; if it were still null, the exception
        // would be swallowed by the empty catch and nothing would load.
        try {
            url = getIntent().getStringExtra("url");
            // A missing or empty extra leaves the WebView blank.
            if (!TextUtils.isEmpty(url)) {
                webView.loadUrl(url);
            }
        } catch (Exception e) { }
    }

    @Override
    public void initView() {
        initViews();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (webView != null) {
            webView.destroy();
        }
        // Cancelling here stops a pending timeout toast from appearing after the screen is gone.
        cancelTimeoutTimer();
    }

    @Override
    public void onPause() {
        super.onPause();
        if (webView != null) {
            webView.onPause();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        if (webView != null) {
            webView.onResume();
        }
    }


    private void cancelTimeoutTimer() {
        if (timer != null) {
            timer.cancel();
            // Nulling the field makes the next startTimeoutTimer build a new Timer, because a
            // cancelled Timer cannot schedule again.
            timer = null;
        }
    }

    private void configWebView(WebView webView2) {
        WebSettings settings = webView2.getSettings();
        settings.setJavaScriptEnabled(true);
        settings.setJavaScriptCanOpenWindowsAutomatically(true);
        settings.setAllowFileAccess(true);
        settings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.NARROW_COLUMNS);
        settings.setSupportZoom(true);
        settings.setBuiltInZoomControls(true);
        settings.setUseWideViewPort(true);
        settings.setLoadWithOverviewMode(true);
        settings.setAppCacheEnabled(false);
        settings.setDatabaseEnabled(true);
        settings.setDomStorageEnabled(true);
        settings.setGeolocationEnabled(true);
        settings.setDefaultTextEncodingName("utf-8");
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
            settings.setMediaPlaybackRequiresUserGesture(false);
        }
        settings.setAppCacheMaxSize(Long.MAX_VALUE);
        settings.setPluginState(WebSettings.PluginState.ON_DEMAND);
        settings.setRenderPriority(WebSettings.RenderPriority.HIGH);
        settings.setCacheMode(WebSettings.LOAD_NO_CACHE);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            settings.setMixedContentMode(WebSettings.MIXED_CONTENT_ALWAYS_ALLOW);
        }
        webView2.getSettings().setLoadsImagesAutomatically(true);
        webView2.getSettings().setAllowContentAccess(true);
        // Attaching the client here ties page start and finish events to the progress bar and
        // timeout timer.
        webView2.setWebViewClient(this.webViewClient);
    }

    private void hideProgressBar() {
        // The visibility check makes repeated page-finished events harmless.
        if (progressBar != null && progressBar.getVisibility() == View.VISIBLE) {
            progressBar.setVisibility(View.GONE);
        }
    }

    private void initViews() {
        findViewById(R.id.back_btn).setOnClickListener(view -> finish());
        progressBar = findViewById(R.id.progress_bar);
        initWebView();
    }

    private void initWebView() {
        webView = findViewById(R.id.fragment_webview);
        configWebView(webView);
    }

    private void showProgressBar() {
        if (progressBar != null && View.GONE == progressBar.getVisibility()) {
            progressBar.setVisibility(View.VISIBLE);
        }
    }

    // Warns the user if the page has not finished loading after 45 seconds
    private void startTimeoutTimer() {
        // One Timer is reused across page starts, so a redirect chain adds one pending task per
        // start until onPageFinished cancels them all.
        if (timer == null) {
            timer = new Timer();
        }
        timer.schedule(new TimerTask() {
            public void run() {
                ToastUtil.showShortText("连接超时，请稍后再试！");
            }
        }, 45000);
    }

    /**
     * The "url" extra written here is the one initData reads.
     */
    public static void actionStart(Activity activity, String url) {
        Intent intent = new Intent(activity, VipBuyWebActivity.class);
        intent.putExtra("url", url);
        activity.startActivity(intent);
    }
}
