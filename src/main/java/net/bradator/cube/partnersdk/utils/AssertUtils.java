/*
 * Throws IllegalArgumentException with the given message when the checked condition is false.
 */
package net.bradator.cube.partnersdk.utils;

public class AssertUtils {

  public static void isTrue(boolean condition, String message) {
    if (!condition) {
      throw new IllegalArgumentException(message);
    }
  }
}
