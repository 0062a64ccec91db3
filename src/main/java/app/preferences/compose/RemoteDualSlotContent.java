/*
 * Runs RemoteSwitchPreference again with arguments captured in its constructor, in the shape of a
 * Compose restart lambda that takes a Composer and an Integer. The incoming flags value is only
 * checked to be a non-null Integer and then ignored.
 */
package app.preferences.compose;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import moe.galraria.aluminium.app.preferences.compose.RemoteComposablesKt;
import moe.galraria.aluminium.app.preferences.core.RemotePreferenceState;
import moe.galraria.aluminium.v1.features.settings.core.ui.PreferenceColors;

public final class RemoteDualSlotContent implements Function2 {
    public final Modifier modifier;
    public final Function2 leading, trailing;
    public final PreferenceColors colors;
    public final RemotePreferenceState state;
    public final int changed;
    public final int extraChanged;

    public RemoteDualSlotContent(Modifier modifier,
                                 Function2 leading,
                                 Function2 trailing,
                                 PreferenceColors colors,
                                 RemotePreferenceState state,
                                 int i, int i2) {

        this.modifier = modifier;
        this.leading = leading;
        this.trailing = trailing;
        this.colors = colors;
        this.state = state;
        this.changed = i;
        this.extraChanged = i2;
    }

    @Override
    public final Object invoke(Object o, Object o1) {
        Composer composer = (Composer) o;
        ((Integer) o1).getClass();

        // Sets the lowest bit of the stored flags before passing them on; for stored flags of 4
        // this calls updateChangedFlags(5).
        final int var = RecomposeScopeImplKt.updateChangedFlags(changed | 1);

        // The second flag word is passed on unchanged.
        RemoteComposablesKt.RemoteSwitchPreference(modifier, leading, trailing, colors, state, composer,
                var, extraChanged);

        return Unit.INSTANCE;
    }
}
