/*
 * Captures every argument of one DataStorePreference call so Compose can run that call again.
 * invoke receives the Composer and an int. It unboxes the int and discards it, then calls
 * DataStorePreference with the stored lens, modifier, key, colors, enabled flag and content.
 */
package settings.preference.compose;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import moe.galraria.aluminium.core.data.util.datastore.lens.FocusedImpl;
import moe.galraria.aluminium.features.settings.core.datastore.DataStorePreferenceKt;
import moe.galraria.aluminium.v1.features.settings.core.ui.PreferenceColors;

// Recompose callback that re-invokes the preference composable with the captured arguments
public final class PreferenceContentLambda implements Function2 {
    public final FocusedImpl $lens;
    public final Modifier $modifier;
    public final String $key;
    public final PreferenceColors $colors;
    public final boolean $enabled;
    public final Function2 $content;
    /**
     * Change flags from the original call. invoke sets their lowest bit before passing them
     * through updateChangedFlags.
     */
    public final int $$changed;

    public PreferenceContentLambda(FocusedImpl focusedImpl, Modifier modifier, String str, PreferenceColors preferenceColors, boolean z, Function2 function2, int i) {
        this.$lens = focusedImpl;
        this.$modifier = modifier;
        this.$key = str;
        this.$colors = preferenceColors;
        this.$enabled = z;
        this.$content = function2;
        this.$$changed = i;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Number) obj2).intValue();
        // The final 0 is passed as is; only the captured flags are adjusted.
        DataStorePreferenceKt.DataStorePreference(this.$lens, this.$modifier, this.$key, this.$colors, this.$enabled, this.$content, composer, RecomposeScopeImplKt.updateChangedFlags(this.$$changed | 1), 0);
        return Unit.INSTANCE;
    }
}
