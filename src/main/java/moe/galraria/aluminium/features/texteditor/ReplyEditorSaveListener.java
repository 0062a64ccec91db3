/*
 * Saves the reply editor's message through the activity's model. The action code passed to the
 * constructor picks the flag given to saveMessage.
 */
package moe.galraria.aluminium.features.texteditor;

import moe.galraria.aluminium.core.presentation.ActionListener;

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
        // Action 0 calls saveMessage(false); any other code, for example 1 or -1, calls
        // saveMessage(true).
        switch (this.action) {
            case 0: {
                final ReplyEditorViewModel viewModel = this.activity.getModel();
                viewModel.saveMessage(false);
                return;
            }
            default: {
                final ReplyEditorViewModel viewModel = this.activity.getModel();
                viewModel.saveMessage(true);
                return;
            }
        }
    }
}
