/*
 * Loads a media item's reviews page by page. Each requested page number becomes a GraphQL reviews
 * query for the media ID read from saved state, and the result is turned into a Response holding a
 * Page. Loading and Failure keep their kind, and only Success is reshaped into a Page.
 */
package moe.galraria.aluminium.featuresexp.mediadetails.reviews

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import com.apollographql.apollo.ApolloClient
import com.apollographql.apollo.api.Optional
import moe.galraria.aluminium.GetReviewsQuery
import moe.galraria.aluminium.app.wrapper.Response
import moe.galraria.aluminium.core.data.networking.util.toResponse
import moe.galraria.aluminium.core.domain.Page
import moe.galraria.aluminium.featuresexp.userlist.paging.VMPagedData

class MediaReviewsViewModel(
    apollo: ApolloClient,
    savedStateHandle: SavedStateHandle,
) : ViewModel() {

    /**
     * Read through SavedStateDelegate on every access, giving -1 when no "MediaID" was saved.
     */
    private val mediaId: Int by SavedStateDelegate(savedStateHandle)

    val reviews = VMPagedData.pagedData(this) { pageNum ->
            val response = apollo.query(
                query = GetReviewsQuery(
                    page = Optional.Present(pageNum),
                    mediaId = Optional.Present(mediaId)
                )
            ).execute().toResponse()

            when (response) {
                is Response.Loading -> Response.Loading
                is Response.Failure -> Response.Failure(response.error)
                is Response.Success -> {
                    val reviewPage = response.data.page

                    // A null page, page info or review list is passed on as null, and null entries
                    // inside the review list are dropped.
                    val page = Page.fromPageInfo(
                        reviewPage?.pageInfo?.pageInfoFragment,
                        reviewPage?.reviews?.mapNotNull { it?.reviewFragment }
                    )
                    Response.Success(page)
                }
            }

    }
}
