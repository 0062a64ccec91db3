/*
 * Acts as one function whose input and result depend on mode. Modes 0 and 1 store a newly picked
 * post type or media type filter in the view model's saved state and return Unit, and any other
 * mode looks up a loaded post by id. The filter modes reload the paged data only when the filter
 * actually changed.
 */
package app.listeners2

import androidx.compose.foundation.layout.height
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import moe.galraria.aluminium.featuresexp.posts.ui.list.UserPosts2Fragment
import moe.galraria.aluminium.v1.features.posts.list.domain.MediaTypeFilter
import moe.galraria.aluminium.v1.features.posts.list.domain.PostTypeFilter

class UserPostsFilterHandler(
    val fragment: UserPosts2Fragment,
    val mode: Int,
) : (Any?) -> Any? {
    override fun invoke(receiver: Any?): Any? {
        return when (mode) {
            0 -> {
                val postTypeFilter = receiver as PostTypeFilter
                val viewModel = fragment.viewModel
                val savedState = viewModel.savedState
                val currentPostFilter = viewModel.currentPostFilter()
                // The change is measured before the new value is saved, since after the write the
                // two would always match.
                val changed = currentPostFilter != postTypeFilter
                savedState["postFilter"] = postTypeFilter
                if (changed) {
                    val pagedData = viewModel.pagedData
                    pagedData.refresh()
                }
                Unit
            }
            1 -> {
                val mediaTypeFilter = receiver as MediaTypeFilter
                val viewModel = fragment.viewModel
                val savedState = viewModel.savedState
                val listFilter = savedState.get<MediaTypeFilter>("listFilter")
                // An unset listFilter counts as All, so choosing All when nothing is saved yet
                // stores it without a reload.
                val previous = listFilter ?: MediaTypeFilter.All
                val changed = previous != mediaTypeFilter
                savedState["listFilter"] = mediaTypeFilter
                if (changed) {
                    val pagedData = viewModel.pagedData
                    pagedData.refresh()
                }
                Unit
            }
            else -> {
                // Returns the first item currently held in pagedData whose id equals the given id,
                // or null when none is loaded.
                val postId = receiver as Int
                val flow = fragment.viewModel
                val pagedData = flow.pagedData
                val data = pagedData.items
                for (post in data) {
                    val id = post.id
                    if (id == postId) {
                        return post
                    }
                }
                null
            }
        }
    }
}

/**
 * The user-posts filter row's modifier, 64 dp tall; Java can't call the mangled height(Dp).
 */
fun filterRowModifier(): Modifier = Modifier.height(64.dp)
