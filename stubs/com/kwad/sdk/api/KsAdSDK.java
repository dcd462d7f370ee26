// Stand-in for the Kuaishou ad SDK (com.kwad.sdk.api, not served): ad services are not rebuilt here;
// init succeeds and the load manager is never null.
package com.kwad.sdk.api;

import android.content.Context;

public final class KsAdSDK {
    private static final KsLoadManager LOAD_MANAGER = new KsLoadManager();

    public static boolean init(Context context, SdkConfig config) {
        return true;
    }

    public static KsLoadManager getLoadManager() {
        return LOAD_MANAGER;
    }
}
