/*
 * Maps an animation fraction to eased progress, using one of five curves chosen by the kind passed
 * at construction. Kind 0 is a two-part Bezier, 1 returns the input unchanged, 2 is a cosine
 * ease-in-out, 3 is a quadratic ease-in, and any other kind takes the quadratic ease-out.
 */
package app.anim.easing;

import androidx.compose.animation.core.CubicBezierEasing;
import androidx.compose.animation.core.Easing;
import androidx.compose.animation.core.EasingKt;
import androidx.compose.animation.graphics.res.AnimatorResources_androidKt;

public final class EasingCurve implements Easing {
    public final int kind;

    public EasingCurve(int kind) {
        this.kind = kind;
    }

    @Override // androidx.compose.animation.core.Easing
    public final float transform(float fraction) {
        switch (this.kind) {
            case 0:
                // Two-stage curve: the first sixth reaches 0.4, the rest eases out to 1.0
                CubicBezierEasing cubicBezierEasing = new CubicBezierEasing(0.3f, 0.0f, 0.8f, 0.15f);
                CubicBezierEasing cubicBezierEasing2 = new CubicBezierEasing(0.05f, 0.7f, 0.1f, 1.0f);
                // The parts meet at 0.4 because the first Bezier ends at 1 and is scaled by 0.4.
                // At fraction 1 the second part gives 0.4 + 0.6 = 1.0.
                return fraction < 0.166666f ? 0.4f * cubicBezierEasing.transform(fraction / 0.166666f) : fraction == 0.166666f ? 0.4f : 0.4f + (cubicBezierEasing2.transform((fraction - 0.166666f) / 0.833334f) * 0.6f);
            case 1:
                Easing cubicBezierEasing3 = EasingKt.getLinearEasing();
                return fraction;
            case 2:
                Easing easingCurve = AnimatorResources_androidKt.getAccelerateDecelerateEasing();
                // Fraction 0 gives cos(pi)/2 + 0.5 = 0, fraction 0.5 gives 0.5, and fraction 1
                // gives 1.
                return (float) (Math.cos((fraction + 1) * 3.141592653589793) / 2.0f + 0.5f);
            case 3:
                Easing easingCurve2 = AnimatorResources_androidKt.getAccelerateEasing();
                return fraction * fraction;
            default:
                Easing easingCurve3 = AnimatorResources_androidKt.getDecelerateEasing();
                // For example, fraction 0.5 gives 1 - 0.25 = 0.75.
                return 1.0f - ((1.0f - fraction) * (1.0f - fraction));
        }
    }
}
