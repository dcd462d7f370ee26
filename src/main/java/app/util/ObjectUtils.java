/*
 * Null and emptiness checks, plus a close that never throws.
 */
package app.util;

import java.io.Closeable;
import java.util.Collection;
import java.util.Map;
import java.util.Objects;

public class ObjectUtils {
  public static boolean isNotEmpty(Object value) {
    return !ObjectUtils.isEmpty(value);
  }

  public static boolean isEmpty(Object value) {
    if (value == null ) {
      return true;
    } else if ((value instanceof String)) {
      // Whitespace-only text counts as empty, so "  " gives true.
      return "".equals(value.toString().trim());
    } else if ((value instanceof Collection)) {
      return ((Collection<?>) value).size() == 0;
    } else if ((value instanceof Map)) {
      return ((Map<?, ?>) value).size() == 0;
    } else if ((value instanceof Object[])) {
      // Only object arrays are checked here; a primitive array such as int[] is not an Object[]
      // and, like any other type, falls through to false.
      return ((Object[]) value).length == 0;
    }
    return false;
  }

  public static <T> T requireNotNull(T value) {
    Objects.requireNonNull(value);
    return value;
  }

  public static void closeQuietly(Closeable closeable) {
    if (closeable != null) {
      try {
        closeable.close();
      } catch (Exception e) {
        // A failure to close is printed and not rethrown.
        e.printStackTrace();

      }
    }
  }

}
