/*
 * Replays one PreferenceItem call with stored content, modifier, enabled state, title, leading and
 * trailing slots, colors, padding and click action, each time it is invoked with a Composer and an
 * Integer, and returns Unit.
 */
package settings.compose;

import androidx.compose.foundation.layout.PaddingValues;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import moe.galraria.aluminium.v1.features.settings.core.ui.PreferenceColors;
import moe.galraria.aluminium.v1.features.settings.core.ui.PreferencesKt;

public final class PreferencesComposable2 implements Function2 {
    public final int changed;
    public final PreferenceColors colors;
    public final Function2 content;
    public final int defaultFlags;
    public final boolean enabled;
    public final Function0 onClick;
    public final Modifier modifier;
    public final Function2 leading;
    public final PaddingValues padding;
    public final String title;
    public final Function2 trailing;

    /**
     * The arguments come in PreferenceItem's own order, content first and modifier second, then
     * the two flag ints; mixing up the three Function2 slots would still compile but put content
     * in the wrong slot.
     */
    public PreferencesComposable2(Function2 function2, Modifier modifier, boolean z, String str, Function2 function22, Function2 function23, PreferenceColors preferenceColors, PaddingValues paddingValues, Function0 function0, int i, int i2) {
        this.content = function2;
        this.modifier = modifier;
        this.enabled = z;
        this.title = str;
        this.leading = function22;
        this.trailing = function23;
        this.colors = preferenceColors;
        this.padding = paddingValues;
        this.onClick = function0;
        this.changed = i;
        this.defaultFlags = i2;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Integer) obj2).intValue();
        // changed gets bit 0 set before updateChangedFlags, e.g. 4 becomes 5; defaultFlags is
        // passed unchanged after it.
        int i = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
        PreferencesKt.PreferenceItem(this.content, this.modifier, this.enabled, this.title, this.leading, this.trailing, this.colors, this.padding, this.onClick, composer, i, this.defaultFlags);
        return Unit.INSTANCE;
    }
}
