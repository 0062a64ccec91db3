/*
 * Renders one media list entry as a full Groupie row with a cover image. bind puts a lock icon
 * before the title of private entries, and shows the score as a tinted smiley for the three-point
 * format or as a number otherwise. It also fills the subtitle through buildTitle and loads the
 * cover through loadCoverImage. isSameAs and hasSameContentAs let Groupie match rows across list
 * updates, and bind sets the click listeners again each time.
 */
package moe.galraria.aluminium.features.medialistbrowser.ui.adapter

import android.annotation.SuppressLint
import android.graphics.PorterDuff
import android.text.SpannableStringBuilder
import android.text.SpannedString
import android.view.View
import androidx.core.text.inSpans
import androidx.core.view.isVisible
import com.xwray.groupie.Item
import com.xwray.groupie.viewbinding.BindableItem
import java.text.DecimalFormat
import moe.galraria.aluminium.R
import moe.galraria.aluminium.app.text.spans.CenterDrawableSpan
import moe.galraria.aluminium.core.data.api.medialist.MediaAndEntryView
import moe.galraria.aluminium.databinding.ItemMediaListBinding
import moe.galraria.aluminium.dev.loadCoverImage
import moe.galraria.aluminium.extensions.Helper
import moe.galraria.aluminium.type.ScoreFormat
import moe.galraria.convenience.TonalColor
import moe.galraria.convenience.requireDrawable
import moe.galraria.convenience.resolveColor
import com.google.android.material.color.utilities.TonalPalette

/**
 * When titleFunction is null, or returns null, the subtitle has no prefix; the long-click callback
 * receives the row's root view together with the model.
 */
class MediaListItem(
    val model: MediaAndEntryView,
    val titleFunction: ((MediaAndEntryView) -> String?)?,
    val scoringFormat: ScoreFormat,
    val onClickCallback: (() -> Unit)?,
    val onLongClickCallback: ((View, MediaAndEntryView) -> Boolean?)?
) : BindableItem<ItemMediaListBinding>() {
    override fun getLayout(): Int {
        return R.layout.item_media_list
    }

    /**
     * Rows match only when their whole models are equal; other item types are compared with
     * super.equals.
     */
    override fun isSameAs(other: Item<*>): Boolean {
        if (other is MediaListItem) {
            return other.model == this.model
        } else {
            return super.equals(other)
        }
    }

    /**
     * Content equality checks only the entry id.
     */
    override fun hasSameContentAs(other: Item<*>): Boolean {
        if (other is MediaListItem) {
            return other.model.entry.id == this.model.entry.id
        } else {
            return super.equals(other)
        }
    }

    @SuppressLint("SetTextI18n")
    override fun bind(viewBinding: ItemMediaListBinding, position: Int) {
        val rootView = viewBinding.root
        val subtitleText = viewBinding.tvSubtitle
        val scoreLayout = viewBinding.scoreLayout
        val scoreSmiley = viewBinding.scoreSmiley
        val context = rootView.context
        val titleText = viewBinding.tvMediaTitle

        val titleString = SpannableStringBuilder()
        val entry = model.entry
        val media = model.media

        // The "p" character only exists to carry the lock-icon span. The icon bounds are a fixed
        // square from Helper.dpToPx(16), not the title's text size as in the compact row.
        if (entry.isPrivate) {
            val drawable = context.requireDrawable(R.drawable.ic_lock_end)
            drawable.setBounds(0, 0, Helper.dpToPx(16).toInt(), Helper.dpToPx(16).toInt())
            drawable.setTint(Helper.withAlpha(context.resolveColor(TonalColor.onSurface), 0.54f))
            val span = CenterDrawableSpan(drawable, 0)
            titleString.inSpans(span) { append("p") }
            titleString.append(" ")
        }

        titleString.append(media.title.preferred)

        titleText.text = SpannedString(titleString)

        when (scoringFormat) {
            ScoreFormat.POINT_3 -> {
                scoreLayout.visibility = View.GONE
                val score = entry.score
                // A score of 0.0 means unscored and hides the smiley.
                scoreSmiley.visibility = if (score != 0.0) View.VISIBLE else View.GONE

                // Matching is on exact doubles, so 1.0 gives the bad smiley and any non-zero value
                // outside 1, 2 or 3 gets the fallback drawable.
                val smiley = when (score) {
                    1.0 -> {
                        context.requireDrawable(R.drawable.ic_smiley_bad_20_600)
                    }
                    2.0 -> {
                        context.requireDrawable(R.drawable.ic_smiley_meh_20_600)
                    }
                    3.0 -> {
                        context.requireDrawable(R.drawable.ic_smiley_good_20_600)
                    }
                    else -> {
                        context.requireDrawable(R.drawable.ic_lorem_24)
                    }
                }

                scoreSmiley.setImageDrawable(smiley)

                // Tones are on a 0 to 100 scale from dark to light: red uses tone 60, yellow and
                // green use 75, and all three are recomputed on every bind.
                val redTonal = TonalPalette.fromInt(context.getColor(R.color.red)).tone(60)
                val yellowTonal = TonalPalette.fromInt(context.getColor(R.color.yellow)).tone(75)
                val greenTonal = TonalPalette.fromInt(context.getColor(R.color.green)).tone(75)

                // Any score outside 1, 2 or 3 falls back to the red tone.
                val tint = when (score) {
                    1.0 -> {
                        redTonal
                    }
                    2.0 -> {
                        yellowTonal
                    }
                    3.0 -> {
                        greenTonal
                    }
                    else -> {
                        redTonal
                    }
                }

                // SRC_IN keeps the smiley's shape but paints it entirely in the chosen tint.
                scoreSmiley.setColorFilter(tint, PorterDuff.Mode.SRC_IN)
            }

            else -> {
                scoreSmiley.visibility = View.GONE
                // A zero score hides the numeric layout; the star appears only for the five-point
                // format.
                scoreLayout.visibility = if (entry.score == 0.0) View.GONE else View.VISIBLE
                viewBinding.scoreStar.isVisible =
                    scoringFormat == ScoreFormat.POINT_5
                // The output has at most one decimal and no trailing zero: 9.0 shows "9" and 7.5
                // shows "7.5".
                viewBinding.tvScore.text =
                    DecimalFormat("0.#").format(entry.score).toString()
            }
        }

        // The subtitle's text size in pixels is passed on so that buildTitle draws the progress
        // text at the same size.
        val iconSize = subtitleText.paint.textSize.toInt()

        subtitleText.text = buildTitle(context, model, titleFunction, iconSize)
        // The completion lambda is empty, so nothing happens after the cover loads.
        viewBinding.coverImage.loadCoverImage(media.coverImage) { }
        rootView.setOnClickListener { onClickCallback?.invoke() }
        // A missing callback, or a null result, still consumes the long click, so no plain click
        // follows it.
        rootView.setOnLongClickListener { onLongClickCallback?.invoke(viewBinding.root, model) ?: true }
    }

    override fun initializeViewBinding(view: View): ItemMediaListBinding {
        return ItemMediaListBinding.bind(view)
    }

}
