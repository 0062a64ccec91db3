/*
 * Replays one of two composables from three untyped stored objects. Kind 0 calls PreferenceGroup
 * with two strings and an array of Function2 items; any other kind calls ScaleLabels with a Scale,
 * a Modifier and a Function3.
 */
package settings.compose;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

import moe.galraria.aluminium.featuresexp.stats.ui.charts.HorizontalScaleKt;
import moe.galraria.aluminium.featuresexp.stats.ui.charts.Scale;
import moe.galraria.aluminium.v1.features.settings.core.ui.PreferenceGroupKt;

public final class ScaleOrGroupComposable implements Function2 {
    public final int kind;
    /**
     * first, second and third only get their types when cast inside invoke, so a mismatch with
     * kind fails there with ClassCastException, not at construction.
     */
    public final Object first;
    public final Object second;
    public final Object third;
    public final int changed;

    public ScaleOrGroupComposable(Object first, Object second, Object third, int i, int i2) {
        this.kind = i2;
        this.first = first;
        this.second = second;
        this.third = third;
        this.changed = i;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        switch (this.kind) {
            case 0:
                String str = (String) this.first;
                String str2 = (String) this.second;
                Function2[] function2Arr = (Function2[]) this.third;
                Composer composer = (Composer) obj;
                ((Integer) obj2).getClass();
                PreferenceGroupKt.PreferenceGroup(str, str2, function2Arr, composer, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
                return Unit.INSTANCE;
        }
        ((Integer) obj2).getClass();
        // Both paths set bit 0 of changed before updateChangedFlags, e.g. 2 becomes 3.
        HorizontalScaleKt.ScaleLabels((Scale) this.first, (Modifier) this.second, (Function3) this.third, (Composer) obj, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
        return Unit.INSTANCE;
    }
}
