package moe.galraria.aluminium.dev.convenience

import android.view.View

/**
 * Provides the view that snackbars are anchored to, if any.
 */
interface HasSnackbarAnchor {
    /**
     * Null means the snackbar shows unanchored.
     */
    fun getAnchorView(): View?
}
