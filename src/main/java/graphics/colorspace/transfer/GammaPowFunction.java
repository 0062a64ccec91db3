/*
 * Power-law transfer function for a color space. Variant 0 raises the input to 1/gamma, and any
 * other variant raises it to gamma. Negative inputs are clamped to 0 first, so pow never gets a
 * negative base.
 */
package graphics.colorspace.transfer;

import androidx.compose.ui.graphics.colorspace.DoubleFunction;

public final class GammaPowFunction implements DoubleFunction {
  public final double value;
  public final int variant;

  public GammaPowFunction(double value, int variant) {
    this.value = value;
    this.variant = variant;
  }

  @Override
  public double invoke(double value) {
    switch (variant) {
      case 0: {
        var input = value;
        var gamma = this.value;
        // Example with gamma 2.2 and input 0.5: this branch gives about 0.73, and the other branch
        // gives about 0.22.
        return Math.pow(input < 0.0 ? 0.0 : input, 1.0 / gamma);
      }
      default: {
        var input = value;
        var gamma = this.value;
        return Math.pow(input < 0.0 ? 0.0 : input, gamma);
      }
    }
  }
}
