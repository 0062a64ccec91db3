/*
 * Handles the save button of the entry editor by comparing the view model's stored entry with the
 * user's edited one.
 */
package moe.galraria.aluminium.features.entryeditor.presentation;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import androidx.annotation.NonNull;

import moe.galraria.aluminium.dev.ExtensionsKt;
import moe.galraria.aluminium.v1.core.ui.CrossActivityEvents;
import moe.galraria.aluminium.v1.core.ui.SnackbarString;

public final class SaveEntryClickListener implements View.OnClickListener {

    public final EntryEditor3Activity activity;

    public SaveEntryClickListener(@NonNull EntryEditor3Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        var viewModel = activity.getViewModel();

        // if changed, persist first. otherwise, quit
        if (!viewModel.getStaticEntry().equals(viewModel.getUserEntry())) {
            activity.getViewModel().saveEntry();
        } else {
            // With nothing changed, a caller that started this activity for a result gets the
            // message back in the result intent; otherwise the message is posted as a
            // cross-activity snackbar event before the activity finishes.
            if (activity.getCallingActivity() != null) {
                Intent result = ExtensionsKt.withResultMessage(new Intent(), "Entry changes saved");
                activity.setResult(Activity.RESULT_OK, result);
            } else {
                CrossActivityEvents.INSTANCE.emit(new SnackbarString("Entry changes saved"));
            }
            activity.finish();
        }
    }
}
