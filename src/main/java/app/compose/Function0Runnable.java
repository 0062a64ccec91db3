/*
 * Adapts a Kotlin Function0 to Runnable so it can be handed to APIs that take a Runnable; the
 * function's return value is discarded.
 */
package app.compose;

import androidx.compose.ui.viewinterop.AndroidViewHolder;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class Function0Runnable implements Runnable {
    // Identifies the call site; every kind runs the action
    public final int kind;
    public final Function0 action;

    /**
     * Nothing checks action for null, so a null action fails only later, when run is called.
     */
    public Function0Runnable(int kind, Function0 action) {
        super();
        this.kind = kind;
        this.action = action;
    }

    @Override
    public final void run() {
        switch(this.kind) {
            case 0: {
                this.action.invoke();
                return;
            }
            case 1: {
                this.action.invoke();
                return;
            }
            case 2: {
                this.action.invoke();
                return;
            }
            default: {
                this.action.invoke();
                return;
            }
        }
    }
}
