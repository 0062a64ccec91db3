package app.forum.browser

import moe.galraria.aluminium.app.wrapper.Response
import moe.galraria.aluminium.features.forum.ui.browser.ForumSearchFragment
import moe.galraria.aluminium.features.forum.ui.browser.ForumSearchLoadMoreTask
import moe.galraria.aluminium.ui.common.ReadableError
import moe.galraria.aluminium.ui.common.converter
import moe.galraria.aluminium.ui.common.showTryAgainSnackbarOnView

class ForumSearchCallback(private val fragment: ForumSearchFragment, private val selector: Int) :
	Function1<Any?, Any?> {

	override fun invoke(p1: Any?): Any? {
		// Both selectors receive a Response, so the cast is done before branching.
		val response = p1 as Response<*>
		return when (selector) {
			0 -> ForumSearchFragment.handleSearchResults(fragment, response)

			else -> {
				when (response) {
					Response.Loading -> fragment.binding.progressView.show()
					is Response.Success<*> -> fragment.binding.progressView.hide()
					is Response.Failure -> {
						fragment.binding.progressView.hide()
						val readable = converter(fragment.requireContext(), response.error) as ReadableError
						showTryAgainSnackbarOnView(
							fragment.binding.root,
							readable,
							ForumSearchLoadMoreTask(fragment, 0)
						)
					}
				}
				Unit
			}
		}
	}
}
