/*
 * Restartable wrapper that recomposes CommonChipsKt.AnimatedCheckIcon with the captured selected
 * flag, modifier and color. The caller's changed value is only unboxed, and fresh flags are
 * derived from a fixed constant.
 */
package app.expand;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import moe.galraria.aluminium.compose.components.CommonChipsKt;

public final class ChipsLambda implements Function2 {
    public final long color;
    public final boolean selected;
    public final Modifier modifier;

    public ChipsLambda(boolean z, Modifier modifier, long j, int i) {
        this.selected = z;
        this.modifier = modifier;
        this.color = j;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Integer) obj2).getClass();
        int a = RecomposeScopeImplKt.updateChangedFlags(55);
        CommonChipsKt.AnimatedCheckIcon(this.selected, this.modifier, this.color, composer, a);
        return Unit.INSTANCE;
    }
}
