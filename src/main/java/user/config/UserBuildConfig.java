/*
 * Release build constants for the user module, with version code -1 and an empty version name.
 */
package user.config;

public final class UserBuildConfig {
  public static final boolean DEBUG = false;
  public static final String APPLICATION_ID = "com.example.module.user";
  public static final String BUILD_TYPE = "release";
  public static final int VERSION_CODE = -1;
  public static final String VERSION_NAME = "";
}
