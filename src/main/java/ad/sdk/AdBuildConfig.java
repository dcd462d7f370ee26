/*
 * Compile-time constants for the ad library: its package name, a release build type with debugging
 * off, and its version code and name.
 */
package ad.sdk;

public final class AdBuildConfig {
    public static final String LIBRARY_PACKAGE_NAME = "com.daldero.library.ad";

    public static final boolean DEBUG = false;
    public static final String BUILD_TYPE = "release";
    public static final int VERSION_CODE = 101;
    public static final String VERSION_NAME = "1.0.1";
}
