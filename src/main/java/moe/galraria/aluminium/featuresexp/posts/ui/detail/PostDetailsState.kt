/*
 * Groups loading flag, optional error, last action and deletion flag for post details.
 */
package moe.galraria.aluminium.featuresexp.posts.ui.detail

data class PostDetailsState(
    val isLoading: Boolean,
    val error: Exception?,
    val action: LastAction?,
    val isDeleted: Boolean,
)
