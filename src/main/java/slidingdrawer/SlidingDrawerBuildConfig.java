/*
 * Release build constants for the sliding drawer library; its flavor is empty and debug is off.
 */
package slidingdrawer;

public final class SlidingDrawerBuildConfig {
  public static final boolean DEBUG = false;
  public static final String APPLICATION_ID = "hollowsoft.slidingdrawer";
  public static final String BUILD_TYPE = "release";
  public static final String FLAVOR = "";
  public static final int VERSION_CODE = 1;
  public static final String VERSION_NAME = "1.7.1";
}
