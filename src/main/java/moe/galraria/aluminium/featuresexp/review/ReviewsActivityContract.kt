package moe.galraria.aluminium.featuresexp.review

/**
 * The extras that ReviewsActivity is started with.
 */
object ReviewsActivityContract {
    /** The id of the media whose reviews are listed; MediaReviewsViewModel reads it. */
    const val ARG_MEDIA_ID = "MediaID"
}
