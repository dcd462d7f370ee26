package app.util;

import android.os.Build;

import java.lang.reflect.Method;

/**
 * Tells StatusBarUtil which way the status bar text turns dark on this ROM: 1 MIUI, 2 Flyme, 3 the
 * system API.
 */
public class RomUtil {

    public static int getRomType() {
        if (!getSystemProperty("ro.miui.ui.version.name").isEmpty()) {
            return 1;
        }
        if (Build.DISPLAY != null && Build.DISPLAY.toLowerCase().contains("flyme")) {
            return 2;
        }
        return 3;
    }

    /**
     * MIUI from V9 on takes the system's light status bar flag as well as its own one.
     */
    public static boolean hasDarkModeSupport() {
        String version = getSystemProperty("ro.miui.ui.version.name");
        try {
            return Integer.parseInt(version.replace("V", "").trim()) >= 9;
        } catch (NumberFormatException e) {
            return false;
        }
    }

    private static String getSystemProperty(String key) {
        try {
            Method get = Class.forName("android.os.SystemProperties").getMethod("get", String.class);
            String value = (String) get.invoke(null, key);
            return value == null ? "" : value;
        } catch (Exception e) {
            return "";
        }
    }
}
