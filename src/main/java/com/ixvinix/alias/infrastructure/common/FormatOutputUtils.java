/*
 * Formats an int as decimal text using String.format with the default locale.
 */
package com.ixvinix.alias.infrastructure.common;

public class FormatOutputUtils {
  private static final String INTEGER_FORMAT = "%d";

  public static String showInteger(int integer) {
    return String.format(INTEGER_FORMAT, integer);
  }
}
