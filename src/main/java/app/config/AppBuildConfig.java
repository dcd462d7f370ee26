/*
 * Compile-time build constants that other code can read to check the build type, flavor,
 * application id and version.
 */
package app.config;

public final class AppBuildConfig {
    public static final boolean DEBUG = false;
    public static final String APPLICATION_ID = "cn.talvilio.sleep";
    public static final String BUILD_TYPE = "release";

    public static final String FLAVOR = "Oppo";
    public static final String VERSION_NAME = "1.0.8";
    public static final int VERSION_CODE = 108;

}
