package moe.galraria.aluminium.featuresexp.mediadetails

import android.view.View

class FavoriteClickHandler(private val activity: MediaPage2Activity) : (View) -> Unit {
    override fun invoke(view: View) {
        activity.viewModel.run {
            // The options menu is rebuilt in the callback, so the favorite icon follows the
            // toggled state.
            toggleFavorite { activity.invalidateOptionsMenu() }
        }
    }
}
