package moe.galraria.aluminium.featuresexp.posts.ui.list

import moe.galraria.aluminium.v1.features.posts.list.domain.MediaTypeFilter
import moe.galraria.aluminium.v1.features.posts.list.domain.PostTypeFilter

// Kind 0 applies a post type filter, any other kind a media type filter
class FeedFilterCallback(private val fragment: FeedFragment, private val kind: Int) : (Any?) -> Unit {
    override fun invoke(data: Any?) {
        when (kind) {
            0 -> {
                // A null or non-PostTypeFilter value throws ClassCastException.
                val filter = data as PostTypeFilter
                // A new filter is shown, stored and reloads the feed from page one.
                fragment.viewModel.feedOptions.run {
                    if (postFilter.value != filter) { postFilter.value = filter; savePostFilter(filter); onReset() }
                }
            }
            else -> {
                // Every kind other than 0 lands here, and a non-MediaTypeFilter value throws.
                val filter = data as MediaTypeFilter
                fragment.viewModel.feedOptions.run {
                    if (listFilter.value != filter) { listFilter.value = filter; saveListFilter(filter); onReset() }
                }
            }
        }
    }
}
