/*
 * Supplies each dialog as a ContextDialog: its hold-transition hook runs the subclass's suspend
 * setUpDialog with that dialog as receiver, and an ActionDispatcher bound to this fragment becomes
 * its preview callback.
 */
package moe.galraria.aluminium.core.presentation

import android.app.Dialog
import android.os.Bundle
import app.handlers.ActionDispatcher

abstract class ContextDialogFragment : BlurredDialogFragment() {
    abstract suspend fun ContextDialog.setUpDialog()

    open fun onDialogShown() {}

    final override fun getDialog(): Dialog? = super.getDialog() as? ContextDialog

    final override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        return ContextDialog(requireContext()).also {
            it.onHoldTransition = { it.setUpDialog() }
            // onDialogShown fires from the preview callback.
            it.previewCallback = ActionDispatcher(2, this)
        }
    }
}
