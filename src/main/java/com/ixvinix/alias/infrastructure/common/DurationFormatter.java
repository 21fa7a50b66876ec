package com.ixvinix.alias.infrastructure.common;

import org.joda.time.Duration;

import java.util.Locale;

public class DurationFormatter {

  /**
   * Seconds are truncated, so 1999 ms shows 00:01 and 75000 ms shows 01:15.
   */
  public String format(Duration duration) {
    long totalSeconds = duration.getStandardSeconds();
    return String.format(Locale.US, "%02d:%02d", totalSeconds / 60, totalSeconds % 60);
  }
}
