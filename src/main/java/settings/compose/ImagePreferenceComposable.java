/*
 * Holds every argument of one ImagePreference call and replays that call when invoked with a
 * Composer and an Integer, returning Unit. The fields keep their constructor values, so each
 * invocation draws the same preference and only the Composer varies.
 */
package settings.compose;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.Shape;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import moe.galraria.aluminium.v1.features.settings.core.ui.ImagePreferenceKt;
import moe.galraria.aluminium.v1.features.settings.core.ui.PreferenceColors;

public final class ImagePreferenceComposable implements Function2 {
    public final int changed;
    public final PreferenceColors colors;
    public final Function2 content;
    public final int defaultFlags;
    public final boolean enabled;
    public final Function0 onClick;
    public final Modifier modifier;
    public final Function2 leading;
    public final String title;
    public final Shape shape;

    /**
     * The arguments come in the order modifier, content, enabled, title, leading, shape, colors,
     * onClick, then the two flag ints, matching ImagePreference's own order, so each one passes
     * straight through.
     */
    public ImagePreferenceComposable(Modifier modifier, Function2 function2, boolean z, String str, Function2 function22, Shape shape, PreferenceColors preferenceColors, Function0 function0, int i, int i2) {
        this.modifier = modifier;
        this.content = function2;
        this.enabled = z;
        this.title = str;
        this.leading = function22;
        this.shape = shape;
        this.colors = preferenceColors;
        this.onClick = function0;
        this.changed = i;
        this.defaultFlags = i2;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Integer) obj2).intValue();
        // The Integer argument must be a non-null Integer, but its value is ignored; the flags
        // come from changed with bit 0 set, e.g. 2 becomes 3, then pass through
        // updateChangedFlags.
        int i = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
        // defaultFlags is passed as is, unlike changed.
        ImagePreferenceKt.ImagePreference(this.modifier, this.content, this.enabled, this.title, this.leading, this.shape, this.colors, this.onClick, composer, i, this.defaultFlags);
        return Unit.INSTANCE;
    }
}
