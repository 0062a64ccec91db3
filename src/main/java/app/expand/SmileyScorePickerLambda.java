/*
 * Restartable wrapper that recomposes the picker atom in SmileyScorePickerKt with the captured
 * enabled flag, modifier, bottom value, two painters and onSelect callback. The method is looked
 * up by its exact name and parameter types on every invocation. Renaming it or changing its
 * signature therefore fails only at runtime.
 */
package app.expand;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.painter.Painter;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import moe.galraria.aluminium.compose.components.SmileyScorePickerKt;

public final class SmileyScorePickerLambda implements Function2 {
    public final long bottom;
    public final boolean enabled;
    public final Painter icon;
    public final Modifier modifier;
    public final Function1 onSelect;
    public final Painter selectedIcon;

    public SmileyScorePickerLambda(boolean z, Modifier modifier, long j, Painter painter, Painter painter2, Function1 function1, int i) {
        this.enabled = z;
        this.modifier = modifier;
        this.bottom = j;
        this.icon = painter;
        this.selectedIcon = painter2;
        this.onSelect = function1;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Integer) obj2).getClass();
        // The caller's changed value is discarded; the flags passed on come from a fixed constant.
        int a = RecomposeScopeImplKt.updateChangedFlags(1);
        try {
            // The null receiver requires the target to be static, and bottom is boxed to Long and
            // unboxed for the long parameter. Reflective lookup or invocation failures surface as
            // a RuntimeException wrapping the cause.
            SmileyScorePickerKt.class.getMethod("PickerAtom-T042LqI", boolean.class, Modifier.class, long.class, Painter.class, Painter.class, Function1.class, Composer.class, int.class)
                    .invoke(null, this.enabled, this.modifier, this.bottom, this.icon, this.selectedIcon, this.onSelect, composer, a);
        } catch (ReflectiveOperationException e) {
            throw new RuntimeException(e);
        }
        return Unit.INSTANCE;
    }
}
