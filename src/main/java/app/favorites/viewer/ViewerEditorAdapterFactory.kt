/*
 * Builds a new object for the viewer activity on each call: an editor adapter over the view
 * model's user id and the support fragment manager, or a back-invoked action.
 */
package app.favorites.viewer

import androidx.fragment.app.FragmentManager
import app.backhandler.BackInvokedAction
import moe.galraria.aluminium.featuresexp.user.favoritesedit.presentation.ViewerEditorAdapter
import moe.galraria.aluminium.featuresexp.user.favoritesedit.presentation.ViewerFavoritesActivity

class ViewerEditorAdapterFactory(
	val activity: ViewerFavoritesActivity,
	val kind: Int
) : Function0<Any> {
	override fun invoke(): Any {
		// Any kind other than 0 yields the back action.
		return when (kind) {
			0 -> ViewerEditorAdapter(
				activity.viewModel.userId,
				activity.supportFragmentManager
			)
			else -> BackInvokedAction(5, activity)
		}
	}
}
