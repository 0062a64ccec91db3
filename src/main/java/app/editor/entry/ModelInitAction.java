/*
 * Wraps a view-model call as a Kotlin no-argument function: each invocation asks the entry editor
 * view model to delete the entry and returns Unit.
 */
package app.editor.entry;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import moe.galraria.aluminium.features.entryeditor.presentation.EntryEditor3ViewModel;

public final class ModelInitAction implements Function0 {
    public final int alpha;
    public final EntryEditor3ViewModel viewModel;

    public ModelInitAction(EntryEditor3ViewModel entryEditor3ViewModel, int i) {
        this.alpha = i;
        this.viewModel = entryEditor3ViewModel;
    }

    @Override
    public final Object invoke() {
        // Both branches make the same deleteEntry call, so alpha does not change the result.
        switch (this.alpha) {
            case 0:
                this.viewModel.deleteEntry();
                return Unit.INSTANCE;
            default:
                this.viewModel.deleteEntry();
                return Unit.INSTANCE;
        }
    }
}
