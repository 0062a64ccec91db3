/*
 * Holds only the current user's rating of a review, wrapped in Known.
 */
package moe.galraria.aluminium.featuresexp.review

import moe.galraria.aluminium.service.repository.Known
import moe.galraria.aluminium.type.ReviewRating

data class ReviewShadow(
    val userRating: Known<ReviewRating>
)
