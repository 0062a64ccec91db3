/*
 * Handles the two choices of a blocks dialog. Each click closes the dialog and then opens a bottom
 * sheet to pick either a thread (variant 0) or a user (any other variant). The sheet is shown
 * through the activity's support fragment manager.
 */
package settings.blocks.listeners;

import android.view.View;

import androidx.appcompat.app.AlertDialog;

import moe.galraria.aluminium.features.settings.core.SelectThreadSheet;
import moe.galraria.aluminium.features.settings.core.SelectUserSheet;
import moe.galraria.aluminium.features.settings.local.blocks.SettingsBlocksActivity;

public final class BlocksDialogClickListener implements View.OnClickListener {
  public final AlertDialog dialog;
  public final SettingsBlocksActivity activity;
  public final int variant;

  public BlocksDialogClickListener(AlertDialog dialog, SettingsBlocksActivity activity, int variant) {
    this.dialog = dialog;
    this.activity = activity;
    this.variant = variant;
  }

  @Override
  public void onClick(View view) {
    switch (variant) {
      case 0: {
        createThreadBlock(activity, dialog);
        break;
      }
      default: {
        createUserBlock(activity, dialog);
        break;
      }
    }
  }

  /**
   * The dialog is dismissed before the sheet is shown, so only the sheet stays on screen. Each
   * click creates a new sheet instance.
   */
  private static void createThreadBlock(SettingsBlocksActivity activity, AlertDialog dialog) {
    dialog.dismiss();
    new SelectThreadSheet().show(activity.getSupportFragmentManager(), "");
  }

  /**
   * Same order as the thread case, with only the sheet type changed.
   */
  private static void createUserBlock(SettingsBlocksActivity activity, AlertDialog dialog) {
    dialog.dismiss();
    new SelectUserSheet().show(activity.getSupportFragmentManager(), "");
  }
}
