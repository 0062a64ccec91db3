/*
 * Routes a back-invoked event to one of several handlers picked by an integer kind. It casts the
 * stored target to the type that kind needs and calls that type's back method. Kinds 0 to 5 are
 * matched explicitly, and any other kind treats the target as an EditableFavoritesFragment.
 */
package app.backhandler

import android.window.OnBackInvokedCallback
import com.google.android.material.motion.MaterialBackHandler
import moe.galraria.aluminium.featuresexp.imageviewer.ImageViewerActivity
import moe.galraria.aluminium.featuresexp.imageviewer.TabbedImageViewerActivity
import moe.galraria.aluminium.featuresexp.user.favoritesedit.presentation.ViewerFavoritesActivity
import moe.galraria.aluminium.featuresexp.user.favoritesedit.presentation.fragment.EditableFavoritesFragment

/**
 * Kind and target must be paired by the caller; a mismatch throws ClassCastException when back is
 * invoked, not at construction.
 */
class BackInvokedAction(private val kind: Int, private val target: Any) : OnBackInvokedCallback {
    override fun onBackInvoked() {
        when (kind) {
            0 -> (target as MaterialBackHandler).handleBackInvoked()
            1 -> (target as ImageViewerActivity).dismissViewer()
            2 -> (target as TabbedImageViewerActivity).dismissTabbedViewer()
            3 -> (target as () -> Any?)()
            4 -> (target as Runnable).run()
            5 -> (target as ViewerFavoritesActivity).handleBackPress()
            else -> (target as EditableFavoritesFragment).showDiscardDialog()
        }
    }
}
