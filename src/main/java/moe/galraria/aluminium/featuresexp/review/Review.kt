/*
 * Holds one review for display: vote counts, author, summary and body, an optional score out of
 * 100, optional media details, and the current user's own rating wrapped in Known.
 */
package moe.galraria.aluminium.featuresexp.review

import moe.galraria.aluminium.core.data.api.ForumUser
import moe.galraria.aluminium.service.repository.Known
import moe.galraria.aluminium.type.ReviewRating

data class Review(
    val id: Int,
    val ratingsPositive: Int,
    val ratingsTotal: Int,
    val summary: String,
    val user: ForumUser,
    val body: String,
    val score: Int?,

    val mediaId: Int?,
    val mediaTitle: String?,
    val mediaBannerUrl: String?,

    val userRating: Known<ReviewRating>
)
