/*
 * Runs RemoteAbstractPreference again with the modifier, title, callback, colors, state and
 * content slot captured in its constructor, shaped as a restart lambda that takes a Composer and
 * an Integer. Both flag words it passes are constants, so nothing about earlier calls reaches the
 * redrawn preference.
 */
package app.preferences.compose;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import moe.galraria.aluminium.app.preferences.compose.RemoteComposablesKt;
import moe.galraria.aluminium.app.preferences.core.RemotePreferenceState;
import moe.galraria.aluminium.v1.features.settings.core.ui.PreferenceColors;

public final class RemotePreferenceContent implements Function2 {
            public final Modifier modifier;
    public final String title;
    public final Function2 content;
    public final PreferenceColors colors;
    public final Function1 onValueChange;
    public final RemotePreferenceState state;

        public RemotePreferenceContent(Modifier modifier,
                                   String title,
                                   Function1 onValueChange,
                                   PreferenceColors colors,
                                   RemotePreferenceState state,
                                   Function2 content, int i) {
            // The trailing int argument is not stored; nothing in this class reads it.
            this.modifier = modifier;
            this.title = title;
            this.onValueChange = onValueChange;
            this.colors = colors;
            this.state = state;
            this.content = content;
        }

    @Override
        public final Object invoke(Object o, Object o1) {
        Composer composer = (Composer) o;
        ((Integer) o1).getClass();
        // Uses a constant 1 rather than stored flags, so each run passes the same flags whatever
        // the caller gave.
        final int var = RecomposeScopeImplKt.updateChangedFlags(1);
        RemoteComposablesKt.RemoteAbstractPreference(modifier, title, onValueChange, colors,
                state, content, composer, var, 0);

        return Unit.INSTANCE;
    }
    }
