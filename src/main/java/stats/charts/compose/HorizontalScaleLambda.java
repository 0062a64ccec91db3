/*
 * Captures the modifier, thickness, color and path effect of one DashedHorizontalDivider call so
 * Compose can run that call again. invoke takes the Composer, unboxes and discards its int
 * argument, and calls the divider with the stored values.
 */
package stats.charts.compose;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.PathEffect;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import moe.galraria.aluminium.featuresexp.stats.ui.charts.HorizontalScaleKt;

// Recompose callback that re-invokes the dashed divider composable with the captured arguments
public final class HorizontalScaleLambda implements Function2 {
    public final Modifier $modifier;
    public final float $thickness;
    public final long $color;
    public final PathEffect $pathEffect;
    public final int $$changed;

    /**
     * $$changed is taken from the last argument, i2; the argument before it is not stored.
     */
    public HorizontalScaleLambda(Modifier modifier, float f, long j, PathEffect pathEffect, int i, int i2) {
        this.$modifier = modifier;
        this.$thickness = f;
        this.$color = j;
        this.$pathEffect = pathEffect;
        this.$$changed = i2;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Number) obj2).intValue();
        // The first flag argument comes from the constant 1 through updateChangedFlags, and
        // $$changed follows it unchanged.
        HorizontalScaleKt.DashedHorizontalDivider(this.$modifier, this.$thickness, this.$color, this.$pathEffect, composer, RecomposeScopeImplKt.updateChangedFlags(1), this.$$changed);
        return Unit.INSTANCE;
    }
}
