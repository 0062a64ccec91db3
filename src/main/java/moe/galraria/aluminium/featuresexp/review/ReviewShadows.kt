/*
 * Keeps locally chosen review ratings by review id in a StateFlow, and maps each rating to a 0 or
 * 1 contribution to a review's two vote counts.
 */
package moe.galraria.aluminium.featuresexp.review

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.map
import moe.galraria.aluminium.type.ReviewRating

class ReviewShadows {
    /**
     * Replace the whole map when updating, so collectors of get see the change.
     */
    val shadowsById = MutableStateFlow<Map<Int, ReviewShadow>>(emptyMap())

    /**
     * Emits null while the map has no shadow for the id.
     */
    fun get(id: Int): Flow<ReviewShadow?> = shadowsById.asStateFlow().map { it[id] }
}

/**
 * Returns 1 for either cast vote, UP_VOTE or DOWN_VOTE, which is how ratingsTotal counts it.
 */
fun upVotesOf(review: ReviewRating): Int =
    when (review) {
        ReviewRating.NO_VOTE -> 0
        ReviewRating.UP_VOTE -> 1
        ReviewRating.DOWN_VOTE -> 1
        ReviewRating.UNKNOWN_VALUE -> 0
        ReviewRating.UNKNOWN__ -> 0
    }

/**
 * Returns 1 only for UP_VOTE, which is how ratingsPositive counts it.
 */
fun downVotesOf(review: ReviewRating): Int =
    when (review) {
        ReviewRating.NO_VOTE -> 0
        ReviewRating.UP_VOTE -> 1
        ReviewRating.DOWN_VOTE -> 0
        ReviewRating.UNKNOWN_VALUE -> 0
        ReviewRating.UNKNOWN__ -> 0
    }
