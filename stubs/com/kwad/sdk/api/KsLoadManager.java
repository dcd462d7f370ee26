// Stand-in for the Kuaishou ad SDK (com.kwad.sdk.api, not served): ad services are not rebuilt here;
// each load answers "no ad" through the listener's onError, posted on the main thread.
package com.kwad.sdk.api;

import android.os.Handler;
import android.os.Looper;

import java.util.List;

public class KsLoadManager {
    /** The SDK's code for a request that got no ad. */
    private static final int NO_AD = 40003;

    public interface FullScreenVideoAdListener {
        void onError(int code, String msg);

        void onFullScreenVideoAdLoad(List<KsFullScreenVideoAd> list);

        void onRequestResult(int adNumber);
    }

    public interface RewardVideoAdListener {
        void onError(int code, String msg);

        void onRequestResult(int adNumber);

        void onRewardVideoAdLoad(List<KsRewardVideoAd> list);
    }

    public interface SplashScreenAdListener {
        void onError(int code, String msg);

        void onRequestResult(int adNumber);

        void onSplashScreenAdLoad(KsSplashScreenAd ad);
    }

    public interface FeedAdListener {
        void onError(int code, String msg);

        void onFeedAdLoad(List<KsFeedAd> list);
    }

    private interface ErrorSink {
        void onError(int code, String msg);
    }

    private static void noAd(ErrorSink sink) {
        new Handler(Looper.getMainLooper()).post(() -> sink.onError(NO_AD, "no ad"));
    }

    public void loadFullScreenVideoAd(KsScene scene, FullScreenVideoAdListener listener) {
        noAd(listener::onError);
    }

    public void loadRewardVideoAd(KsScene scene, RewardVideoAdListener listener) {
        noAd(listener::onError);
    }

    public void loadSplashScreenAd(KsScene scene, SplashScreenAdListener listener) {
        noAd(listener::onError);
    }

    public void loadConfigFeedAd(KsScene scene, FeedAdListener listener) {
        noAd(listener::onError);
    }
}
