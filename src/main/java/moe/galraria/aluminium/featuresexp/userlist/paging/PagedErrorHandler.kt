/*
 * Shows a readable error on the paged fragment, choosing the display by whether the paged section
 * holds any items. Each retry callback runs a PagedFragment3Action built from the fragment and its
 * own code.
 */
package moe.galraria.aluminium.featuresexp.userlist.paging

import app.paging.PagedFragment3Action
import moe.galraria.aluminium.ui.common.ReadableError
import moe.galraria.aluminium.ui.common.showTryAgainSnackbarOnView

/**
 * Implements the function type itself, so an instance can be passed wherever a (ReadableError) ->
 * Unit callback is expected.
 */
class PagedErrorHandler(val fragment: PagedFragment3<*>) : (ReadableError) -> Unit {
    override fun invoke(readableError: ReadableError) {
        // Full error view while nothing is shown yet, otherwise a snackbar over the list
        if (fragment.pagedSection.itemCount == 0) {
            with(fragment) { fragment.showFragmentError(readableError) { PagedFragment3Action(fragment, 3).invoke() } }
        } else {
            showTryAgainSnackbarOnView(fragment.binding.root, readableError) { PagedFragment3Action(fragment, 4).invoke() }
        }
    }
}
