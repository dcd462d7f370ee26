/*
 * Starts the TTAdSdk ad SDK once per process and then hands out its TTAdManager. init passes
 * through to initSdk, which builds the TTAdConfig and calls TTAdSdk.init. The static initialized
 * flag is shared by initSdk and getAdManager, so init must run before any getAdManager call. The
 * flag is set as soon as TTAdSdk.init returns, before either callback reports the outcome, so
 * repeated init calls are ignored whether or not the SDK then succeeds.
 */
package ad.sdk;

import android.content.Context;

import app.log.LogHelper;

import com.bytedance.sdk.openadsdk.TTAdConfig;
import com.bytedance.sdk.openadsdk.TTAdManager;
import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.bytedance.sdk.openadsdk.TTCustomController;
import com.daldero.library.ad.R;
import com.daldero.library.ad.api.AdManagerHolder;

public class TtAdInitializer {

    private static final String TAG = "TTAdManagerHolder";
    private static boolean initialized;

    /**
     * Reads the app name from the library's string resources and sets up texture views,
     * notifications, multi-process support and the caller's debug flag. The first
     * directDownloadNetworkType value is 0 or 4, depending on AdManagerHolder's download-hint
     * setting. The custom controller answers false to all three of its queries, so the SDK is told
     * it may not use the Android ID or location.
     */
    private static TTAdConfig buildConfig(Context context, String appId, Boolean debug) {
        String appName = context.getResources().getString(R.string.app_name);
        return new TTAdConfig.Builder()
                .appId(appId)
                .appName(appName)
                .useTextureView(true)
                .allowShowNotify(true)
                .debug(debug)
                .directDownloadNetworkType(
                        AdManagerHolder.Companion.isShowDownloadHint() ? 0 : 4,
                        3,
                        5)
                .supportMultiProcess(true)
                .customController(new TTCustomController() {
                    @Override
                    public boolean alist() {
                        return false;
                    }

                    @Override
                    public boolean isCanUseAndroidId() {
                        return false;
                    }

                    @Override
                    public boolean isCanUseLocation() {
                        return false;
                    }

                })
                .build();
    }

    /**
     * The flag guards the whole block, so a second call passes no new appId or debug value to the
     * SDK. The callbacks only log the result, and the fail log includes the SDK's code and
     * message.
     */
    private static void initSdk(Context context, String appId, Boolean debug) {
        if (!initialized) {
            TTAdSdk.init(context, buildConfig(context, appId, debug), new TTAdSdk.InitCallback() {
                @Override
                public void fail(int code, String msg) {
                    LogHelper.logString("穿山甲初始化失败！code="+code+"---msg="+msg);
                }

                @Override
                public void success() {
                    LogHelper.logString("穿山甲初始化成功！");
                }
            });
            initialized = true;
        }

    }

    /**
     * Throws a RuntimeException if init has never been called in this process.
     */
    public static TTAdManager getAdManager() {
        if (initialized) {
            return TTAdSdk.getAdManager();
        } else {
            throw new RuntimeException("TTAdSdk is not init, please check.");
        }
    }

    public static void init(Context context, String appId, Boolean debug) {
        initSdk(context, appId, debug);
    }
}
