// Stand-in for a class of the company network library (not served, and no real name is known): the VIP
// information that app.util.VipChecker reads. It holds the number of VIP days left, which its maker sets.
package OooO0Oo.OooOooo.OooO00o.OooO0OO.OooO0o0.OooO00o;

public class OooO0o_2 {
  private final int daysLeft;

  public OooO0o_2(int daysLeft) {
    this.daysLeft = daysLeft;
  }

  /** The number of VIP days left. */
  public int OooOO0O() {
    return daysLeft;
  }
}
