/*
 * Handles dialog button clicks for the thread editor. Variant 0 saves the thread through the view
 * model, and any other value dismisses the dialog and finishes the activity without saving.
 */
package app.forum.callbacks;

import android.content.DialogInterface;

import moe.galraria.aluminium.features.forum.ui.threadeditor.ThreadEditorActivity;

public final class ThreadPostDialogListener implements DialogInterface.OnClickListener {
    public final int variant;
    public final ThreadEditorActivity activity;

    public ThreadPostDialogListener(ThreadEditorActivity threadEditorActivity, int i) {
        this.variant = i;
        this.activity = threadEditorActivity;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        switch (this.variant) {
            case 0:
                ThreadEditorActivity threadEditorActivity = this.activity;
                ThreadEditorActivity.Companion companion = ThreadEditorActivity.Companion;
                // This is the confirmation dialog's Post button, so saving starts only after the
                // user confirms.
                threadEditorActivity.getViewModel().saveThread();
                return;
            default:
                ThreadEditorActivity threadEditorActivity2 = this.activity;
                ThreadEditorActivity.Companion companion2 = ThreadEditorActivity.Companion;
                // The dialog is dismissed before finish so that it closes while its activity is
                // still alive.
                dialogInterface.dismiss();
                threadEditorActivity2.finish();
                return;
        }
    }
}
