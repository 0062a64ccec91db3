/*
 * Copies a person's name to the system clipboard when a view is clicked, then confirms with a
 * snackbar on the fragment's root view. Kind 0 copies the name from getName, and any other kind
 * copies the native name from getNativeName. Both names come from the person that the fragment's
 * view model loads.
 */
package app.media.roles

import android.content.ClipData
import android.content.ClipboardManager
import android.view.View
import androidx.core.content.ContextCompat
import moe.galraria.aluminium.dev.convenience.showCopiedSnackbar
import moe.galraria.aluminium.featuresexp.page_person.fragment.PersonOverviewFragment
import moe.galraria.aluminium.featuresexp.page_person.model.getName
import moe.galraria.aluminium.featuresexp.page_person.model.getName
import moe.galraria.aluminium.featuresexp.page_person.model.getNativeName

/**
 * kind selects what is copied: 0 copies the name, and any other value copies the native name.
 */
class PersonInfoCopyListener(
    val fragment: PersonOverviewFragment,
    val kind: Int
) : View.OnClickListener {
    override fun onClick(view: View) {
        when (kind) {
            0 -> {
                val getService = ContextCompat.getSystemService(
                    fragment.requireContext(),
                    ClipboardManager::class.java
                )
                // If no clipboard service is available, the click does nothing and no snackbar
                // appears.
                if (getService == null) return
                // A null name ends the click without a message, so the snackbar appears only after
                // a clip was actually set.
                val name =
                    getName(fragment.viewModel.loadPerson()) ?: return
                val clipData =
                    ClipData.newPlainText("label", name)
                getService.setPrimaryClip(
                    clipData
                )
                fragment.binding.root.showCopiedSnackbar()
            }
            else -> {
                val getService = ContextCompat.getSystemService(
                    fragment.requireContext(),
                    ClipboardManager::class.java
                )
                if (getService == null) return
                val nativeName =
                    getNativeName(fragment.viewModel.loadPerson()) ?: return
                val clipData2 =
                    ClipData.newPlainText("label", nativeName)
                getService.setPrimaryClip(
                    clipData2
                )
                fragment.binding.root.showCopiedSnackbar()
            }
        }
    }
}
