/*
 * Supplies the forum browser's category filter composables and a fragment result handler that
 * animates the toolbar icon. The themed content wraps the plain filter content. The filter content
 * observes the view model's category state and sends each chosen category through
 * ForumBrowseCallback selector 4, so the mode rules there decide what a tap does.
 */
package app.forum.browser

import android.graphics.drawable.Animatable
import android.os.Bundle
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.runtime.remember
import androidx.vectordrawable.graphics.drawable.AnimatedVectorDrawableCompat
import moe.galraria.aluminium.R
import moe.galraria.aluminium.core.ui.compose.theme.AluminiumTheme
import moe.galraria.aluminium.features.forum.ui.browser.CategoryFilters
import moe.galraria.aluminium.features.forum.ui.browser.ForumBrowseFragment

// Selector 0: themed category filters, 1: category filters, else: fragment result listener.
class ForumBrowseComposable(private val fragment: ForumBrowseFragment, private val selector: Int) :
	Function2<Any?, Any?, Any?> {

	/**
	 * filtersContent is read when this lambda runs, not at construction, so declaring it
	 * afterwards is harmless.
	 */
	private val themedContent: @Composable () -> Unit = {
		AluminiumTheme(false, false, filtersContent)
	}

	private val filtersContent: @Composable () -> Unit = {
		val category = fragment.viewModel.categoryState.observeAsState().value
		val onCategory = remember(fragment) { ForumBrowseCallback(fragment, 4) }
		CategoryFilters(category) { onCategory(it) }
	}

	override fun invoke(p1: Any?, p2: Any?): Any? {
		when (selector) {
			0, 1 -> {
				// Composable lambdas run with the composer and the change flags.
				@Suppress("UNCHECKED_CAST")
				val content = (if (selector == 0) themedContent else filtersContent) as (Composer, Int) -> Unit
				content(p1 as Composer, p2 as Int)
			}

			else -> {
				p1 as String
				p2 as Bundle
				// Only a first menu item that has an icon is swapped; otherwise the result is
				// ignored.
				val item = fragment.binding.toolbar.menu.getItem(0).takeIf { it.icon != null } ?: return Unit
				item.icon = AnimatedVectorDrawableCompat.create(
					fragment.requireContext(),
					R.drawable.avd_back_to_search_24
				)
				val icon = item.icon
				// If the animated drawable cannot be created, the icon is not Animatable and no
				// animation starts.
				if (icon is Animatable) {
					icon.start()
				}
			}
		}
		return Unit
	}
}
