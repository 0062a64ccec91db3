/*
 * Invoking a value builds a new Known around that value's fixed rating, so Like() always yields
 * UP_VOTE.
 */
package moe.galraria.aluminium.featuresexp.review

import moe.galraria.aluminium.service.repository.Known
import moe.galraria.aluminium.type.ReviewRating

/**
 * A rating button of the review screen; invoking it gives the rating it casts.
 */
enum class RatingAction(private val rating: ReviewRating) {
    Like(ReviewRating.UP_VOTE),
    Dislike(ReviewRating.DOWN_VOTE);

    operator fun invoke(): Known<ReviewRating> = Known(rating)
}
