/*
 * Release build constants for the circular image view library, with version code -1 and an empty
 * version name and flavor.
 */
package circleimageview.config;

public final class CircleImageViewBuildConfig {
  public static final boolean DEBUG = false;
  public static final String APPLICATION_ID = "de.hdodenhof.circleimageview";
  public static final String BUILD_TYPE = "release";
  /**
   * Duplicates APPLICATION_ID under a deprecated name.
   */
  @Deprecated public static final String APPLICATION_ID_LEGACY = "de.hdodenhof.circleimageview";
  public static final int VERSION_CODE = -1;
  public static final String VERSION_NAME = "";
  public static final String FLAVOR = "";
}
