/*
 * Captures the box scope, sizes, data slice and color of one Bars call so Compose can run that
 * call again. invoke takes the Composer, unboxes and discards its int argument, and calls Bars
 * with the stored values.
 */
package stats.charts.compose;

import androidx.compose.foundation.layout.BoxScope;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import moe.galraria.aluminium.featuresexp.stats.ui.charts.BarChartKt;
import moe.galraria.aluminium.featuresexp.stats.ui.charts.DataSlice;

// Recompose callback that re-invokes the bars composable with the captured arguments
public final class BarChartSliceLambda implements Function2 {
    public final BoxScope $this_Bars;
    public final float $maxHeight;
    public final float $columnWidth;
    public final float $barWidth;
    public final DataSlice $slice;
    /**
     * Color packed into a long, as Compose passes colors.
     */
    public final long $color;

    /**
     * The trailing int is not kept in any field.
     */
    public BarChartSliceLambda(BoxScope boxScope, float f, float f2, float f3, DataSlice dataSlice, long j, int i) {
        this.$this_Bars = boxScope;
        this.$maxHeight = f;
        this.$columnWidth = f2;
        this.$barWidth = f3;
        this.$slice = dataSlice;
        this.$color = j;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Number) obj2).intValue();
        // The flags come from the constant 7 passed through updateChangedFlags, not from any
        // captured value.
        BarChartKt.Bars(this.$this_Bars, this.$maxHeight, this.$columnWidth, this.$barWidth, this.$slice, this.$color, composer, RecomposeScopeImplKt.updateChangedFlags(7));
        return Unit.INSTANCE;
    }
}
