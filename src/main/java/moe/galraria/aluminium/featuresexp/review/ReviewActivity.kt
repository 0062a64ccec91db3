/*
 * Shows a single review, driven by ReviewViewModel's UI state flow, with the review id taken from
 * the link that opened the screen. onCreate inflates the binding, sets insets and the like/dislike
 * button colors, and hides the content. It then calls viewModel.init and collects each state
 * paired with the previous one. The first state that carries data fills the fixed fields and fades
 * the content in. Every state with data refreshes the vote summary and the checked state of both
 * buttons, and tapping the media title opens ReviewsActivity for that media.
 */
package moe.galraria.aluminium.featuresexp.review

import android.content.Intent
import android.content.res.ColorStateList
import android.graphics.Color
import android.os.Bundle
import androidx.activity.enableEdgeToEdge
import androidx.activity.viewModels
import androidx.core.view.isInvisible
import coil.load
import convenience.resources.Token
import convenience.resources.resolveColor
import dagger.hilt.android.AndroidEntryPoint
import dev.chrisbanes.insetter.applyInsetter
import io.noties.markwon.Markwon
import io.noties.markwon.SoftBreakAddsNewLinePlugin
import kotlin.math.roundToInt
import moe.galraria.aluminium.R
import moe.galraria.aluminium.databinding.ActivityReviewBinding
import moe.galraria.aluminium.dev.EpicenterCallback
import moe.galraria.aluminium.dev.convenience.collectOnWith
import moe.galraria.aluminium.dev.convenience.pairWithPrevious
import moe.galraria.aluminium.featuresexp.posts.ui.list.adapter.bindUserHeader
import moe.galraria.aluminium.type.ReviewRating
import moe.galraria.aluminium.v1.core.ui.util.format.formatNumber
import moe.galraria.aluminium.v1.core.ui.util.interceptBundle
import androidx.transition.Fade
import androidx.transition.SidePropagation
import androidx.transition.TransitionManager

@AndroidEntryPoint
class ReviewActivity : Hilt_ReviewActivity() {
    /**
     * Assigned in onCreate before anything reads it; setContentVisible and the state collector
     * both depend on it being inflated.
     */
    lateinit var binding: ActivityReviewBinding

