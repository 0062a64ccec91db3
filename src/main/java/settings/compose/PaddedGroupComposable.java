/*
 * Replays one PreferenceContainer call through ComposeBridge with a stored modifier, color,
 * elevation, padding and content, each time it is invoked with a Composer and an Integer.
 */
package settings.compose;

import androidx.compose.foundation.layout.PaddingValues;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.ui.Modifier;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import moe.galraria.aluminium.v1.features.settings.core.ui.PreferencesKt;

public final class PaddedGroupComposable implements Function2 {
    public final float elevation;
    public final PaddingValues padding;
    public final ComposableLambda content;
    public final Modifier modifier;
    /**
     * The color stays a raw long and is handed on unchanged.
     */
    public final long color;
    public final int changed;

    public PaddedGroupComposable(Modifier modifier, long j, float f, PaddingValues paddingValues, ComposableLambda composableLambdaImpl, int i) {
        this.modifier = modifier;
        this.color = j;
        this.elevation = f;
        this.padding = paddingValues;
        this.content = composableLambdaImpl;
        this.changed = i;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Integer) obj2).intValue();
        // Only changed is adjusted, by setting bit 0 before updateChangedFlags, e.g. 0 becomes 1;
        // the Integer argument only needs to be a non-null Integer.
        ComposeBridge.PreferenceContainer(this.modifier, this.color, this.elevation, this.padding, this.content, composer, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
        return Unit.INSTANCE;
    }
}
