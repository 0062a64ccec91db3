/*
 * A three-argument callback whose type code picks the job: 0 shows or hides the activity's
 * floating action button by scroll state, and any other code handles a delete request for a list
 * row, asking for confirmation first when the list already exists.
 */
package app.listeditor

import com.google.android.material.dialog.MaterialAlertDialogBuilder
import moe.galraria.aluminium.R
import moe.galraria.aluminium.featuresexp.listeditor.CustomMediaListUiModel
import moe.galraria.aluminium.featuresexp.listeditor.ListDeleteAction
import moe.galraria.aluminium.featuresexp.listeditor.ListEditorActivity
import moe.galraria.aluminium.featuresexp.listeditor.ListEditorAdapter

class ListEditorCallback(
        val activity: ListEditorActivity,
        val type: Int
) : Function3<Any?, Any?, Any?, Any?> {
    override fun invoke(p1: Any?, p2: Any?, p3: Any?): Any? {
        when (type) {
            0 -> activity.binding.fab.let {
                // p1 must be a Boolean here or the cast throws. True hides the button and false
                // shows it.
                val isScrolling = p1 as Boolean
                if (isScrolling) it.hide() else it.show()
            }
            else -> {
                val holder = p1 as ListEditorAdapter.MediaListViewHolder
                val position = p2 as Int
                @Suppress("UNCHECKED_CAST")
                val onSuccess = p3 as () -> Unit
                // The position indexes the view model's lists directly, so it must be in range and
                // point at a CustomMediaListUiModel.
                val model = activity.viewModel.lists[position] as CustomMediaListUiModel

                // Existing lists go through a confirmation dialog whose positive button runs
                // ListDeleteAction with the onSuccess callback; other lists are removed from the
                // adapter at once.
                if (model.exists) {
                    val listener = ListDeleteAction(activity, position, onSuccess)

                    // Show dialog
                    MaterialAlertDialogBuilder(activity, 0).apply {
                        setTitle(R.string.ListEditor_DeleteDialog_Title)
                        setMessage(R.string.ListEditor_DeleteDialog_Message)
                        setNegativeButton(R.string.Generic_label_Cancel) { dialog, _ -> dialog.dismiss() }
                        setPositiveButton(R.string.Generic_label_DeleteAction) { _, _ -> listener.invoke() }
                    }.show()
                } else {
                    activity.removeItem(holder, position)
                }
            }
        }
        return Unit
    }
}
