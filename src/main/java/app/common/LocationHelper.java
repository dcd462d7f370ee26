/*
 * Location helpers: the pair of runtime location permissions to request, and a check that the
 * device has at least one location provider switched on.
 */
package app.common;

import android.Manifest;
import android.content.Context;
import android.location.LocationManager;

public class LocationHelper {
  public static final String[] locationPermissions = {
    Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION
  };

  // 判断定位服务是否启用
  public static boolean isLocationEnabled(Context context) {
    LocationManager manager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
    boolean gpsProvider = manager.isProviderEnabled(LocationManager.GPS_PROVIDER);
    boolean networkProvider = manager.isProviderEnabled(LocationManager.NETWORK_PROVIDER);
    // Either provider is enough, so GPS off with network location on still returns true.
    return gpsProvider || networkProvider;
  }
}
