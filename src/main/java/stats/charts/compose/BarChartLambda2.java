/*
 * Captures every argument of one BarChart call, including the dataset, scale, config and four
 * label or legend lambdas, so Compose can run that call again. invoke takes the Composer and an
 * int. It unboxes the int and discards it, then calls BarChart in the same argument order.
 */
package stats.charts.compose;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.functions.Function4;

import moe.galraria.aluminium.featuresexp.stats.ui.charts.BarChartConfig;
import moe.galraria.aluminium.featuresexp.stats.ui.charts.BarChartKt;
import moe.galraria.aluminium.featuresexp.stats.ui.charts.Dataset;
import moe.galraria.aluminium.featuresexp.stats.ui.charts.Scale;

// Recompose callback that re-invokes the bar chart composable with the captured arguments
public final class BarChartLambda2 implements Function2 {
    public final Dataset $dataset;
    public final Scale $scale;
    public final Modifier $modifier;
    public final BarChartConfig $config;
    public final Function3 $xLabel;
    public final Function3 $yLabel;
    public final Function4 $barLabel;
    public final Function4 $legend;
    public final int $$changed;
    /**
     * Second flag word, forwarded unchanged as BarChart's last argument.
     */
    public final int $$changed1;

    /**
     * Order matters: the two Function3 values become the x and y labels, and the two Function4
     * values become the bar label and the legend.
     */
    public BarChartLambda2(Dataset dataset, Scale scale, Modifier modifier, BarChartConfig barChartConfig, Function3 function3, Function3 function32, Function4 function33, Function4 function34, int i, int i2) {
        this.$dataset = dataset;
        this.$scale = scale;
        this.$modifier = modifier;
        this.$config = barChartConfig;
        this.$xLabel = function3;
        this.$yLabel = function32;
        this.$barLabel = function33;
        this.$legend = function34;
        this.$$changed = i;
        this.$$changed1 = i2;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Number) obj2).intValue();
        // Only $$changed gets its lowest bit set and goes through updateChangedFlags; $$changed1
        // is passed raw.
        BarChartKt.BarChart(this.$dataset, this.$scale, this.$modifier, this.$config, this.$xLabel, this.$yLabel, this.$barLabel, this.$legend, composer, RecomposeScopeImplKt.updateChangedFlags(this.$$changed | 1), this.$$changed1);
        return Unit.INSTANCE;
    }
}
