/*
 * Converts between 8-bit sRGB channels and linear values on a 0–100 scale, and derives CIE L* from
 * an ARGB color. lstarFromArgb linearizes each channel and maps it to XYZ through rgbToXyz via
 * MathUtils.multiply. It then passes Y/100 through labF, the CIE Lab companding function.
 */
package moe.galraria.materialcolor.utils;

public abstract class ColorUtils {
   /**
    * Rows give X, Y and Z from linear R, G, B on the same 0–100 scale. lstarFromArgb reads only
    * the Y row's result.
    */
   public static final double[][] rgbToXyz =  new double[][]{
         {0.41233895, 0.35762064, 0.18051042},
         {0.2126, 0.7152, 0.0722},
         {0.01932141, 0.11916382, 0.95034478}
   };
   public static final double[][] xyzToRgb =  new double[][]{
         {3.2413774792388685, -1.5376652402851851, -0.49885366846268053},
         {-0.9691452513005321, 1.8758853451067872, 0.04156585616912061},
         {0.05562093689691305, -0.20395524564742123, 1.0571799111220335}
   };
   public static final double[] whitePointD65 = new double[]{95.047, 100.0, 108.883};

   public static int argb(int red, int green, int blue) {
      // Alpha is forced to 0xff, and each channel is masked to 8 bits, so 256 becomes 0.
      return (red & 0xff) << 16 | 0xff000000 | (green & 0xff) << 8 | blue & 0xff;
   }
   
   /**
    * Expects a linear value on the 0–100 scale. For example, 100 becomes 1.0 and then 255, and any
    * out-of-range result is clamped to 0..255.
    */
   public static int linearToChannel(double value) {
      value = value / 100.0;
      double v;
      if (value <= 0.0031308) {
         v = 12.92 * value;
      } else {
         v = 1.055 * Math.pow(value, 1.0 / 2.4) - 0.055;
      }
      
      int result = (int) Math.round(v * 255.0);
      if (result < 0) {
         return 0;
      } else if (result > 255) {
         return 255;
      } else {
         return result;
      }
   }
   
   public static double labF(double x) {
      double k = 24389.0 / 27.0;
      // The threshold is the CIE epsilon (6/29)^3. Below it, a linear segment replaces the cube
      // root.
      if (x > 0.008856451679035631) {
         return Math.pow(x, 1.0/3);
      } else {
         return (k * x + 16.0) / 116.0;
      }
   }
   
   public static double labFInverse(double x) {
      double k = 24389.0 / 27.0;
      double x3 = x * x * x;
      // The cube is compared against the same epsilon, so this inverts labF on both branches.
      if (x3 > 0.008856451679035631) {
         return x3;
      } else {
         return (116.0 * x - 16.0) / k;
      }
   }
   
   public static double linearizeChannel(int value) {
      double normalized = value / 255.0;
      double v;
      if (normalized <= 0.040449936) {
         v = normalized / 12.92;
      } else {
         v = Math.pow((normalized + 0.055) / 1.055, 2.4);
      }
      
      // Inverse of linearToChannel: 0 maps to 0.0 and 255 maps to 100.0.
      return v * 100.0;
   }
   
   public static double lstarFromArgb(int argb) {
      double linR = linearizeChannel(argb >> 16 & 0xff);
      double linG = linearizeChannel(argb >> 8 & 0xff);
      double linB = linearizeChannel(argb & 0xff);
      
      double[] xyzPt = MathUtils.multiply(new double[]{linR, linG, linB}, rgbToXyz);
      double y = xyzPt[1] / 100.0;
      double fY = labF(y);
      // White gives y = 1, fY = 1 and L* = 100. Black gives fY = 16/116 and L* = 0.
      double v = 116 * fY - 16;
      return v;
   }
}
