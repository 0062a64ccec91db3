/*
 * Performs one of four reads or actions on a paged fragment, chosen by the kind fixed at
 * construction, each time it is invoked.
 */
package app.paging

import android.view.ViewStub
import moe.galraria.aluminium.featuresexp.userlist.paging.PagedFragment

class PagedFragmentAccessor(
    val fragment: PagedFragment<*>,
    val kind: Int
) : () -> Any? {
    override fun invoke(): Any? = when (kind) {
        0 -> {
            val stub: ViewStub = fragment.binding.stub
            stub
        }
        1 -> fragment.pagedData.items.size
        2 -> fragment.pagedData.liveData.value
        else -> {
            // Any kind other than 0, 1 or 2 starts a refresh and returns Unit.
            fragment.pagedData.refresh()
            Unit
        }
    }
}
