package app.favorites.viewer

import androidx.activity.OnBackPressedCallback
import moe.galraria.aluminium.featuresexp.user.favoritesedit.presentation.ViewerFavoritesActivity

class ViewerBackPressedHandler(
	val activity: ViewerFavoritesActivity,
	val kind: Int,
) : Function1<Any?, Unit> {
	override fun invoke(input: Any?) {
		// Input must match kind, a callback for 0 and an Int otherwise, or the cast throws.
		when (kind) {
			0 -> {
				input as OnBackPressedCallback
				activity.handleBackPress()
			}
			else -> {
				input as Int
				// stores the selected tab position in the view model's saved state
				activity.viewModel.tabPosition = input
			}
		}
	}
}
