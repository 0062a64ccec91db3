/*
 * Position callback that unpacks an Offset into its x and y floats and writes them to two mutable
 * states. It then calls onPosition with the enabled flag fixed at construction, not with the
 * position.
 */
package app.expand;

import androidx.compose.runtime.MutableState;
import androidx.compose.ui.geometry.Offset;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class OffsetTrackingLambda implements Function1 {
    public final boolean enabled;
    public final MutableState offsetXState;
    public final MutableState offsetYState;
    public final Function1 onPosition;

    public OffsetTrackingLambda(Function1 function1, boolean z, MutableState mutableState, MutableState mutableState2) {
        this.onPosition = function1;
        this.enabled = z;
        this.offsetXState = mutableState;
        this.offsetYState = mutableState2;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        long j;
        try {
            // The packed long is read through the public unbox-impl method; reflective failures
            // are rethrown wrapped in IllegalStateException.
            j = (Long) Offset.class.getMethod("unbox-impl").invoke(obj);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
        // The high 32 bits hold x's float bits and the low 32 bits hold y's; for example
        // 0x3F80000040000000 gives x 1.0 and y 2.0.
        this.offsetXState.setValue(Float.valueOf(Float.intBitsToFloat((int) (j >> 32))));
        this.offsetYState.setValue(Float.valueOf(Float.intBitsToFloat((int) j)));
        Boolean valueOf = Boolean.valueOf(this.enabled);
        this.onPosition.invoke(valueOf);
        return Unit.INSTANCE;
    }
}
