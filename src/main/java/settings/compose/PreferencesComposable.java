/*
 * Draws StringResourceText for a stored int each time it is invoked with a Composer and an
 * Integer.
 */
package settings.compose;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import moe.galraria.aluminium.v1.features.settings.core.ui.PreferencesKt;

public final class PreferencesComposable implements Function2 {
    public final int value;

    public PreferencesComposable(int i, int i2) {
        this.value = i;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Integer) obj2).intValue();
        // The flags are the fixed value 7 passed through updateChangedFlags rather than taken from
        // a field, so every call passes the same flags.
        PreferencesKt.StringResourceText(this.value, composer, RecomposeScopeImplKt.updateChangedFlags(7));
        return Unit.INSTANCE;
    }
}
