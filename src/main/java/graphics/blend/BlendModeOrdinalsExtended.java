/*
 * Further static getters, each returning one BlendMode constant's ordinal, cover the Porter-Duff
 * modes (source, destination, in, out, atop, over, XOR, PLUS) and the color blending modes. There
 * is also a factory for BlendModeColorFilter. BlendMode and BlendModeColorFilter are platform
 * classes added in API level 29, so every method here needs a device at that level or newer. An
 * ordinal is a position in declaration order, so any stored value holds only while that order
 * stays the same.
 */
package graphics.blend;

import android.graphics.BlendMode;
import android.graphics.BlendModeColorFilter;

public abstract class BlendModeOrdinalsExtended {
  public static int getSrcIndex() {
    return BlendMode.SRC.ordinal();
  }

  public static int getMultiplyIndex() {
    return BlendMode.MULTIPLY.ordinal();
  }

  public static int getHueIndex() {
    return BlendMode.HUE.ordinal();
  }

  public static int getSaturationIndex() {
    return BlendMode.SATURATION.ordinal();
  }

  public static int getColorBurnIndex() {
    return BlendMode.COLOR_BURN.ordinal();
  }

  public static void placeholder() {
  }

  public static int getHardLightIndex() {
    return BlendMode.HARD_LIGHT.ordinal();
  }

  public static int getColorIndex() {
    return BlendMode.COLOR.ordinal();
  }

  public static int getLuminosityIndex() {
    return BlendMode.LUMINOSITY.ordinal();
  }

  public static int getDstIndex() {
    return BlendMode.DST.ordinal();
  }

  public static int getSrcOverIndex() {
    return BlendMode.SRC_OVER.ordinal();
  }

  public static int getSrcInIndex() {
    return BlendMode.SRC_IN.ordinal();
  }

  public static int getDstInIndex() {
    return BlendMode.DST_IN.ordinal();
  }

  public static int getSrcOutIndex() {
    return BlendMode.SRC_OUT.ordinal();
  }

  public static int getDstOutIndex() {
    return BlendMode.DST_OUT.ordinal();
  }

  public static int getSrcAtopIndex() {
    return BlendMode.SRC_ATOP.ordinal();
  }

  public static int getDstAtopIndex() {
    return BlendMode.DST_ATOP.ordinal();
  }

  public static int getSoftLightIndex() {
    return BlendMode.SOFT_LIGHT.ordinal();
  }

  public static int getXorIndex() {
    return BlendMode.XOR.ordinal();
  }

  public static int getPlusIndex() {
    return BlendMode.PLUS.ordinal();
  }

  public static int getDstOverIndex() {
    return BlendMode.DST_OVER.ordinal();
  }

  public static int getDifferenceIndex() {
    return BlendMode.DIFFERENCE.ordinal();
  }

  public static int getExclusionIndex() {
    return BlendMode.EXCLUSION.ordinal();
  }

  /**
   * Returns a new filter on every call. The color is a packed ARGB int that the filter blends with
   * drawn content using the given mode.
   */
  public static BlendModeColorFilter createColorFilter(int color, BlendMode mode) {
    return new BlendModeColorFilter(color, mode);
  }
}
