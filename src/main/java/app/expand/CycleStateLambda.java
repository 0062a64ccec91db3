/*
 * Callback taking a Boolean that toggles a shared integer state between 0 and a target chosen by
 * variant: 1 for variant 0, 2 for variant 1, and 3 for any other variant. It stores the result and
 * reports it to onChange. The Boolean is only unboxed; the result depends on the current state
 * alone.
 */
package app.expand;

import androidx.compose.runtime.MutableState;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class CycleStateLambda implements Function1 {
    public final int variant;
    public final Function1 onChange;
    public final MutableState state;

    public CycleStateLambda(Function1 function1, MutableState mutableState, int i) {
        this.variant = i;
        this.onChange = function1;
        this.state = mutableState;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        int i = this.variant;
        int i2 = 0;
        Function1 function1 = this.onChange;
        MutableState mutableState = this.state;
        switch (i) {
            case 0:
                ((Boolean) obj).getClass();
                // Example: state 1 gives 0, while state 0 or 2 gives 1, so any value other than
                // the target selects the target.
                if (((Number) mutableState.getValue()).intValue() != 1) {
                    i2 = 1;
                }
                Integer valueOf = Integer.valueOf(i2);
                // The state is written before onChange runs, so the callback observes the new
                // value already stored.
                mutableState.setValue(valueOf);
                function1.invoke(valueOf);
                return Unit.INSTANCE;
            case 1:
                ((Boolean) obj).getClass();
                if (((Number) mutableState.getValue()).intValue() != 2) {
                    i2 = 2;
                }
                Integer valueOf2 = Integer.valueOf(i2);
                mutableState.setValue(valueOf2);
                function1.invoke(valueOf2);
                return Unit.INSTANCE;
            default:
                ((Boolean) obj).getClass();
                if (((Number) mutableState.getValue()).intValue() != 3) {
                    i2 = 3;
                }
                Integer valueOf3 = Integer.valueOf(i2);
                mutableState.setValue(valueOf3);
                function1.invoke(valueOf3);
                return Unit.INSTANCE;
        }
    }
}