    /**
     * Opened from a review link, the id is the first numeric path segment of the link.
     */
    val viewModel: ReviewViewModel by viewModels(
        extrasProducer = interceptBundle {
            "ID" { key ->
                intent?.data?.pathSegments
                    ?.firstNotNullOfOrNull { it.toIntOrNull() }
                    ?.let { putInt(key, it) }
            }
        }
    )
    /**
     * Built lazily, on first use after the Activity exists; the soft-break plugin turns single
     * line breaks in the review body into visible new lines.
     */
    private val markwon by lazy {
        Markwon.builder(this)
            .usePlugin(SoftBreakAddsNewLinePlugin.create())
            .build()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        enableEdgeToEdge()
        super.onCreate(savedInstanceState)

        binding = ActivityReviewBinding.inflate(layoutInflater)
        setContentView(binding.root)

        // Only the scroll view pads for the navigation bars, on the bottom and sides, so the last
        // of the body can scroll clear of them.
        binding.scrollView.applyInsetter {
            type(navigationBars = true) { padding(bottom = true, left = true, right = true) }
        }
        // Order matters: ColorStateList uses the first entry that matches, so a checked button
        // takes the first color and an unchecked enabled one takes the second.
        val backgroundStates = arrayOf(
            intArrayOf(android.R.attr.state_checked),
            intArrayOf(android.R.attr.state_enabled)
        )

        // Like is green with white text when checked; dislike below is pink. Unchecked, both use
        // surface with onSurface text.
        binding.buttonLike.backgroundTintList = ColorStateList(backgroundStates, intArrayOf(
            resolveColor(R.attr.colorGreen),
            resolveColor(Token.color.surface)
        ))
        binding.buttonLike.setTextColor(ColorStateList(backgroundStates, intArrayOf(
            Color.WHITE,
            resolveColor(Token.color.onSurface)
        )))
        binding.buttonDislike.backgroundTintList = ColorStateList(backgroundStates, intArrayOf(
            resolveColor(R.attr.colorPink),
            resolveColor(Token.color.surface)
        ))
        binding.buttonDislike.setTextColor(ColorStateList(backgroundStates, intArrayOf(
            Color.WHITE,
            resolveColor(Token.color.onSurface)
        )))

        binding.textMediaTitle.setOnClickListener {
            startActivity(
                Intent(this, ReviewsActivity::class.java).apply {
                    // Reads data from the current state with !!, so data must already be loaded by
                    // the time the title is tapped.
                    putExtra(ReviewsActivityContract.ARG_MEDIA_ID, viewModel.getState().data!!.mediaId)
                }
            )
        }
        binding.buttonLike.setOnClickListener(RatingClickListener(this, 0))
        binding.buttonDislike.setOnClickListener(RatingClickListener(this, 1))

        // INVISIBLE keeps the views' layout space, so the fade-in when data arrives has laid-out
        // views to animate.
        setContentVisible(false)

        // init runs before collection starts, so the first collected state already reflects it.
        viewModel.init()
        viewModel.uiStateFlow().pairWithPrevious().collectOnWith(this) { (old, new) ->
            val oldData = old?.data
            val newData = new.data

            // True only on the step from no data to data, for example the first loaded state.
            // Later states keep it false, so the fixed fields are bound and faded in once.
            val hasDataJustUpdated = (oldData == null && newData != null)
            if (hasDataJustUpdated && newData != null) {
                binding.textMediaTitle.text = newData.mediaTitle

                binding.imageBanner.load(newData.mediaBannerUrl)
                binding.layoutUser.bindUserHeader(newData.user)
                binding.textSummary.text = newData.summary
                binding.textBody.text = markwon.toMarkdown(newData.body)
                // A null score shows "?/100"; a score of 85 shows "85/100".
                binding.textScore.text = "${newData.score?.toString() ?: "?"}/100"

                // The transition must begin before setContentVisible(true) so it captures the
                // visibility change; the fade spreads outward from the banner over 500 ms.
                TransitionManager.beginDelayedTransition(binding.root, Fade().apply {
                    propagation = SidePropagation().apply { setPropagationSpeed(1.8f) }
                    epicenterCallback = EpicenterCallback { this@ReviewActivity.binding.imageBanner }
                    duration = 500
                })
                setContentVisible(true)
            }

            // The progress indicator follows isLoading on every state, whether or not data
            // changed.
            if (new.isLoading) binding.progressIndicator.show()
            else binding.progressIndicator.hide()

            if (!hasDataJustUpdated && oldData?.userRating != null && newData?.userRating != null &&
                oldData.userRating != newData.userRating
            ) {
                // No reaction to a rating change yet
            }
            // Recomputed on every state with data, so vote counts and the user's own rating stay
            // current after they change.
            if (newData != null) {
                val userRating = newData.userRating
                val builder = StringBuilder()
                val positive = newData.ratingsPositive
                val total = newData.ratingsTotal

                // A zero total skips the percentage and avoids dividing by zero. With 45 positive
                // of 60, the text is 45/60 · 75%, since 45 × 100 / 60 = 75, with both counts
                // passed through formatNumber.
                if (total > 0) {
                    builder.append(formatNumber(positive))
                    builder.append("/")
                    builder.append(formatNumber(total))
                    builder.append(" · ")
                    builder.append(
                        (positive.toFloat() * 100 / total)
                            .roundToInt()
                            .toString()
                    )
                    builder.append("%")
                } else {
                    builder.append("No user 2 ratings")
                }

                val textUserRatingValue = builder.toString()
                binding.textUserRating1.text = textUserRatingValue
                binding.textUserRating2.text = textUserRatingValue

                // A rating that is neither UP_VOTE nor DOWN_VOTE, or a null value, leaves both
                // buttons unchecked.
                binding.buttonLike.isChecked = userRating.value == ReviewRating.UP_VOTE
                binding.buttonDislike.isChecked = userRating.value == ReviewRating.DOWN_VOTE
            }
        }
    }

    /**
     * Toggles every content block together between visible and INVISIBLE; the progress indicator
     * is left alone.
     */
    private fun setContentVisible(isContentVisible: Boolean) {
        binding.imageBanner.isInvisible = !isContentVisible
        binding.layoutUser.root.isInvisible = !isContentVisible
        binding.groupTitle.isInvisible = !isContentVisible
        binding.groupQuote.isInvisible = !isContentVisible
        binding.textBody.isInvisible = !isContentVisible
        binding.groupBottom.isInvisible = !isContentVisible
    }

    companion object {
        const val DEFAULT_ARG = 0
    }
}
