/*
 * Toggles whether the previewed thread's id is in a saved set of ids, and confirms it to the user.
 * invoke starts updateSavedState on the process-wide scope and, without waiting for it, shows a
 * message. The message goes to the parent fragment if it is a SnackbarReceiver, else to the
 * activity if it is one, else into a long Toast. updateSavedState reads the id from the fragment's
 * ArgSpec, then removes it or adds it.
 */
package moe.galraria.aluminium.core.presentation.dialogs

import android.widget.Toast
import androidx.lifecycle.ProcessLifecycleOwner
import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.launch
import moe.galraria.aluminium.AluminiumApp
import moe.galraria.aluminium.core.data.util.datastore.lens.Focused
import moe.galraria.aluminium.garbage.SnackbarReceiver

class ThreadPreviewSaveAction(
  val fragment: ThreadPreviewFragment,
  val removed: Boolean,
  val focused: Focused<Set<Int>>,
) : () -> Unit {
  override fun invoke() {
    val app = fragment.requireContext().applicationContext as AluminiumApp

    // The saved state is updated in the background; the message is shown right away
    ProcessLifecycleOwner.get().lifecycleScope.launch {
      // The process lifecycle scope lives as long as the app process, so the update is not
      // cancelled when the fragment or its dialog closes.
      updateSavedState(
        this@ThreadPreviewSaveAction.focused,
        this@ThreadPreviewSaveAction.removed,
        this@ThreadPreviewSaveAction.fragment,
      )
    }

    val message = if (this@ThreadPreviewSaveAction.removed) {
      "Removed from saved"
    } else {
      "Saved"
    }

    val parentSnackbarReceiver = this@ThreadPreviewSaveAction.fragment.parentFragment

    if (parentSnackbarReceiver is SnackbarReceiver) {
      parentSnackbarReceiver.showMessage(message)
    } else if (this@ThreadPreviewSaveAction.fragment.activity is SnackbarReceiver) {
      (this@ThreadPreviewSaveAction.fragment.activity as SnackbarReceiver).showMessage(message)
    } else {
      // When the fragment is detached, activity is null and no message is shown.
      this@ThreadPreviewSaveAction.fragment.activity?.runOnUiThread {
        Toast.makeText(this@ThreadPreviewSaveAction.fragment.activity, message, Toast.LENGTH_LONG).show()
      }
    }
  }
}

/**
 * Removes the previewed thread from the saved threads when [removed], and adds it otherwise.
 */
internal suspend fun updateSavedState(focused: Focused<Set<Int>>, removed: Boolean, fragment: ThreadPreviewFragment) {
  val id = fragment.getArgSpec().model.id
  // Set arithmetic makes repeats harmless: adding an id already saved, or removing one not saved,
  // leaves the set unchanged.
  focused.updateData { saved -> if (removed) saved - id else saved + id }
}
