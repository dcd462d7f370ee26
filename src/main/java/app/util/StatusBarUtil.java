/*
 * Sets the status bar color or transparency and switches its icons between dark and light. The
 * dark-mode entry points ask RomUtil.getRomType() for a number and pick a path. Type 1 uses
 * setMiuiDarkMode, which sets a window flag by reflection and, on API 23 and up when
 * RomUtil.hasDarkModeSupport() is true, also sets system UI flags. Type 2 uses setMeizuDarkMode on
 * API 23 and below and the standard flags on newer versions. Type 3 always uses the standard
 * View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR path. Reflection exceptions are caught and ignored.
 */
package app.util;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.os.Build;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import androidx.annotation.RequiresApi;

import java.lang.reflect.Field;
import java.lang.reflect.Method;

/**
 * 状态栏工具类
 */
public class StatusBarUtil {

    /**
     * -1 means not yet detected. setActivityDarkMode fills this from RomUtil.getRomType() on first
     * use and reuses it afterwards. The field is public, so assigning it overrides the detected
     * type for later setActivityDarkMode calls.
     */
    public static int statusBarMode= -1;

    static private void setMiuiDarkMode(Object activity, boolean dark) {
        // Accepts an Activity or a Window; any other object leaves window null, and the method
        // does nothing.
        Window window = null;
        if(activity instanceof Activity){
            window = ((Activity)activity).getWindow();
        }else if(activity instanceof Window){
            window = (Window)activity;
        }
        if(null != window) {
            Class clazz = window.getClass();
            try {
                Class layoutParams = Class.forName("android.view.MiuiWindowManager$LayoutParams");
                java.lang.reflect.Field field = layoutParams.getField("EXTRA_FLAG_STATUS_BAR_DARK_MODE");
                // The flag is a static field, so the object passed to getInt is ignored.
                int darkModeFlag = field.getInt(layoutParams);
                Method extraFlagField = clazz.getMethod("setExtraFlags", int.class, int.class);
                if(dark){    //黑色字体
                    extraFlagField.invoke(window, darkModeFlag, darkModeFlag);
                }else{//清除黑色字体
                    extraFlagField.invoke(window, 0, darkModeFlag);
                }
                //同时使用系统API设置
                if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.M) {
                    if (RomUtil.hasDarkModeSupport()) {
                        if (dark) {
                            // setSystemUiVisibility replaces the whole flag set, so the dark
                            // branch always adds LAYOUT_FULLSCREEN and the light branch always
                            // uses LAYOUT_STABLE | LAYOUT_FULLSCREEN; this path has no fullScreen
                            // choice.
                            window.getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
                        } else {    //清除黑色字体
                            window.getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_STABLE | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
                        }
                    }
                }
            } catch (Exception e) {}
        }
    }

    public static int getStatusBarHeight(Context context) {
        int statusBarHeight = 0;
        try {
            // Reads the internal dimen id status_bar_height by reflection and converts it to
            // pixels. On any failure the result is 0, so 0 means the height is unknown.
            Class<?> clazz = Class.forName("com.android.internal.R$dimen");
            Object object = clazz.newInstance();
            int height = Integer.parseInt(clazz.getField("status_bar_height").get(object).toString());
            statusBarHeight = context.getResources().getDimensionPixelSize(height);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return statusBarHeight;
    }

    @RequiresApi(api = Build.VERSION_CODES.M)
    static private void setAndroidMDarkMode(Object activity, boolean dark, boolean fullScreen) {
        View decor = null;
        if(activity instanceof Activity){
            decor = ((Activity)activity).getWindow().getDecorView();
        }else if(activity instanceof Window){
            decor = ((Window)activity).getDecorView();
        }
        if(null == decor) {
            return;
        }
        // With dark true, LIGHT_STATUS_BAR is set, which draws dark icons. fullScreen adds
        // LAYOUT_FULLSCREEN so content runs under the bar. Each call overwrites the whole
        // visibility value of the decor view.
        if(dark){
            if(fullScreen){
                decor.setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
            }else {
                decor.setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
            }
        }else{//清除黑色字体
            if(fullScreen){
                decor.setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_STABLE | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
            }else {
                decor.setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
            }
        }
    }

    //魅族状态栏深色图标设置
    static private boolean setMeizuDarkMode(Object parameter, boolean darkMode) {
        // True only when the reflection and setAttributes all succeed; the callers in this class
        // ignore the result.
        boolean result = false;
        Window window = null;
        if(parameter instanceof Activity){
            window = ((Activity)parameter).getWindow();
        }else if(parameter instanceof Window){
            window = (Window)parameter;
        }
        if(null != window)
        {
            try
            {
                WindowManager.LayoutParams lp = window.getAttributes();
                Field darkFlag = WindowManager.LayoutParams.class
                        .getDeclaredField("MEIZU_FLAG_DARK_STATUS_BAR_ICON");
                Field meizuFlags = WindowManager.LayoutParams.class
                        .getDeclaredField("meizuFlags");
                darkFlag.setAccessible(true);
                meizuFlags.setAccessible(true);
                // The bit is ORed in or masked out, so other bits of meizuFlags are kept.
                // setAttributes is needed for the window to apply the changed params.
                int bit = darkFlag.getInt(null);
                int value = meizuFlags.getInt(lp);
                if (darkMode) {
                    value |= bit;
                } else {
                    value &= ~bit;
                }
                meizuFlags.setInt(lp, value);
                window.setAttributes(lp);
                result = true;
            }
            catch (Exception e)
            {

            }
        }
        return result;
    }

    // ROM类型：1 使用MIUI方式，2 使用魅族方式，3 使用系统API
    @RequiresApi(api = Build.VERSION_CODES.M)
    static public void setWindowDarkMode(Window window, boolean dark, boolean fullScreen){
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            // The ROM type is looked up on every call, and statusBarMode is neither read nor
            // written. An unknown type changes nothing.
            switch (RomUtil.getRomType()){
                case 1:
                    setMiuiDarkMode(window, dark);
                    break;
                case 2:
                    if (Build.VERSION.SDK_INT > Build.VERSION_CODES.M) {
                        setAndroidMDarkMode(window, dark, fullScreen);
                    } else {
                        setMeizuDarkMode(window, dark);
                    }
                    break;
                case 3:
                    setAndroidMDarkMode(window, dark, fullScreen);
                    break;
                default:
                    break;
            }
        }
    }

    static public void setActivityDarkMode(Activity activity, boolean dark, boolean fullScreen) {
        // Below API 23 nothing happens. An unrecognized ROM type also leaves the window unchanged.
        if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.M){
            if(StatusBarUtil.statusBarMode == -1){
                StatusBarUtil.statusBarMode = RomUtil.getRomType();
            }
            switch (StatusBarUtil.statusBarMode) {
                case 1:
                    setMiuiDarkMode(activity, dark);
                    break;
                case 2:
                    if (Build.VERSION.SDK_INT > Build.VERSION_CODES.M) {
                        setAndroidMDarkMode(activity, dark, fullScreen);
                    } else {
                        setMeizuDarkMode(activity, dark);
                    }
                    break;
                case 3:
                    setAndroidMDarkMode(activity, dark, fullScreen);
                    break;
            }
        }
    }


    /**
     * 状态栏颜色
     */
    public static void setStatusBarColor(Activity activity, int colorId) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            Window window = activity.getWindow();
            // setStatusBarColor shows an effect only with FLAG_TRANSLUCENT_STATUS cleared and
            // FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS set. colorId is a color resource id, not an ARGB
            // value.
            window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window.setStatusBarColor(activity.getResources().getColor(colorId));
        }
    }

    /**
     * 设置状态栏为透明
     */
    public static void makeStatusBarTransparent(Activity activity) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            Window window = activity.getWindow();
            window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window.setStatusBarColor(Color.TRANSPARENT);
            // This replaces any earlier visibility flags, including LIGHT_STATUS_BAR, so dark
            // icons must be set again after this call if they are wanted.
            window.getDecorView().setSystemUiVisibility(
                    View.SYSTEM_UI_FLAG_LAYOUT_STABLE | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
        } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            // On API 19 and 20 only a translucent bar is available. Below API 19 the method does
            // nothing.
            activity.getWindow().setFlags(
                    WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS,
                    WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        }
    }
}
