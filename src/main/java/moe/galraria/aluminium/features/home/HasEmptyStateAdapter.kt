/*
 * Lets a screen that owns one GroupieAdapter and one EmptyStateAdapterItem show, update or hide
 * that item through default methods. Every show variant writes the item's fields and then calls
 * refreshEmptyState, which inserts the item when it is absent or asks it to redraw when it is
 * already present. The Context and Fragment variants are member extensions, so they can be called
 * only inside an implementer's scope with a receiver.
 */
package moe.galraria.aluminium.features.home

import android.content.Context
import androidx.annotation.DrawableRes
import androidx.fragment.app.Fragment
import com.xwray.groupie.GroupieAdapter
import moe.galraria.aluminium.R
import moe.galraria.aluminium.ui.common.ReadableError

interface HasEmptyStateAdapter {
    val emptyStateItem: EmptyStateAdapterItem
    val adapter: GroupieAdapter

    // a position of -1 means the item is not in the adapter
    fun hideEmptyState() {
        // Checking first means a call made when the item is already gone does nothing.
        if (adapter.getAdapterPosition(emptyStateItem) != -1) {
            adapter.remove(emptyStateItem)
        }
    }

    fun refreshEmptyState() {
        // A freshly added item is bound with its current fields, so this path needs no change
        // notice.
        if (adapter.getAdapterPosition(emptyStateItem) == -1) {
            adapter.add(emptyStateItem)
            return
        }

        if (emptyStateItem.diffEnabled) {
            // Redraws the existing row from the fields just written while keeping its adapter
            // position.
            emptyStateItem.notifyChanged()
        } else {
            emptyStateItem.notifyChanged()
        }

    }

    fun showEmptyState(
        @DrawableRes icon: Int,
        title: String,
        description: String,
        buttonLabel: String,
        onClick: (() -> Unit)?
    ) {
        emptyStateItem.iconRes = icon
        emptyStateItem.title = title
        emptyStateItem.description = description
        emptyStateItem.buttonLabel = buttonLabel
        emptyStateItem.onClick = onClick
        refreshEmptyState()
    }

    fun Context.showError(
        error: ReadableError,
        buttonLabel: String,
        onRetry: (() -> Unit)?
    ) {
        // Errors always show without an icon, because bind hides the image view when iconRes is
        // null.
        emptyStateItem.iconRes = null
        emptyStateItem.title = error.title
        emptyStateItem.description = error.description
        emptyStateItem.buttonLabel = buttonLabel
        emptyStateItem.onClick = onRetry
        refreshEmptyState()
    }

    fun Context.showErrorWithRetry(error: ReadableError, onRetry: (() -> Unit)?) {
        // Uses the shared try-again label from resources, so callers supply only the error and the
        // retry action.
        val buttonLabel = getString(R.string.Generic_label_TryAgainAction)
        showError(error, buttonLabel, onRetry)
    }

    fun Fragment.showFragmentError(error: ReadableError, onRetry: (() -> Unit)?) {
        val buttonLabel = getString(R.string.Generic_label_TryAgainAction)
        // requireContext throws when the fragment is not attached, so this must run while it is
        // attached.
        requireContext().showError(error, buttonLabel, onRetry)
    }

    fun showMessage(
        title: String,
        description: String
    ) {
        // Only the icon and texts change here; the button label and callback keep whatever an
        // earlier show call set.
        emptyStateItem.iconRes = null
        emptyStateItem.title = title
        emptyStateItem.description = description
        refreshEmptyState()
    }
}
