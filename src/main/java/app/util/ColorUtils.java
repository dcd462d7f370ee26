/*
 * Replaces the alpha byte of a packed ARGB color.
 */
package app.util;

import androidx.annotation.ColorInt;
import androidx.annotation.IntRange;

public class ColorUtils {
  /**
   * 将颜色的透明度替换为指定值。
   *
   * @param color 原颜色
   * @param alpha 透明度 `[0..255]`
   */
  public static @ColorInt int withAlpha(@ColorInt int color, @IntRange(from = 0, to = 255) int alpha) {
    if (alpha < 0 || alpha > 255) {
      throw new IllegalArgumentException("alpha must be between 0 and 255.");
    }
    // Keeps the RGB bits and puts alpha in the top byte: 0xFF112233 with alpha 0x80 gives
    // 0x80112233.
    return (color & 0x00ffffff) | (alpha << 24);
  }
}
