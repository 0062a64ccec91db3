package moe.galraria.aluminium.featuresexp.mediadetails

import android.view.View
import app.callbacks2.MediaPageSupplier

class FavoriteClickHandler(private val activity: MediaPage2Activity) : (View) -> Unit {
    fun onFavoriteClick(view: View) = invoke(view)

    override fun invoke(view: View) {
        activity.viewModel.run {
            // On failure the callback toggles the button back, so it keeps showing the stored
            // state.
            toggleFavorite(MediaPageSupplier(activity, 2))
        }
    }
}
