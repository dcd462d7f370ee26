/*
 * Decimal arithmetic helpers in two families. The double methods pass each value through
 * Double.toString into BigDecimal and convert the result back. The Precise and other string
 * methods parse decimal strings, round to the requested scale with half-up, and return the
 * BigDecimal text. A negative scale is rejected with IllegalArgumentException; a zero scale is
 * allowed and rounds to whole numbers.
 */
package app.util;

import java.math.BigDecimal;

/** 实现高精度的运算 */
public class DecimalMath {
  /** 加 */
  public static double add(double v1, double v2) {
    // Going through Double.toString uses the shortest decimal form, so add(0.1, 0.2) adds 0.1 and
    // 0.2 exactly and returns 0.3, not 0.30000000000000004.
    BigDecimal b1 = new BigDecimal(Double.toString(v1));
    BigDecimal b2 = new BigDecimal(Double.toString(v2));
    return b1.add(b2).doubleValue();
  }

  public static String addPrecise(String v1, String v2, int scaleSize) {
    if (scaleSize < 0) {
      throw new IllegalArgumentException("保留的小数位数必须大于零");
    }
    // Each string must be a valid decimal, otherwise the BigDecimal constructor throws
    // NumberFormatException.
    BigDecimal b1 = new BigDecimal(v1);
    BigDecimal b2 = new BigDecimal(v2);
    // Half-up rounding at scale 2: 1.004 + 0.001 gives 1.005, which is returned as "1.01".
    BigDecimal b3 = b1.add(b2).setScale(scaleSize, BigDecimal.ROUND_HALF_UP);
    return b3.toString();
  }
  /** 减 */
  public static double subtract(double v1, double v2) {
    BigDecimal b1 = new BigDecimal(Double.toString(v1));
    BigDecimal b2 = new BigDecimal(Double.toString(v2));
    return b1.subtract(b2).doubleValue();
  }

  public static String subtractPrecise(String v1, String v2, int scaleSize) {
    if (scaleSize < 0) {
      throw new IllegalArgumentException("保留的小数位数必须大于零");
    }
    BigDecimal b1 = new BigDecimal(v1);
    BigDecimal b2 = new BigDecimal(v2);
    BigDecimal b3 = b1.subtract(b2).setScale(scaleSize, BigDecimal.ROUND_HALF_UP);
    return b3.toString();
  }
  /** 乘 */
  public static double multiply(double v1, double v2) {
    BigDecimal b1 = new BigDecimal(Double.toString(v1));
    BigDecimal b2 = new BigDecimal(Double.toString(v2));
    return b1.multiply(b2).doubleValue();
  }

  public static String multiplyPrecise(String v1, String v2, int scaleSize) {
    if (scaleSize < 0) {
      throw new IllegalArgumentException("保留的小数位数必须大于零");
    }
    BigDecimal b1 = new BigDecimal(v1);
    BigDecimal b2 = new BigDecimal(v2);
    BigDecimal b3 = b1.multiply(b2).setScale(scaleSize, BigDecimal.ROUND_HALF_UP);
    return b3.toString();
  }
  /** 除，从简处理 */
  public static double divide(double v1, double v2, int scaleSize) {
    if (scaleSize < 0) {
      throw new IllegalArgumentException("保留的小数位数必须大于零");
    }
    BigDecimal b1 = new BigDecimal(Double.toString(v1));
    BigDecimal b2 = new BigDecimal(Double.toString(v2));
    // A zero divisor throws ArithmeticException; divide(1, 3, 2) gives 0.33.
    return b1.divide(b2, scaleSize, BigDecimal.ROUND_HALF_UP).doubleValue();
  }

  public static String dividePrecise(String v1, String v2, int scaleSize) {
    if (scaleSize < 0) {
      throw new IllegalArgumentException("保留的小数位数必须大于零");
    }
    BigDecimal b1 = new BigDecimal(v1);
    BigDecimal b2 = new BigDecimal(v2);
    BigDecimal b3 = b1.divide(b2, scaleSize, BigDecimal.ROUND_HALF_UP);
    return b3.toString();
  }
  /** 模，从简处理 */
  public static String remainder(String v1, String v2, int scaleSize) {
    if (scaleSize < 0) {
      throw new IllegalArgumentException("保留的小数位数必须大于零");
    }
    BigDecimal b1 = new BigDecimal(v1);
    BigDecimal b2 = new BigDecimal(v2);
    // The remainder takes the sign of the dividend: remainder("-7", "3", 0) gives "-1".
    BigDecimal b3 = b1.remainder(b2).setScale(scaleSize, BigDecimal.ROUND_HALF_UP);
    return b3.toString();
  }

  public static double round(double v, int scaleSize) {
    if (scaleSize < 0) {
      throw new IllegalArgumentException("保留的小数位数必须大于零");
    }
    // round(2.345, 2) gives 2.35 because the string "2.345" is rounded, not the binary value just
    // below it.
    return new BigDecimal(Double.toString(v))
        .setScale(scaleSize, BigDecimal.ROUND_HALF_UP)
        .doubleValue();
  }

  /** 返回字符值B1是否大于字符串值B2 */
  public static boolean isGreaterThan(String v1, String v2) {
    BigDecimal b1 = new BigDecimal(v1);
    BigDecimal b2 = new BigDecimal(v2);
    // compareTo ignores scale, so "2.0" compared with "2.00" is not greater.
    return b1.compareTo(b2) > 0;
  }

  public static String scale(String v, int scaleSize) {
    if (scaleSize < 0) {
      throw new IllegalArgumentException("保留的小数位数必须大于零");
    }
    BigDecimal b1 = new BigDecimal(v);
    BigDecimal b2 = b1.setScale(scaleSize, BigDecimal.ROUND_HALF_UP);
    return b2.toString();
  }
}
