/*
 * Static helpers that each return the ordinal of one android.graphics.BlendMode constant. The
 * ordinal is that constant's position in the enum's declaration order, given as an int.
 */
package graphics.blend;

import android.graphics.BlendMode;

public abstract class BlendModeOrdinals {
  public static int getModulateIndex() {
    return BlendMode.MODULATE.ordinal();
  }

  public static int getClearIndex() {
    return BlendMode.CLEAR.ordinal();
  }

  public static int getScreenIndex() {
    return BlendMode.SCREEN.ordinal();
  }

  public static int getOverlayIndex() {
    return BlendMode.OVERLAY.ordinal();
  }

  public static int getDarkenIndex() {
    return BlendMode.DARKEN.ordinal();
  }

  public static int getLightenIndex() {
    return BlendMode.LIGHTEN.ordinal();
  }

  public static int getColorDodgeIndex() {
    return BlendMode.COLOR_DODGE.ordinal();
  }
}
