// Stand-in for the Tencent GDT ad SDK (com.qq.e, not served): ad services are not rebuilt here;
// a rewarded video; each load answers onError on the main thread.
package com.qq.e.ads.rewardvideo;

import android.os.Handler;
import android.os.Looper;
import android.content.Context;

import com.qq.e.comm.compliance.DownloadConfirmListener;
import com.qq.e.comm.util.AdError;

public class RewardVideoAD {
    /** The SDK's code for a request that got no ad. */
    private static final int NO_AD = 5004;

    private final RewardVideoADListener listener;

    public RewardVideoAD(Context context, String posId, RewardVideoADListener listener) {
        this.listener = listener;
    }

    public void loadAD() {
        new Handler(Looper.getMainLooper()).post(() -> listener.onError(new AdError(NO_AD, "no ad")));
    }

    public void showAD() {
    }

    public void setDownloadConfirmListener(DownloadConfirmListener listener) {
    }
}
