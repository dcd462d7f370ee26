/*
 * Fixed build metadata; PACKAGE_NAME equals its base string because the appended suffix is empty.
 */
package identifier.miui;

public final class MiuiIdentifierConstants {
    public static final String BUILD_TYPE = "release";
    public static final String EMPTY_SUFFIX = "";
    public static final boolean DEBUG = false;
    public static final String PACKAGE_NAME = "com.miui.deviceid" + EMPTY_SUFFIX;
    public static final String VERSION_NAME = "1.0";
    public static final int VERSION_CODE = 1;
}
