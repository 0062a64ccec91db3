/*
 * Wraps a Kotlin Function0 so it can be passed where a Function0 returning Unit is expected;
 * invoking runs the wrapped action once and returns Unit.
 */
package settings.compose;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import moe.galraria.aluminium.features.settings.local.blocks.SettingsBlocksActivity;
import moe.galraria.aluminium.v1.features.settings.core.ui.PreferencesKt;

public final class ActionWrapper implements Function0 {
    public final int kind;
    public final Function0 action;

    public ActionWrapper(int i, Function0 function0) {
        this.kind = i;
        this.action = function0;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        Function0 function0 = this.action;
        // Every kind ends the same way. Cases 0 and 2 first read a static value that is not passed
        // on, and any exception from the action propagates.
        switch (this.kind) {
            case 0:
                float f = PreferencesKt.getItemHeight();
                function0.invoke();
                return Unit.INSTANCE;
            case 1:
                function0.invoke();
                return Unit.INSTANCE;
            case 2:
                int i = SettingsBlocksActivity.$stable;
                function0.invoke();
                return Unit.INSTANCE;
            default:
                function0.invoke();
                return Unit.INSTANCE;
        }
    }
}
