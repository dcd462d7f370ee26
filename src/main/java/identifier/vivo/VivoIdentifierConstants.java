/*
 * Fixed build metadata; PACKAGE_NAME equals its base string because the appended suffix is empty.
 */
package identifier.vivo;

public final class VivoIdentifierConstants {
    public static final String BUILD_TYPE = "release";
    public static final String EMPTY_SUFFIX = "";
    public static final boolean DEBUG = false;
    public static final int VERSION_CODE = 13;
    public static final String PACKAGE_NAME = "com.vivo.identifier" + EMPTY_SUFFIX;
    public static final String JAR_VERSION = "1.0.0.12.jar";
}
