/*
 * Converts an ARGB color to CAM16 hue and chroma under the fixed default viewing conditions. The
 * channels are linearized and mapped to XYZ, then adapted through the CAT16 matrix and the
 * per-channel rgbD gains. They are compressed into cone responses and combined into opponent
 * components, from which hue, lightness and chroma follow. Only hue and chroma are kept; lightness
 * serves only to scale chroma.
 */
package moe.galraria.materialcolor.hct;

import moe.galraria.materialcolor.utils.ColorUtils;

public final class Cam16 {
    /**
     * ViewingConditions also applies this table to the white point, so colors and white are
     * adapted in the same cone space.
     */
    public static final double[][] cat16Matrix = new double[][] {
        {0.401288, 0.650173, -0.051461},
        {-0.250268, 1.204414, 0.045854},
        {-0.002079, 0.048952, 0.953127}
    };

    public final double hue;
    public final double chroma;

    public Cam16(double hue, double chroma) {
        this.hue = hue;
        this.chroma = chroma;
    }

    public static Cam16 fromInt(int argb) {
        ViewingConditions viewingConditions = ViewingConditions.DEFAULT;

        // Convert the color to XYZ.
        double x;
        double y;
        double z;
        {
            // Each mask keeps one 8-bit channel, shifted down to 0..255, and the alpha bits are
            // ignored.
            double r = ColorUtils.linearizeChannel((argb & 0xff0000) >> 16);
            double g = ColorUtils.linearizeChannel((argb & 0x00ff00) >> 8);
            double b = ColorUtils.linearizeChannel((argb & 0x0000ff));

            x = 0.41233895 * r + 0.35762064 * g + 0.18051042 * b;
            y = 0.2126 * r + 0.7152 * g + 0.0722 * b;
            z = 0.01932141 * r + 0.11916382 * g + 0.95034478 * b;
        }

        // Apply the CAT16 chromatic adaptation, then the photoreceptor
        // response compression.
        double rC = x * cat16Matrix[0][0] + y * cat16Matrix[0][1] + z * cat16Matrix[0][2];
        double gC = x * cat16Matrix[1][0] + y * cat16Matrix[1][1] + z * cat16Matrix[1][2];
        double bC = x * cat16Matrix[2][0] + y * cat16Matrix[2][1] + z * cat16Matrix[2][2];

        double rD = viewingConditions.rgbD[0] * rC;
        double gD = viewingConditions.rgbD[1] * gC;
        double bD = viewingConditions.rgbD[2] * bC;

        // abs keeps the base of pow non-negative, since a negative base with a fractional exponent
        // gives NaN; signum restores the sign on the next lines.
        double rAF = Math.pow((viewingConditions.fl * Math.abs(rD)) / 100.0, 0.42);
        double gAF = Math.pow((viewingConditions.fl * Math.abs(gD)) / 100.0, 0.42);
        double bAF = Math.pow((viewingConditions.fl * Math.abs(bD)) / 100.0, 0.42);

        // Each response stays below 400 in magnitude because rAF/(rAF+27.13) is below 1; a zero
        // input stays zero through signum.
        double rA = (Math.signum(rD) * 400.0 * rAF) / (rAF + 27.13);
        double gA = (Math.signum(gD) * 400.0 * gAF) / (gAF + 27.13);
        double bA = (Math.signum(bD) * 400.0 * bAF) / (bAF + 27.13);

        // redness-greenness
        double a = (11.0 * rA + -12.0 * gA + bA) / 11.0;
        // yellowness-blueness
        double b = (rA + gA - 2.0 * bA) / 9.0;
        // auxiliary components
        double u = (20.0 * rA + 20.0 * gA + 21.0 * bA) / 20.0;
        double p2 = (40.0 * rA + 20.0 * gA + bA) / 20.0;

        // hue
        double atan2 = Math.atan2(b, a);
        // atan2 gives -180..180 degrees, and negatives are shifted up; for example -90 becomes
        // 270, so hue lies in [0, 360).
        double atanDegrees = Math.toDegrees(atan2);
        double hue =
            atanDegrees < 0 ? atanDegrees + 360.0 : atanDegrees >= 360 ? atanDegrees - 360.0 : atanDegrees;

        // achromatic response to color
        double ac = p2 * viewingConditions.nbb;

        // CAM16 lightness
        double j = 100.0 * Math.pow(ac / viewingConditions.aw, viewingConditions.c * viewingConditions.z);

        // CAM16 chroma
        double huePrime = (hue < 20.14) ? hue + 360 : hue;
        double eHue = 0.25 * (Math.cos(Math.toRadians(huePrime) + 2.0) + 3.8);
        double p1 = 50000.0 / 13.0 * eHue * viewingConditions.nc * viewingConditions.ncb;
        // If a and b are both 0, hypot is 0, so t, alpha and chroma are 0, and hue comes out as
        // atan2(0, 0) = 0.
        double t = p1 * Math.hypot(a, b) / (u + 0.305);
        double alpha = Math.pow(t, 0.9) * Math.pow(1.64 - Math.pow(0.29, viewingConditions.backgroundLuminance), 0.73);
        // Lightness enters only here, scaling chroma by the square root of j/100.
        double c = alpha * Math.sqrt(j / 100.0);

        return new Cam16(hue, c);
    }
}
