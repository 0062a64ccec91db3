/*
 * Handles a dialog button press for the entry editor, with alpha picking the effect: 0 closes the
 * activity, and any other value deletes the entry through the activity's view model.
 */
package app.editor.entry;

import android.content.DialogInterface;

import moe.galraria.aluminium.features.entryeditor.presentation.EntryEditor3Activity;

public final class EntryEditorDialogClickListener implements DialogInterface.OnClickListener {
    public final int alpha;
    public final EntryEditor3Activity activity;

    public EntryEditorDialogClickListener(EntryEditor3Activity entryEditor3Activity, int i) {
        this.alpha = i;
        this.activity = entryEditor3Activity;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        // The pressed button index i is ignored; the action depends only on the alpha fixed at
        // construction.
        switch (this.alpha) {
            case 0: {
                EntryEditor3Activity.Companion companion = EntryEditor3Activity.Companion;
                this.activity.finish();
                return;
            }
            default: {
                EntryEditor3Activity.Companion companion = EntryEditor3Activity.Companion;
                this.activity.getViewModel().deleteEntry();
                return;
            }
        }
    }
}
