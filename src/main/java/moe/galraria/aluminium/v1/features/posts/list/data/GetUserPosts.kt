/*
 * Maps the post-type and media-type filter choices to the activity-type list the repository query
 * takes, then returns whatever fetchPostsList returns for the given user and page.
 */
package moe.galraria.aluminium.v1.features.posts.list.data

import moe.galraria.aluminium.service.repository.PostsRepository
import moe.galraria.aluminium.type.ActivityType
import moe.galraria.aluminium.v1.features.posts.list.domain.MediaTypeFilter
import moe.galraria.aluminium.v1.features.posts.list.domain.PostTypeFilter

internal suspend fun getUserPosts(
    repository: PostsRepository,
    userId: Int,
    page: Int,
    filterByActivityType: PostTypeFilter,
    filterByMediaType: MediaTypeFilter
) = repository.fetchPostsList(
    page = page,
    userId = userId,
    // null means no type restriction
    type = when (filterByActivityType) {
        PostTypeFilter.All -> null
        PostTypeFilter.Status -> listOf(ActivityType.TEXT)
        // The media filter is only read for the List post type; for every other post type it is
        // ignored.
        PostTypeFilter.List -> when (filterByMediaType) {
            // Media All selects both list kinds, so the query returns anime and manga list
            // activity together.
            MediaTypeFilter.All -> listOf(ActivityType.ANIME_LIST, ActivityType.MANGA_LIST)
            MediaTypeFilter.Anime -> listOf(ActivityType.ANIME_LIST)
            MediaTypeFilter.Manga -> listOf(ActivityType.MANGA_LIST)
        }
        PostTypeFilter.Message -> listOf(ActivityType.MESSAGE)
    }
)
