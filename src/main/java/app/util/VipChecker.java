/*
 * Returns true only when vipInfo.OooOO0O() is strictly above days.
 */
package app.util;

import OooO0Oo.OooOooo.OooO00o.OooO0OO.OooO0o0.OooO00o.OooO0o_2;

public class VipChecker {
  public static boolean hasMoreDaysThan(OooO0o_2 vipInfo, int days) {
    return vipInfo.OooOO0O() > days;
  }
}
