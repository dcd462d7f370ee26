/*
 * Compile-time constants for this library: its package name, a release build type with debugging
 * off, an empty flavor, and its version code and name.
 */
package percent.config;

public final class PercentBuildConfig {
    public static final String LIBRARY_PACKAGE_NAME = "com.zhy.android.percent.support";

    public static final boolean DEBUG = false;
    public static final String BUILD_TYPE = "release";
    public static final String FLAVOR = "";
    public static final int VERSION_CODE = 1;
    public static final String VERSION_NAME = "1.0";
}
