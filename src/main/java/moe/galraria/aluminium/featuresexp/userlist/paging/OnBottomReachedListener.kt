/*
 * Triggers paging near a list's end: on each scroll event it compares the last fully visible
 * position with the item count minus a threshold, and calls loadMore unless a load is already
 * running; a lambda-based factory supplies the three hooks.
 */
package moe.galraria.aluminium.featuresexp.userlist.paging

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

abstract class OnBottomReachedListener(val threshold: Int) : RecyclerView.OnScrollListener() {

    final override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
        // Scrolling is ignored if the layout manager is not linear or the count is null.
        val layoutManager = recyclerView.layoutManager as? LinearLayoutManager ?: return
        val totalItems = itemCount() ?: return
        val itemThreshold = totalItems - threshold
        // Position of the last completely visible item, or -1 if there is none
        val lastVisibleItem = layoutManager.findLastCompletelyVisibleItemPosition()
        // With threshold 5 and 20 items, itemThreshold is 15, so loading starts once position 14
        // is fully visible; the isLoading check stops repeated calls while scrolling continues.
        if (!isLoading() && lastVisibleItem >= itemThreshold - 1) {
            loadMore()
        }
    }

    abstract fun itemCount(): Int?

    abstract fun isLoading(): Boolean

    abstract fun loadMore()

}

fun onBottomReachedListener(
    threshold: Int,
    itemCount: () -> Int?,
    isLoading: () -> Boolean,
    loadMore: () -> Unit
): OnBottomReachedListener = object : OnBottomReachedListener(threshold) {

    override fun itemCount(): Int? {
        return itemCount.invoke()
    }

    override fun isLoading(): Boolean {
        return isLoading.invoke()
    }

    override fun loadMore() {
        return loadMore.invoke()
    }
}
