/*
 * Static helper that builds a color filter which draws an image in grayscale.
 */
package com.ixvinix.alias.infrastructure;

import android.graphics.ColorFilter;
import android.graphics.ColorMatrix;
import android.graphics.ColorMatrixColorFilter;

public final class ImageUtils {
  private ImageUtils() {
  }

  /**
   * @return filter that renders an image in grayscale
   */
  public static ColorFilter getBlackAndWhiteImageFilter() {
    ColorMatrix matrix = new ColorMatrix();
    // A saturation of 0 removes all color, so only brightness remains.
    matrix.setSaturation(0);
    return new ColorMatrixColorFilter(matrix);
  }
}
