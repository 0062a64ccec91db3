/*
 * Handles a tap on one status option in a popup. It sets that status on the activity's view model,
 * then closes the popup.
 */
package moe.galraria.aluminium.featuresexp.mediadetails

import android.view.View
import android.widget.PopupWindow
import kotlin.jvm.internal.Ref
import moe.galraria.aluminium.type.MediaListStatus

/**
 * The popup is held in a mutable reference, so it can be assigned after this listener is created.
 */
class StatusPickerClickListener(private val activity: MediaPage2Activity,
                                private val status: MediaListStatus,
                                private val popup: Ref.ObjectRef<PopupWindow?>) : View.OnClickListener {
    override fun onClick(v: View) {
        activity.viewModel.run {
            setEntryStatus(status)
        }
        // A null element means there is no popup to dismiss.
        popup.element?.dismiss()
    }
}
