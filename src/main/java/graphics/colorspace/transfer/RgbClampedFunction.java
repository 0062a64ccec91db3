/*
 * Wraps an Rgb color space's original transfer functions with clamping to channel 0's min and max.
 * Variant 0 applies the OETF and then clamps its output. Any other variant clamps the input first
 * and then applies the EOTF.
 */
package graphics.colorspace.transfer;

import androidx.compose.ui.graphics.colorspace.DoubleFunction;
import androidx.compose.ui.graphics.colorspace.Rgb;

import kotlin.ranges.RangesKt;

public final class RgbClampedFunction implements DoubleFunction {
  public final Rgb rgb;
  public final int variant;

  public RgbClampedFunction(Rgb rgb, int variant) {
    this.rgb = rgb;
    this.variant = variant;
  }

  @Override
  public double invoke(double value) {
    switch (variant) {
      case 0: {
        return RangesKt.coerceIn(rgb.getOetfOrig$ui_graphics_release().invoke(value), rgb.getMinValue(0), rgb.getMaxValue(0));
      }
      default: {
        return rgb.getEotfOrig$ui_graphics_release().invoke(RangesKt.coerceIn(value, rgb.getMinValue(0), rgb.getMaxValue(0)));
      }
    }
  }
}
