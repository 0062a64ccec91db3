/*
 * Binds one friend's list entry into a Groupie row: an avatar, two text lines, a repeat count, a
 * notes icon and a score box. Every value comes in through the constructor, so bind only maps
 * values to views and keeps no state of its own. The score box takes one of three shapes: hidden,
 * a tinted smiley for three-point scores, or a number for the other formats. Clicks go to the
 * supplied listener, and long clicks go to a dispatcher that is given this item.
 */
package moe.galraria.aluminium.featuresexp.media.details.social

import app.ui.clicks.LongClickDispatcher
import android.view.View
import androidx.core.view.isGone
import androidx.core.view.isInvisible
import androidx.core.view.isVisible
import coil.imageLoader
import coil.request.ImageRequest
import com.xwray.groupie.viewbinding.BindableItem
import convenience.resources.getDrawable
import java.text.DecimalFormat
import moe.galraria.aluminium.R
import moe.galraria.aluminium.databinding.ItemFriendEntryBinding
import moe.galraria.aluminium.dev.convenience.setTint
import moe.galraria.aluminium.features.forum.ui.thread.bindingContext
import moe.galraria.aluminium.type.MediaListStatus
import moe.galraria.aluminium.type.ScoreFormat
import com.google.android.material.color.utilities.TonalPalette

class FriendEntryItem(
    private val status: MediaListStatus?,
    private val avatarUrl: String?,
    private val subtitle: String?,
    private val hasNotes: Boolean,
    private val repeatCount: Int,
    private val keepScoreSpace: Boolean,
    private val score: Double,
    private val scoreFormat: ScoreFormat,
    internal val clickListener: View.OnClickListener,
    private val titleProvider: (ItemFriendEntryBinding) -> CharSequence
) : BindableItem<ItemFriendEntryBinding>() {

    override fun getLayout() = R.layout.item_friend_entry

    override fun initializeViewBinding(view: View) = ItemFriendEntryBinding.bind(view)

    override fun bind(binding: ItemFriendEntryBinding, position: Int) {
        binding.apply {
            val context = root.context
            bindingContext

            imageAvatar.apply {
                // The request is enqueued on the context's shared Coil loader, so bind returns
                // before the image arrives.
                imageAvatar.context.imageLoader.enqueue(
                    ImageRequest.Builder(imageAvatar.context).apply {
                        data(avatarUrl)
                        target(imageAvatar)
                    }.build()
                )
                // The avatar here is a plain ShapeableImageView, with no status badge to set.
            }

            textTitle.text = this@FriendEntryItem.subtitle

            // titleProvider runs on every bind and gets the binding so it can use the view's
            // context; a blank result hides the subtitle view.
            val title = titleProvider(binding)

            textSubtitle.apply {
                setText(title)
                isVisible = title.isNotBlank()
            }

            // Count and icon share one rule: repeatCount 2 shows "2", and 0 hides both.
            textRepeatCount.apply {
                text = repeatCount.toString()
                isVisible = repeatCount > 0
            }
            iconRepeats.isVisible = repeatCount > 0
            // isInvisible rather than isGone keeps the icon's space, so the other views in the row
            // stay aligned whether or not there are notes.
            iconNotes.isInvisible = !hasNotes

            when {
                // A zero score means unscored; with keepScoreSpace the invisible box still
                // reserves its width, otherwise the box collapses.
                score == 0.0 -> when {
                    keepScoreSpace -> boxScore.isInvisible = true
                    else -> boxScore.isGone = true
                }
                scoreFormat == ScoreFormat.POINT_3 -> {
                    boxScore.isVisible = true
                    scoreLayout.isVisible = false
                    scoreSmiley.apply {
                        isVisible = true
                        if (score > 0) {
                            // 1.0, 2.0 and 3.0 map to the bad, meh and good faces, and any other
                            // positive value falls back to the placeholder drawable.
                            setImageDrawable(context.getDrawable(
                                when(score) {
                                    1.0 -> R.drawable.ic_smiley_bad_20_600
                                    2.0 -> R.drawable.ic_smiley_meh_20_600
                                    3.0 -> R.drawable.ic_smiley_good_20_600
                                    else -> R.drawable.ic_lorem_24
                                }
                            ))

                            // TonalPalette tones run from 0 (dark) to 100 (light), so red at tone
                            // 60 comes out darker than yellow and green at 75.
                            val red = TonalPalette.fromInt(context.getColor(R.color.red)).tone(60)
                            val yellow = TonalPalette.fromInt(context.getColor(R.color.yellow)).tone(75)
                            val green = TonalPalette.fromInt(context.getColor(R.color.green)).tone(75)

                            // The tint uses the same buckets, except that 1.0 and any unmatched
                            // value share red.
                            scoreSmiley.setTint(
                                when (score) {
                                    2.0 -> yellow
                                    3.0 -> green
                                    else -> red
                                }
                            )
                        }
                    }
                }
                else -> {
                    boxScore.isVisible = true
                    scoreSmiley.isVisible = false
                    scoreLayout.isVisible = true
                    scoreStar.isVisible = scoreFormat == ScoreFormat.POINT_5
                    textScore.text = buildString {
                        // "0.#" drops a trailing ".0" and keeps at most one decimal: 85.0 gives
                        // "85" and 7.5 gives "7.5".
                        val text = DecimalFormat("0.#").format(score)
                        append(text)

                        val i100IsFormat = scoreFormat == ScoreFormat.POINT_100
                        val forceFormat = score <= 10

                        // The suffix is added only for POINT_100 scores at or below 10, so 8.0
                        // renders as "8/100" while 85.0 renders as "85".
                        if (i100IsFormat && forceFormat) {
                            append("/100")
                        }

                    }
                }
            }

            // Rows are recycled, so both listeners are set again on every bind.
            root.setOnClickListener(clickListener)
            root.setOnLongClickListener(LongClickDispatcher(1, this@FriendEntryItem))
        }
    }

    override fun getSwipeDirs() = 16


}
