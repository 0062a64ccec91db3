/*
 * Routes forum browser events to ForumBrowseFragment, with the selector fixed at construction
 * deciding how p1 is cast and handled. Response events either go to the fragment's own handlers or
 * drive its linear progress bar, and a failure shows an anchored snackbar with the error's short
 * message. Thread cards built by the last branch open a thread by creating a fresh instance with
 * selector 0, so a card click and a plain thread id follow one path.
 */
package app.forum.browser

import androidx.activity.OnBackPressedCallback
import moe.galraria.aluminium.api.forum.Category
import moe.galraria.aluminium.api.forum.Thread
import moe.galraria.aluminium.app.wrapper.Response
import moe.galraria.aluminium.dev.convenience.showAnchoredSnackbar
import moe.galraria.aluminium.features.forum.ui.browser.ForumBrowseFragment
import moe.galraria.aluminium.features.forum.ui.browser.ForumBrowseViewModel
import moe.galraria.aluminium.features.forum.ui.browser.ForumThreadCardItem
import moe.galraria.aluminium.features.forum.ui.browser.enums.Feed
import moe.galraria.aluminium.features.forum.ui.thread.ForumThreadActivity
import moe.galraria.aluminium.core.presentation.interaction.ThreadInteractions
import moe.galraria.aluminium.ui.common.showApiError

// Runs one of the forum browser's callbacks, chosen by selector.
class ForumBrowseCallback(private val fragment: ForumBrowseFragment, private val selector: Int) :
	Function1<Any?, Any?> {

	override fun invoke(p1: Any?): Any? = when (selector) {
		0 -> {
			ForumThreadActivity.createIntentForThread(p1 as Int).startFromFragment(fragment)
			Unit
		}

		1 -> ForumBrowseFragment.handleFeedResponse(fragment, p1 as Response<*>)

		2 -> ForumBrowseFragment.handleListResponse(fragment, p1 as Response<*>)

		3 -> {
			val response = p1 as Response<*>
			when (response) {
				Response.Loading -> fragment.binding.progressLinear.show()
				is Response.Success<*> -> fragment.binding.progressLinear.hide()
				is Response.Failure -> {
					fragment.binding.progressLinear.hide()
					showApiError(fragment.requireContext(), response.error) { readable ->
						fragment.showAnchoredSnackbar(fragment.binding.root, readable.shortMessage)
					}
				}
			}
			Unit
		}

		4 -> {
			val category = p1 as Category
			// In overview mode a category opens its recent feed; otherwise it only changes the
			// view model's selected category.
			if (fragment.viewModel.mode == ForumBrowseViewModel.Mode.Overview) {
				fragment.showFeed(Feed.Recent, category)
			} else {
				fragment.viewModel.selectCategory(category)
			}
			Unit
		}

		5 -> {
			val callback = p1 as OnBackPressedCallback
			// Either way the callback is disabled. An open navigation is just closed; otherwise
			// back is re-dispatched, and with this callback still enabled the dispatcher would
			// call it again instead of the default handling.
			if (fragment.navigationOpen) {
				callback.isEnabled = false
				fragment.closeNavigation()
			} else {
				callback.isEnabled = false
				fragment.requireActivity().onBackPressedDispatcher.onBackPressed()
			}
			Unit
		}

		else -> {
			val thread = p1 as Thread
			// A long press previews the thread over the fragment's root view.
			ForumThreadCardItem(
				thread,
				onLongClick = { ThreadInteractions.showThreadPreview(fragment, it, fragment.binding.root) },
				onClick = { ForumBrowseCallback(fragment, 0)(it.id) }
			)
		}
	}
}
