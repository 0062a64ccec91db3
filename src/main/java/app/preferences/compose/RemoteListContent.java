/*
 * Runs RemoteMultiChoicePreference again with the modifier, title, colors, item list, two
 * callbacks and state captured in its constructor, as a restart lambda taking a Composer and an
 * Integer. Only the stored flags shape the call; the Integer argument is checked only to be
 * non-null.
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

public final class RemoteListContent implements Function2 {

            public RemoteListContent(Modifier modifier,
                                     String title,
                                     PreferenceColors colors,
                                     List items,
                                     Function1 onSelect,
                                     Function1 onChange,
                                     RemotePreferenceState state,
                                     int i) {
            this.modifier = modifier;
            this.title = title;
            this.colors = colors;
            this.items = items;
            this.onSelect = onSelect;
            this.onChange = onChange;
            this.state = state;
            // Stored unchanged here; the lowest bit is set only when invoke runs.
            this.changed = i;
        }

                public final Modifier modifier;
    public final String title;
    public final PreferenceColors colors;
    public final List items;
    public final Function1 onSelect;
    public final Function1 onChange;
    public final RemotePreferenceState state;
    public final int changed;

    @Override
    public final Object invoke(Object o, Object o2) {
        Composer composer = (Composer) o;
        ((Integer) o2).getClass();

        // For stored flags of 6 this calls updateChangedFlags(7), so the lowest bit is always set.
        final int var = RecomposeScopeImplKt.updateChangedFlags(changed | 1);

        // The default-argument mask is fixed at 0, unlike the other restart lambdas here that pass
        // a stored second word.
        RemoteComposablesKt.RemoteMultiChoicePreference(modifier, title, colors, items, onSelect, onChange, state,
                composer, var, 0);

        return Unit.INSTANCE;
    }
    }
