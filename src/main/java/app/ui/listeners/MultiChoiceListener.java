/*
 * Records multi-choice dialog ticks into the boolean array given at construction; the caller still
 * holds that array and can read the results afterwards.
 */
package app.ui.listeners;

import android.content.DialogInterface;

public final class MultiChoiceListener implements DialogInterface.OnMultiChoiceClickListener {
    public final boolean[] checked;

    public MultiChoiceListener(boolean[] checked) {
        this.checked = checked;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int which, boolean isChecked) {
        this.checked[which] = isChecked;
    }
}
