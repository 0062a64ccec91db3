/*
 * Passes a dialog's dismiss event on to a MainAccountLauncher by calling its invoke however the
 * dialog was dismissed. The DialogInterface argument is not used.
 */
package dialog.listeners;

import android.content.DialogInterface;

import moe.galraria.aluminium.MainAccountLauncher;

public final /* synthetic */ class DialogDismissListener implements DialogInterface.OnDismissListener {
    public final /* synthetic */ MainAccountLauncher owner;

    public /* synthetic */ DialogDismissListener(MainAccountLauncher mainAccountLauncher) {
        this.owner = mainAccountLauncher;
    }

    @Override // android.content.DialogInterface.OnDismissListener
    public final void onDismiss(DialogInterface dialogInterface) {
        this.owner.invoke();
    }
}
