/*
 * Plain response holder with public fields; code is a nullable Integer.
 */
package net.welrolor;

public class NetResponse {

  public Integer code;
  public String message;
  public String path;
  public String name;
  public String type;
  public String key;
}
