package moe.galraria.aluminium.features.texteditor;

import androidx.lifecycle.ViewModelKt;

import kotlinx.coroutines.BuildersKt;

import moe.galraria.aluminium.core.presentation.ActionListener;

/**
 * One class serves two save actions, chosen by the action code given at construction.
 */
public final class ReplyEditorSaveListener implements ActionListener
{
    public final int action;
    public final ReplyEditorActivity activity;
    
    public ReplyEditorSaveListener(final ReplyEditorActivity activity, final int action) {
        this.action = action;
        this.activity = activity;
    }
    
    @Override
    public final void onActionSelected() {
        // Only 0 passes false to saveMessage. Every other value, including negative ones, passes
        // true, so a new action code lands in the default case.
        switch (this.action) {
            case 0: {
                final ReplyEditorActivity.Companion companion = ReplyEditorActivity.Companion;
                final ReplyEditorViewModel viewModel = this.activity.getViewModel();
                BuildersKt.c(ViewModelKt.a(viewModel), null, null, new ReplyEditorViewModel$saveMessage$1(viewModel, false, null), 3);
                return;
            }
            default: {
                final ReplyEditorActivity.Companion companion = ReplyEditorActivity.Companion;
                final ReplyEditorViewModel viewModel = this.activity.getViewModel();
                BuildersKt.c(ViewModelKt.a(viewModel), null, null, new ReplyEditorViewModel$saveMessage$1(viewModel, true, null), 3);
                return;
            }
        }
    }
}
