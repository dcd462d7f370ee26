// Stand-in for the Tencent GDT ad SDK (com.qq.e, not served): ad services are not rebuilt here;
// a launch-screen ad; fetching answers onNoAD on the main thread.
package com.qq.e.ads.splash;

import android.os.Handler;
import android.os.Looper;
import android.app.Activity;
import android.view.ViewGroup;

import com.qq.e.comm.compliance.DownloadConfirmListener;
import com.qq.e.comm.util.AdError;

public class SplashAD {
    /** The SDK's code for a request that got no ad. */
    private static final int NO_AD = 5004;

    private final SplashADListener listener;

    public SplashAD(Activity activity, String posId, SplashADListener listener) {
        this.listener = listener;
    }

    public void fetchAndShowIn(ViewGroup container) {
        new Handler(Looper.getMainLooper()).post(() -> listener.onNoAD(new AdError(NO_AD, "no ad")));
    }

    public void setDownloadConfirmListener(DownloadConfirmListener listener) {
    }
}
