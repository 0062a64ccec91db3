/*
 * Fragment-result listener for HomeFragment. Kind 0 reacts to the quickSearch request by giving
 * the first toolbar item an animated drawable and starting it. Other kinds show the bundle's
 * Message string in a snackbar.
 */
package app.home.lambdas

import android.graphics.drawable.Animatable
import android.os.Bundle
import androidx.vectordrawable.graphics.drawable.AnimatedVectorDrawableCompat
import moe.galraria.aluminium.R
import moe.galraria.aluminium.dev.convenience.showSnackbar
import moe.galraria.aluminium.features.home.HomeFragment

internal class HomeResultListener(
    private val fragment: HomeFragment,
    private val kind: Int,
) : (String, Bundle) -> Unit {
    override fun invoke(requestKey: String, bundle: Bundle) {
        when (kind) {
            0 -> {
                if (requestKey == "quickSearch") {
                    // Only an item that already has an icon is changed, and the animation starts
                    // only if the new drawable is Animatable.
                    fragment.binding.toolbar.menu.getItem(0).takeIf { it.icon != null }?.also {
                        it.icon = AnimatedVectorDrawableCompat.create(fragment.requireContext(), R.drawable.avd_back_to_search_24)
                        ((it.icon as? Animatable)?.start())
                    }
                }
            }
            else -> {
                // A missing Message key throws IllegalStateException.
                val message = bundle.getString("Message") ?: error("Improper fragment result message")
                fragment.binding.coordinator.showSnackbar(message = message)
            }
        }
    }
}
