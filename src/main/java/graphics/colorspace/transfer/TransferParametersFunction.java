/*
 * Evaluates a piecewise parametric transfer curve from a TransferParameters set. Variants 2 and 3
 * evaluate the curve, and variants 0 and 1 invert it. Variants 1 and 3 also apply the e and f
 * offsets.
 */
package graphics.colorspace.transfer;

import androidx.compose.ui.graphics.colorspace.DoubleFunction;
import androidx.compose.ui.graphics.colorspace.TransferParameters;

public final class TransferParametersFunction implements DoubleFunction {
  public final TransferParameters parameters;
  public final int variant;

  public TransferParametersFunction(TransferParameters parameters, int variant) {
    this.parameters = parameters;
    this.variant = variant;
  }

  @Override
  public double invoke(double value) {
    var input = value;
    switch (variant) {
      case 0: {
        var params = this.parameters;
        double gamma = params.getGamma(), a = params.getA(), b = params.getB(), c = params.getC(), d = params.getD();
        // The breakpoint d*c is the linear segment's output at d. Inputs below it undo y = c*x by
        // dividing by c, and inputs above it invert the power segment.
        return input >= d * c ? (Math.pow(input, 1.0 / gamma) - b) / a : input / c;
      }
      case 1: {
        var params = this.parameters;
        double gamma = params.getGamma(), a = params.getA(), b = params.getB(), c = params.getC(), d = params.getD(), e = params.getE(), f = params.getF();
        // Works as variant 0, but first removes the e or f offset that the curve in the default
        // branch adds.
        return input >= d * c ? (Math.pow(input - e, 1.0 / gamma) - b) / a : (input - f) / c;
      }
      case 2: {
        var params = this.parameters;
        double gamma = params.getGamma(), a = params.getA(), b = params.getB(), c = params.getC(), d = params.getD();
        // Example with gamma 2, a 1, b 0, c 0.5 and d 0.1: input 0.5 is at least d and gives 0.25,
        // while input 0.05 takes the linear branch and gives 0.025.
        return input >= d ? Math.pow(a * input + b, gamma) : input * c;
      }
      default: {
        var params = this.parameters;
        double gamma = params.getGamma(), a = params.getA(), b = params.getB(), c = params.getC(), d = params.getD(), e = params.getE(), f = params.getF();
        // Same as variant 2, plus offset e on the power segment and offset f on the linear one.
        return input >= d ? Math.pow(a * input + b, gamma) + e : c * input + f;
      }
    }
  }
}
