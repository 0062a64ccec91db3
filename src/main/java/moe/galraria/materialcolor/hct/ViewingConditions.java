/*
 * Holds precomputed CAM16 viewing parameters. make() builds DEFAULT once when the class loads,
 * from the D65 white point, a background at L* 50 and the adapting luminance derived from it;
 * Cam16.fromInt reads those fields on every conversion. The constructor only stores values, so any
 * other instance needs parameters that agree with one another.
 */
package moe.galraria.materialcolor.hct;

import moe.galraria.materialcolor.utils.ColorUtils;

public final class ViewingConditions {
    public static final ViewingConditions DEFAULT = make();
    public final double aw; // achromatic response to white
    public final double backgroundLuminance;
    public final double nbb, ncb, c, nc, fl, fLRoot, z;
    /**
     * These per-channel gains multiply the cone responses in Cam16.fromInt; the constructor stores
     * the array reference without copying it.
     */
    public final double[] rgbD;

    /**
     * The arguments are stored without checks; the first lands in backgroundLuminance, which
     * make() fills with n, and Cam16 uses it as the exponent in 0.29 raised to that power.
     */
    public ViewingConditions(
        double backgroundLuminance,
        double aw,
        double nbb,
        double ncb,
        double c,
        double nc,
        double[] rgbD,
        double fl,
        double fLRoot,
        double z
    ) {
        this.backgroundLuminance = backgroundLuminance;
        this.aw = aw;
        this.nbb = nbb;
        this.ncb = ncb;
        this.c = c;
        this.nc = nc;
        this.rgbD = rgbD;
        this.fl = fl;
        this.fLRoot = fLRoot;
        this.z = z;

    }
    
    private static ViewingConditions make() {
        // Copying the values into a fresh array means ColorUtils' table is only read.
        double[] whitePoint = {
            ColorUtils.whitePointD65[0], ColorUtils.whitePointD65[1], ColorUtils.whitePointD65[2]
        };

        // Y of a background at L* 50.
        double backgroundY = ColorUtils.labFInverse(0.5689655172413793) * 100.0;
        // Adapting luminance: 200 / pi times the background Y, divided by 100.
        double adaptingLuminance = 63.66197723675813 * backgroundY / 100.0;

        // Transform white point XYZ to 'cone'/'rgb' responses
        double[][] matrix = Cam16.cat16Matrix;
        double[] scaledDiscountAssumingCompleteChromaticAdaptation = {
            whitePoint[0] * matrix[0][0] + whitePoint[1] * matrix[0][1] + whitePoint[2] * matrix[0][2],
            whitePoint[0] * matrix[1][0] + whitePoint[1] * matrix[1][1] + whitePoint[2] * matrix[1][2],
            whitePoint[0] * matrix[2][0] + whitePoint[1] * matrix[2][1] + whitePoint[2] * matrix[2][2]
        };

        // Degree of adaptation, clamped to [0, 1].
        double d = 1.0 - (1 / 3.6) * Math.exp((-adaptingLuminance - 42) / 92);

        if (d > 1.0) {
            d = 1.0;
        } else if (d < 0.0) {
            d = 0.0;
        }
        // Each gain blends full adaptation (100 over the white's cone response) with none (1.0) by
        // d; with d = 1 the white's adapted response is exactly 100 on each channel.
        double[] rgbD = new double[] {100.0 / scaledDiscountAssumingCompleteChromaticAdaptation[0] * d + 1.0 - d,
            100.0 / scaledDiscountAssumingCompleteChromaticAdaptation[1] * d + 1.0 - d,
            100.0 / scaledDiscountAssumingCompleteChromaticAdaptation[2] * d + 1.0 - d};

        // Luminance-level adaptation factor
        double k = 1.0 / (5.0 * adaptingLuminance + 1.0);
        double k4 = k * k * k * k;
        double k4F = 1.0 - k4;
        double fl = k4 * adaptingLuminance + 0.1 * k4F * k4F * Math.cbrt(5.0 * adaptingLuminance);

        // n is the background Y relative to white Y; it sets z, which is used in the lightness
        // exponent, and nbb, which ncb copies.
        double n = backgroundY / whitePoint[1];
        double z = 1.48 + Math.sqrt(n);
        double nbb = 0.725 / Math.pow(n, 0.2);
        double ncb = nbb;

        // The adapted white goes through the same compression as Cam16.fromInt, without a signum
        // term.
        double[] rgbAFactors = {
            Math.pow((fl * rgbD[0] * scaledDiscountAssumingCompleteChromaticAdaptation[0]) / 100.0, 0.42),
            Math.pow((fl * rgbD[1] * scaledDiscountAssumingCompleteChromaticAdaptation[1]) / 100.0, 0.42),
            Math.pow((fl * rgbD[2] * scaledDiscountAssumingCompleteChromaticAdaptation[2]) / 100.0, 0.42)
        };
        double[] rgbA = {
            (400.0 * rgbAFactors[0]) / (rgbAFactors[0] + 27.13), (400.0 * rgbAFactors[1]) / (rgbAFactors[1] + 27.13),
            (400.0 * rgbAFactors[2]) / (rgbAFactors[2] + 27.13)
        };
        // This matches the achromatic response in Cam16.fromInt, since p2*nbb there equals (2rA +
        // gA + 0.05bA)*nbb; the white point therefore gives ac/aw = 1 and lightness 100.
        double aw = (2.0 * rgbA[0] + rgbA[1] + 0.05 * rgbA[2]) * nbb;

        // c and nc are fixed literals here, and fLRoot is the fourth root of fl.
        return new ViewingConditions(n, aw, nbb, ncb, 0.69, 1.0, rgbD, fl, Math.pow(fl, 0.25), z);
    }
}
