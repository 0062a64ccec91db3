/*
 * Loads one review through the Apollo client into uiState and overlays the user's own rating from
 * ReviewShadows. init starts the load for the saved id. uiStateFlow merges uiState with that id's
 * shadow and adjusts the counts. rateReview reads the merged state once and writes a new shadow,
 * so uiState keeps the fetched values.
 */
package moe.galraria.aluminium.featuresexp.review

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import arrow.core.Either
import com.apollographql.apollo.ApolloClient
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import moe.galraria.aluminium.service.repository.Known
import moe.galraria.aluminium.type.ReviewRating
import moe.galraria.aluminium.ui.common.UiState2

class ReviewViewModel(
    private val apolloClient: ApolloClient,
    savedStateHandle: SavedStateHandle,
    private val shadows: ReviewShadows,
) : ViewModel() {
    private val reviewIdState = ReviewIdDelegate(savedStateHandle)
    val uiState = MutableStateFlow(UiState2<Review>())

    /**
     * A missing "ID" gives -1, and any stored Number is converted with toInt.
     */
    private val reviewId
        get() = reviewIdState.savedStateHandle.get<Number>("ID")?.toInt() ?: -1

    fun getState(): UiState2<Review> = uiState.value

    /** Loads the review whose id the screen was opened with. */
    fun init() = getReview(reviewId)

    fun uiStateFlow(): Flow<UiState2<Review>> {
        val id = reviewId

        // Emits whenever either source changes, and with no shadow for the id the state passes
        // through as is.
        return combine(uiState, shadows.get(id)) { state, shadow ->
            shadow ?: return@combine state
            val data =
                state.data?.let { data ->
                    val oldUserRating = data.userRating
                    val newUserRating = shadow.userRating
                    if (oldUserRating != newUserRating) {
                        // Subtract the vote impact of their old rating and add the new one
                        val ratingsPositive = data.ratingsPositive - downVotesOf(oldUserRating.value) + downVotesOf(newUserRating.value)
                        // Example: UP_VOTE to DOWN_VOTE leaves ratingsTotal unchanged (-1 +1) and
                        // lowers ratingsPositive by 1, while NO_VOTE to UP_VOTE raises both by 1.
                        val ratingsTotal = data.ratingsTotal - upVotesOf(oldUserRating.value) + upVotesOf(newUserRating.value)
                        data.copy(ratingsPositive = ratingsPositive, ratingsTotal = ratingsTotal, userRating = newUserRating)
                    } else {
                        data
                    }
                }
            state.copy(data = data)
        }
    }

    /**
     * Sets isLoading first. A failure keeps the old data and records the error, and a success
     * replaces the whole state with a new UiState2.
     */
    fun getReview(reviewId: Int) {
        viewModelScope.launch {
            uiState.update { it.copy(isLoading = true) }
            // This two-argument call resolves to a separate function, not to this method.
            when (val result = getReview(apolloClient, reviewId)) {
                is Either.Left -> uiState.update { it.copy(isLoading = false, error = result.value) }
                is Either.Right -> uiState.update { UiState2(false, null, result.value) }
            }
        }
    }

    fun rateReview(action: RatingAction) {
        viewModelScope.launch {
            // Uses the merged state so the toggle compares against the rating on screen, including
            // an earlier shadow. If no review is loaded, nothing happens.
            val state = uiStateFlow().first()

            val review = state.data ?: return@launch
            val oldUserRating = review.userRating
            val id = reviewId

            // If they are clicking the same one that they voted for, remove their vote.
            val userRating = when (oldUserRating) {
                action() -> Known(ReviewRating.NO_VOTE)
                else -> action()
            }
            val newShadow = ReviewShadow(userRating)
            // Adding the pair replaces any older shadow for this id, and uiStateFlow collectors
            // see it through shadows.get.
            shadows.shadowsById.update { it + (id to newShadow) }
        }
    }
}
