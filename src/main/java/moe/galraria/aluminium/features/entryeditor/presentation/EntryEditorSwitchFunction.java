/*
 * Packs one of two editor actions into a Kotlin no-argument function so it can be passed where a
 * Function0 callback is expected; kind picks the action and argument carries the object it acts
 * on.
 */
package moe.galraria.aluminium.features.entryeditor.presentation;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class EntryEditorSwitchFunction implements Function0<Unit> {

    public final int kind;
    public final Object argument;

    public EntryEditorSwitchFunction(int kind, Object argument) {
        this.kind = kind;
        this.argument = argument;
    }

    // kind 0 reloads the entry of an activity, any other kind saves through a view model
    @Override
    public Unit invoke() {
        switch (this.kind) {
            case 0 -> {
                // argument must match kind, an activity for 0 and a view model otherwise, or the
                // cast throws ClassCastException.
                var activity = ((EntryEditor3Activity) this.argument);
                activity.getViewModel().getEntry();
            }
            default -> {
                var viewModel = ((EntryEditor3ViewModel) this.argument);
                viewModel.saveEntry();
            }
        }
        return Unit.INSTANCE;
    }
}
