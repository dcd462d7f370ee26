// Stand-in for the Tencent GDT ad SDK (com.qq.e, not served): ad services are not rebuilt here;
// a banner view; each load answers onNoAD on the main thread.
package com.qq.e.ads.banner2;

import android.os.Handler;
import android.os.Looper;
import android.app.Activity;
import android.widget.FrameLayout;

import com.qq.e.comm.compliance.DownloadConfirmListener;
import com.qq.e.comm.util.AdError;

public class UnifiedBannerView extends FrameLayout {
    /** The SDK's code for a request that got no ad. */
    private static final int NO_AD = 5004;

    private final UnifiedBannerADListener listener;

    public UnifiedBannerView(Activity activity, String posId, UnifiedBannerADListener listener) {
        super(activity);
        this.listener = listener;
    }

    public void loadAD() {
        new Handler(Looper.getMainLooper()).post(() -> listener.onNoAD(new AdError(NO_AD, "no ad")));
    }

    public void setDownloadConfirmListener(DownloadConfirmListener listener) {
    }

    public void destroy() {
    }
}
