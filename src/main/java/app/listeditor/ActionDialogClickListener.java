/*
 * Dialog button handler that runs a supplied action when clicked. Index 0 also dismisses the
 * dialog after the action returns, while any other index only runs the action and does not dismiss
 * here.
 */
package app.listeditor;

import android.content.DialogInterface;

import kotlin.jvm.functions.Function0;

import moe.galraria.aluminium.featuresexp.listeditor.ListEditorActivity;
import moe.galraria.aluminium.features.settings.local.SettingsAccountsActivity;

public final class ActionDialogClickListener implements DialogInterface.OnClickListener {
    public final int index;
    public final Function0 action;

    public ActionDialogClickListener(int index, Function0 action) {
        this.index = index;
        this.action = action;
    }

    @Override // android.content.DialogInterface.OnClickListener
    public final void onClick(DialogInterface dialogInterface, int i) {
        // The action runs before dismiss(), so if it throws, the dialog is not dismissed by this
        // handler. The clicked button number i is never read; only the stored index decides what
        // happens.
        switch (index) {
            case 0: {
                ListEditorActivity.Companion companion = ListEditorActivity.Companion;
                action.invoke();
                dialogInterface.dismiss();
                return;
            }
            case 1: {
                int stable = SettingsAccountsActivity.$stable;
                action.invoke();
                return;
            }
            default: {
                int stable = SettingsAccountsActivity.$stable;
                action.invoke();
                return;
            }
        }
    }
}
