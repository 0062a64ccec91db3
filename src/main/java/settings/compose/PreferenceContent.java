/*
 * Holds the arguments of one preference composable so Compose can replay it as a function of a
 * composer and changed flags. kind chooses which composable is replayed. The constructor taking
 * PaddingValues sets 0, which calls RadioPreference. Any other value, including the 1 set by the
 * constructor taking a trailing Function2, calls SwitchPreference. The shared extra field carries
 * the padding for the radio form and the trailing content for the switch form, so it must match
 * kind.
 */
package settings.compose;

import androidx.compose.foundation.layout.PaddingValues;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import moe.galraria.aluminium.v1.features.settings.core.ui.PreferenceColors;
import moe.galraria.aluminium.v1.features.settings.core.ui.RadioPreferenceKt;
import moe.galraria.aluminium.v1.features.settings.core.ui.SwitchPreferenceKt;

public final class PreferenceContent implements Function2 {
    public final int kind;
    public final Function2 content;
    public final Modifier modifier;
    public final boolean checked;
    public final boolean enabled;
    public final String title;
    /**
     * Typed as Object because its meaning depends on kind. invoke casts it back, and a mismatch
     * throws ClassCastException.
     */
    public final Object extra;
    public final PreferenceColors colors;
    public final Function0 onClick;
    public final Function1 onCheckedChange;
    /**
     * Both flag words are stored as given. Only changed is transformed, in invoke, before being
     * passed on; defaultBits goes to the composable unchanged.
     */
    public final int changed;
    public final int defaultBits;

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        switch (this.kind) {
            default: {
                Function2 trailing = (Function2) this.extra;
                Composer composer = (Composer) composerArg;
                ((Integer) changedArg).intValue();
                // The stored flags get bit 0 set and go through updateChangedFlags. The result,
                // not changedArg, is what the composable receives.
                int flags = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
                SwitchPreferenceKt.SwitchPreference(this.content, this.modifier, this.checked, this.enabled, this.title,
                        trailing, this.colors, this.onClick, this.onCheckedChange, composer, flags, this.defaultBits);
                return Unit.INSTANCE;
            }
            case 0: {
                PaddingValues paddingValues = (PaddingValues) this.extra;
                Composer composer = (Composer) composerArg;
                ((Integer) changedArg).intValue();
                int flags = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
                // The argument order differs from the switch call: here colors come before the
                // padding, while the switch call puts the trailing content before colors.
                RadioPreferenceKt.RadioPreference(this.content, this.modifier, this.checked, this.enabled, this.title,
                        this.colors, paddingValues, this.onClick, this.onCheckedChange, composer, flags, this.defaultBits);
                return Unit.INSTANCE;
            }
        }
    }

    public PreferenceContent(Function2 content, Modifier modifier, boolean checked, boolean enabled, String title,
            PreferenceColors colors, PaddingValues paddingValues, Function0 onClick, Function1 onCheckedChange,
            int changed, int defaultBits) {
        this.kind = 0;
        this.content = content;
        this.modifier = modifier;
        this.checked = checked;
        this.enabled = enabled;
        this.title = title;
        this.colors = colors;
        this.extra = paddingValues;
        this.onClick = onClick;
        this.onCheckedChange = onCheckedChange;
        this.changed = changed;
        this.defaultBits = defaultBits;
    }

    public PreferenceContent(Function2 content, Modifier modifier, boolean checked, boolean enabled, String title,
            Function2 trailing, PreferenceColors colors, Function0 onClick, Function1 onCheckedChange,
            int changed, int defaultBits) {
        this.kind = 1;
        this.content = content;
        this.modifier = modifier;
        this.checked = checked;
        this.enabled = enabled;
        this.title = title;
        this.extra = trailing;
        this.colors = colors;
        this.onClick = onClick;
        this.onCheckedChange = onCheckedChange;
        this.changed = changed;
        this.defaultBits = defaultBits;
    }
}
