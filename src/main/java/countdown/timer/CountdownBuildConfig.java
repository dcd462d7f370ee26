/*
 * Release build constants for the countdown timer library, including an empty flavor and debug
 * switched off.
 */
package countdown.timer;

public final class CountdownBuildConfig {
  public static final boolean DEBUG = false;
  public static final String APPLICATION_ID = "in.xiandan.countdowntimer";
  public static final String BUILD_TYPE = "release";
  /**
   * Deprecated duplicate of APPLICATION_ID with the identical string value.
   */
  @Deprecated public static final String APPLICATION_ID_LEGACY = "in.xiandan.countdowntimer";
  public static final int VERSION_CODE = 28;
  public static final String VERSION_NAME = "1.0.3";
  public static final String FLAVOR = "";
}
