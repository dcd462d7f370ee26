/*
 * Picks a random int from minValue to maxValue inclusive: 3 to 5 gives nextInt(3) + 3.
 */
package app.util;

import java.util.Random;

public class RandomUtils {
  public static int randomInt(int minValue, int maxValue) {
    Random random = new Random();
    return random.nextInt(maxValue - minValue + 1) + minValue;
  }
}
