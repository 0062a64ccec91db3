/*
 * Renders one media list entry as a compact Groupie row with no cover image. bind builds the title
 * from the media's preferred title, with a tinted lock icon in front when the entry is private. It
 * then shows the score either as a coloured smiley for the three-point format or as a number, with
 * a star for the five-point format, and fills the subtitle through buildTitle. Groupie's diffing
 * calls isSameAs and hasSameContentAs to match rows between list updates, and bind sets the click
 * and long-click listeners again each time because row views are recycled.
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
import moe.galraria.aluminium.api.ext.MediaFormatExt
import moe.galraria.aluminium.app.text.spans.CenterDrawableSpan
import moe.galraria.aluminium.core.data.api.medialist.MediaAndEntryView
import moe.galraria.aluminium.databinding.ItemMediaListCompactBinding
import moe.galraria.aluminium.extensions.Helper
import moe.galraria.aluminium.type.ScoreFormat
import moe.galraria.convenience.TonalColor
import moe.galraria.convenience.requireDrawable
import moe.galraria.convenience.resolveColor
import com.google.android.material.color.utilities.TonalPalette

/**
 * titleFunction can be null, or can return null, and then the subtitle has no prefix;
 * onClickCallback takes no arguments, so the caller must capture the entry it belongs to.
 */
class MediaListCompactItem(
    val model: MediaAndEntryView,
    val titleFunction: ((MediaAndEntryView) -> String?)?,
    val scoringFormat: ScoreFormat,
    val onClickCallback: (() -> Unit)?,
    val onLongClickCallback: ((View, MediaAndEntryView) -> Boolean?)?
) : BindableItem<ItemMediaListCompactBinding>() {
    override fun getLayout(): Int {
        return R.layout.item_media_list_compact
    }

    /**
     * Rows match only when their whole models are equal, so any change in the model counts as a
     * different row; other item types are compared with super.equals.
     */
    override fun isSameAs(other: Item<*>): Boolean {
        if (other is MediaListCompactItem) {
            return other.model == this.model
        } else {
            return super.equals(other)
        }
    }

    /**
     * Content equality checks only the entry id.
     */
    override fun hasSameContentAs(other: Item<*>): Boolean {
        if (other is MediaListCompactItem) {
            return other.model.entry.id == this.model.entry.id
        } else {
            return super.equals(other)
        }
    }

    @SuppressLint("SetTextI18n")
    override fun bind(viewBinding: ItemMediaListCompactBinding, position: Int) {
        val rootView = viewBinding.root
        val subtitleText = viewBinding.tvSubtitle
        val scoreLayout = viewBinding.scoreLayout
        val scoreSmiley = viewBinding.scoreSmiley
        val context = rootView.context
        val titleText = viewBinding.tvMediaTitle

        val titleString = SpannableStringBuilder()
        val entry = model.entry
        val media = model.media

        // A private entry gets a leading lock icon: the single "p" character only carries the
        // span, and the space separates it from the title. The icon is a square the size of the
        // title's text in pixels, so a 42 px title gives bounds of 0..42.
        if (entry.isPrivate) {
            val iconSize = titleText.paint.textSize.toInt()
            val drawable = context.requireDrawable(R.drawable.ic_lock_end)
            drawable.setBounds(0, 0, iconSize, iconSize)
            drawable.setTint(Helper.withAlpha(context.resolveColor(TonalColor.onSurface), 0.54f))
            val span = CenterDrawableSpan(drawable, 0)
            titleString.inSpans(span) { append("p") }
            titleString.append(" ")
        }

        titleString.append(media.title.preferred)

        // SpannedString copies the builder into an immutable snapshot before the text is handed to
        // the view.
        titleText.text = SpannedString(titleString)

        // POINT_3 replaces the numeric score with a smiley; every other format uses the numeric
        // score layout.
        when (scoringFormat) {
            ScoreFormat.POINT_3 -> {
                scoreLayout.visibility = View.GONE
                val score = entry.score
                // A score of 0.0 means unscored and hides the smiley, so the fallback drawable
                // below is only seen for non-zero scores other than 1, 2 or 3.
                scoreSmiley.visibility = if (score != 0.0) View.VISIBLE else View.GONE

                // Matching is on exact doubles: 2.0 selects the meh smiley, while 2.5 falls
                // through to the fallback drawable.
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

                // Each colour is moved to a fixed tone of its tonal palette, on a scale from 0
                // (dark) to 100 (light), and this is recomputed on every bind: red uses tone 60,
                // yellow and green use 75.
                val redTonal = TonalPalette.fromInt(context.getColor(R.color.red)).tone(60)
                val yellowTonal = TonalPalette.fromInt(context.getColor(R.color.yellow)).tone(75)
                val greenTonal = TonalPalette.fromInt(context.getColor(R.color.green)).tone(75)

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

                // SRC_IN keeps the smiley's shape but paints it entirely in the tint, so a score
                // of 3.0 draws the good smiley in green.
                scoreSmiley.setColorFilter(tint, PorterDuff.Mode.SRC_IN)
            }

            else -> {
                scoreSmiley.visibility = View.GONE
                // A zero score is treated as unscored and hides the whole score layout.
                scoreLayout.visibility = if (entry.score == 0.0) View.GONE else View.VISIBLE
                viewBinding.scoreStar.isVisible =
                    scoringFormat == ScoreFormat.POINT_5
                // The pattern keeps at most one decimal and drops a trailing zero: 8.0 shows "8",
                // 7.5 shows "7.5" and 85.0 shows "85".
                viewBinding.tvScore.text =
                    DecimalFormat("0.#").format(entry.score).toString()
            }
        }

        val formatTitle = media.format?.let { format -> MediaFormatExt.getTitleResource(format, context.resources) }
        val progress = formatProgress(entry.progress, media.episodes ?: media.chapters)
        subtitleText.text = listOfNotNull(formatTitle, progress).joinToString(" \u2022 ")

        // This pixel size reaches buildTitle, which draws the progress text at the subtitle's own
        // size.
        val iconSize = subtitleText.paint.textSize.toInt()

        subtitleText.text = buildTitle(context, model, titleFunction, iconSize)
        rootView.setOnClickListener { onClickCallback?.invoke() }
        // When the callback is null, or returns null, the long click still counts as consumed, so
        // no plain click follows it.
        rootView
            .setOnLongClickListener { onLongClickCallback?.invoke(it, model) ?: true }
    }

    override fun initializeViewBinding(view: View): ItemMediaListCompactBinding {
        return ItemMediaListCompactBinding.bind(view)
    }

}
