/*
 * Restartable wrapper that recomposes CommonChipsKt.CommonChip with the captured selected flag,
 * label, colors and click handler. It ignores the caller's changed value and passes flags derived
 * from a fixed constant.
 */
package app.expand;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import moe.galraria.aluminium.compose.components.CommonChipColors;
import moe.galraria.aluminium.compose.components.CommonChipsKt;

public final class CommonChipsLambda implements Function2 {
    public final Function2 label;
    public final CommonChipColors colors;
    public final Function0 onClick;
    public final boolean selected;
    /**
     * Passed unchanged as CommonChip's last argument; it comes from the constructor's last
     * parameter, not the one before it.
     */
    public final int defaultFlags;

    public CommonChipsLambda(boolean z, Function2<? super Composer, ? super Integer, Unit> label, CommonChipColors colors, Function0<Unit> onClick, int i, int i2) {
        this.selected = z;
        this.label = label;
        this.colors = colors;
        this.onClick = onClick;
        this.defaultFlags = i2;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Integer) obj2).getClass();
        // The same fixed constant is used on every call, so CommonChip always receives the same
        // changed flags from this wrapper.
        int a = RecomposeScopeImplKt.updateChangedFlags(49);
        CommonChipsKt.CommonChip(this.selected, this.label, this.colors, this.onClick, composer, a, this.defaultFlags);
        return Unit.INSTANCE;
    }
}
