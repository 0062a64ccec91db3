/*
 * Handles forum search responses for ForumSearchFragment. Selector 0 hands the response to the
 * fragment's search-result handler, and any other selector mirrors load state on the progress
 * indicator.
 */
package app.forum.browser

import moe.galraria.aluminium.app.wrapper.Response
import moe.galraria.aluminium.features.forum.ui.browser.ForumSearchFragment
import moe.galraria.aluminium.features.forum.ui.browser.ForumSearchLoadMoreTask
import moe.galraria.aluminium.ui.common.showApiError
import moe.galraria.aluminium.ui.common.showTryAgainSnackbarOnView

class ForumSearchCallback(private val fragment: ForumSearchFragment, private val selector: Int) :
	Function1<Any?, Any?> {

	override fun invoke(p1: Any?): Any? {
		val response = p1 as Response<*>
		return when (selector) {
			0 -> ForumSearchFragment.handleSearchResults(fragment, response)

			else -> {
				when (response) {
					Response.Loading -> fragment.binding.progressIndicator.show()
					is Response.Success<*> -> fragment.binding.progressIndicator.hide()
					is Response.Failure -> {
						fragment.binding.progressIndicator.hide()
						// On failure a try-again snackbar appears on the root view, and its action
						// invokes ForumSearchLoadMoreTask(fragment, 0).
						showApiError(fragment.requireContext(), response.error) { readable ->
							showTryAgainSnackbarOnView(
								fragment.binding.root,
								readable,
							) { ForumSearchLoadMoreTask(fragment, 0).invoke() }
						}
					}
				}
				Unit
			}
		}
	}
}
