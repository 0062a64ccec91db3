/*
 * Supplies PagedFragment with the paged reviews and with the mapping from each ReviewFragment to a
 * ReviewItem row.
 */
package moe.galraria.aluminium.featuresexp.review

import androidx.fragment.app.activityViewModels
import moe.galraria.aluminium.featuresexp.mediadetails.reviews.MediaReviewsViewModel
import moe.galraria.aluminium.featuresexp.userlist.paging.PagedFragment
import moe.galraria.aluminium.fragment.ReviewFragment

/**
 * The page of ReviewsActivity: the media's reviews, loaded a page at a time.
 */
class ReviewsFragment : PagedFragment<ReviewFragment>() {
    /**
     * Scoped to the activity, so this fragment shares the view model that ReviewsActivity owns.
     */
    private val viewModel: MediaReviewsViewModel by activityViewModels()

    override val pagedData get() = viewModel.reviews

    override fun transformItems(items: List<ReviewFragment>): List<ReviewItem> = items.map { ReviewItem(it) }
}
