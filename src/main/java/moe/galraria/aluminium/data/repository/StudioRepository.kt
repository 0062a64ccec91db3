/*
 * Fetches studio data over GraphQL and maps it into domain types. `getPageOfStudios` returns one
 * page of studios, optionally filtered by a search string. `getStudioDetails` returns a single
 * studio paired with one page of its works, and also writes that studio into
 * `contentCacheRepository`. Both pass network `Failure` and `Loading` through unchanged,
 * re-wrapped for the new result type.
 */
package moe.galraria.aluminium.data.repository

import arrow.core.nonFatalOrThrow
import com.apollographql.apollo.ApolloClient
import com.apollographql.apollo.api.Optional
import moe.galraria.aluminium.GetPageStudiosQuery
import moe.galraria.aluminium.GetStudioWorksQuery
import moe.galraria.aluminium.api.studio.Studio
import moe.galraria.aluminium.app.wrapper.Response
import moe.galraria.aluminium.core.data.api.media.MediaView
import moe.galraria.aluminium.core.data.networking.error.throwIncompleteDataError
import moe.galraria.aluminium.core.data.networking.error.toApiError
import moe.galraria.aluminium.core.data.networking.util.toResponse
import moe.galraria.aluminium.core.domain.Page
import moe.galraria.aluminium.type.MediaSort

class StudioRepository(
    private val apolloClient: ApolloClient,
    cacheDbRepository: CacheDbRepository,
    private val contentCacheRepository: ContentCacheRepository,
) {

    suspend fun getPageOfStudios(search: String?): Response<Page<Studio>> {
        // The page is left absent, so the server's default page is requested. A null search is
        // omitted from the query rather than sent as null.
        val call = GetPageStudiosQuery(page = Optional.Absent, search = Optional.presentIfNotNull(search)).run {
            apolloClient.query(this)
        }

        return when (val response = call.execute().toResponse()) {
            is Response.Failure -> Response.Failure(response.error)
            is Response.Loading -> Response.Loading
            is Response.Success -> Response.Success(
                Page.fromPageInfo(
                    response.data.page?.pageInfo?.pageInfo,
                    response.data.page?.studios.orEmpty().mapNotNull {
                        // Null studio entries are dropped, and a null studio list becomes an empty
                        // page.
                        it?.let { studio -> Studio.fromStudioView(studio.studioView) }
                    },
                ),
            )
        }
    }

    suspend fun getStudioDetails(
        page: Int,
        studioId: Int,
        sort: List<MediaSort>,
        onList: Boolean?,
    ): Response<Pair<Studio, Page<MediaView>>> {
        // An empty sort list and a null `onList` are both sent as absent, so the server applies
        // its own defaults; for example, `sort = emptyList()` adds no ordering argument.
        val call = apolloClient.query(
            GetStudioWorksQuery(
                page = page,
                id = studioId,
                sort = Optional.presentIfNotNull(sort.takeIf { it.isNotEmpty() }),
                onList = Optional.presentIfNotNull(onList),
            ),
        )

        return when (val response = call.execute().toResponse()) {
            is Response.Failure -> Response.Failure(response.error)
            is Response.Loading -> Response.Loading
            is Response.Success -> {
                @Suppress("TooGenericExceptionCaught")
                try {
                    // A null studio is treated as incomplete data and becomes a `Failure` through
                    // the catch below.
                    val studioData = response.data.studio ?: throwIncompleteDataError()
                    val studio = Studio.fromStudioView(studioData.studioView)
                    // The studio is cached before the works are mapped. If work mapping then
                    // throws, the studio stays cached even though a `Failure` is returned.
                    contentCacheRepository.insertStudios(arrayOf(studio))
                    val media = studioData.media
                    // A null `media` yields an empty page, and null nodes are filtered out before
                    // each one is converted to a `MediaView`.
                    val works = Page.fromPageInfo(
                        media?.pageInfo?.pageInfo,
                        media?.nodes.orEmpty().filterNotNull().map { MediaView.fromFragment(it.mediaView) },
                    )

                    Response.Success(studio to works)
                } catch (e: Exception) {
                    // Only non-fatal exceptions continue past here; fatal ones such as
                    // cancellation are rethrown.
                    e.nonFatalOrThrow()
                    Response.Failure(e.toApiError()).apply { cachedException = e }
                }
            }
        }
    }
}
