/*
 * Runs RemoteSingleChoicePreference again with the modifier, title, callbacks, colors, option list
 * and state captured in its constructor, shaped as a restart lambda that takes a Composer and an
 * Integer. The Integer argument is only checked to be non-null and then ignored in favour of the
 * two stored flag words.
 */
package app.preferences.compose;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import moe.galraria.aluminium.app.preferences.compose.RemoteComposablesKt;
import moe.galraria.aluminium.app.preferences.core.RemotePreferenceState;
import moe.galraria.aluminium.v1.features.settings.core.ui.PreferenceColors;

public final class RemoteOptionsContent implements Function2 {
                public final Modifier modifier;
    public final String title;
    public final Function1 onChange;
    public final PreferenceColors colors;
    public final List options;
    public final Function1 onSelected;
    public final RemotePreferenceState state;
    public final int changed;
    public final int extraChanged;

        public RemoteOptionsContent(Modifier modifier,
                                    String title,
                                    Function1 onChange,
                                    PreferenceColors colors,
                                    List options,
                                    Function1 onSelected,
                                    RemotePreferenceState state,
                                    int i,
                                    int i3) {
            this.modifier = modifier;
            this.title = title;
            this.onChange = onChange;
            this.colors = colors;
            this.options = options;
            this.onSelected = onSelected;
            this.state = state;
            this.changed = i;
            // Kept as given and passed straight through as the last argument of
            // RemoteSingleChoicePreference.
            this.extraChanged = i3;
        }

    @Override
        public final Object invoke(Object o, Object o2) {
            Composer composer = (Composer) o;
            ((Integer) o2).getClass();

            // Forces the lowest bit on; stored flags of 8 become updateChangedFlags(9).
            final int var = RecomposeScopeImplKt.updateChangedFlags(changed | 1);

            // The callbacks are passed in the order they were captured: onChange before colors,
            // onSelected after options.
            RemoteComposablesKt.RemoteSingleChoicePreference(modifier, title, onChange, colors, options, onSelected,
                    state, composer, var, extraChanged);

            return Unit.INSTANCE;
    }
    }
