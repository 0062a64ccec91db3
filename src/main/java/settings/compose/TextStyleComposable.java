/*
 * Replays a ProvideContentColor call through ComposeBridge with a stored color, text style and
 * content, each time it is invoked with a Composer and an Integer.
 */
package settings.compose;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.text.TextStyle;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import moe.galraria.aluminium.v1.features.settings.core.ui.PreferencesKt;

public final class TextStyleComposable implements Function2 {
    public final long color;
    public final TextStyle style;
    public final Function2 content;
    public final int changed;

    public TextStyleComposable(long j, TextStyle textStyle, Function2 function2, int i) {
        this.color = j;
        this.style = textStyle;
        this.content = function2;
        this.changed = i;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Integer) obj2).intValue();
        // changed has bit 0 set before updateChangedFlags, e.g. 6 becomes 7; the Integer argument
        // is not used beyond its cast.
        ComposeBridge.ProvideContentColor(this.color, this.style, this.content, composer, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
        return Unit.INSTANCE;
    }
}
