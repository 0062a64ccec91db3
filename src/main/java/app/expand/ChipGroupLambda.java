/*
 * Composable content for a chip. Each time it composes, it reads the current color from
 * containerColorState and provides it as LocalContentColor, and provides textStyle as
 * LocalTextStyle. Inside that scope it composes ChipRowContent with the other captured values.
 * Anything ChipRowContent draws inherits that color and text style unless it sets its own. The
 * label, border and icon states are passed on unread, so they are read inside ChipRowContent.
 */
package app.expand;

import androidx.compose.material3.ContentColorKt;
import androidx.compose.material3.TextKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.CompositionLocalKt;
import androidx.compose.runtime.ProvidedValue;
import androidx.compose.runtime.State;
import androidx.compose.runtime.internal.ComposableLambdaKt;
import androidx.compose.ui.graphics.Color;
import androidx.compose.ui.text.TextStyle;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import moe.galraria.aluminium.compose.components.CommonChipColors;

public final class ChipGroupLambda implements Function2 {
    public final State borderState;
    public final TextStyle textStyle;
    public final Function2 content;
    public final State containerColorState;
    public final boolean enabled;
    public final CommonChipColors colors;
    public final float elevation;
    public final State labelState;
    public final State iconState;

    /**
     * Arguments are not stored in parameter order: the second becomes containerColorState, the
     * fourth labelState, the eighth borderState and the ninth iconState.
     */
    public ChipGroupLambda(TextStyle textStyle, State state, Function2 content, State state2, boolean z, CommonChipColors commonChipColors, float f, State state3, State state4) {
        this.textStyle = textStyle;
        this.containerColorState = state;
        this.content = content;
        this.labelState = state2;
        this.enabled = z;
        this.colors = commonChipColors;
        this.elevation = f;
        this.borderState = state3;
        this.iconState = state4;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        // When the low two bits of the changed flags equal 2 and the composer reports it may skip,
        // the whole body is skipped and the group closed, so neither the locals nor ChipRowContent
        // are recomposed.
        if ((((Integer) obj2).intValue() & 3) == 2) {
            Composer composerImpl = (Composer) composer;
            if (composerImpl.getSkipping()) {
                composerImpl.skipToGroupEnd();
                return Unit.INSTANCE;
            }
        }
        ProvidedValue[] providedValueArr = new ProvidedValue[2];
        // Reading the state here, during composition, makes this lambda recompose when the color
        // changes.
        providedValueArr[0] = ContentColorKt.getLocalContentColor().provides((Color) this.containerColorState.getValue());
        providedValueArr[1] = TextKt.getLocalTextStyle().provides(this.textStyle);
        CompositionLocalKt.CompositionLocalProvider(providedValueArr, (Function2) ComposableLambdaKt.composableLambda(composer, 635136347, true, (Function2) (c, changed) -> { ChipRowContentKt.ChipRowContent(this.content, this.labelState, this.enabled, this.colors, this.elevation, this.borderState, this.iconState, (Composer) c, 0); return Unit.INSTANCE; }), composer, 48);
        return Unit.INSTANCE;
    }
}
