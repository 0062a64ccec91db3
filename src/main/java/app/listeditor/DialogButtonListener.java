/*
 * Dialog button handler whose behaviour depends only on the index given at construction, never on
 * which button was pressed. Indexes 1, 2 and 3 dismiss the dialog, while 0, 4 and any other value
 * return without touching it.
 */
package app.listeditor;

import android.content.DialogInterface;

import moe.galraria.aluminium.features.forum.ui.threadeditor.ThreadEditorActivity;
import moe.galraria.aluminium.features.settings.local.SettingsAccountsActivity;
import moe.galraria.aluminium.featuresexp.listeditor.ListEditorActivity;

public final class DialogButtonListener implements DialogInterface.OnClickListener {
    public final int index;

    public DialogButtonListener(int index) {
        this.index = index;
    }

    @Override // android.content.DialogInterface.OnClickListener
    public final void onClick(DialogInterface dialogInterface, int i) {
        // Cases 1 and 2 leave the switch by break and then reach the end of the method, which has
        // the same effect as returning.
        switch (index) {
            case 0: {
                ListEditorActivity.Companion companion = ListEditorActivity.Companion;
                return;
            }
            case 1: {
                dialogInterface.dismiss();
                break;
            }
            case 2: {
                dialogInterface.dismiss();
                break;
            }
            case 3: {
                ThreadEditorActivity.Companion companion = ThreadEditorActivity.Companion;
                dialogInterface.dismiss();
                return;
            }
            case 4: {
                return;
            }
            default: {
                int stable = SettingsAccountsActivity.$stable;
                return;
            }
        }
    }

    private void handleDialogAction(DialogInterface dialog, int which) {
    }
}
