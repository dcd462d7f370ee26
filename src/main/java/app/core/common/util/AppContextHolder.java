package app.core.common.util;

import android.content.Context;

import com.blankj.utilcode.util.Utils;

/**
 * The application context for code without one (the request params); set by HttpClientManager.init.
 */
public final class AppContextHolder {
    private static Context context;

    private AppContextHolder() {
    }

    public static void init(Context appContext) {
        context = appContext.getApplicationContext();
    }

    public static Context getContext() {
        return context != null ? context : Utils.getApp();
    }
}
