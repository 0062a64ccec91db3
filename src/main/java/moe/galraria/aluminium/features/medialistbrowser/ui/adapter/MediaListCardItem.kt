/*
 * Binds one media list entry to a grid card. The card shows the title, the score in the form the
 * scoring format calls for, a status line, optional notes from notesProvider, indicator icons for
 * repeats, notes and privacy, and the cover image. It always takes one grid span and tags itself
 * "Inset" in its extras so the margin decoration spaces it as a grid cell. Taps call onSelect.
 * Long presses call onUpdate with the card and cover views.
 */
package moe.galraria.aluminium.features.medialistbrowser.ui.adapter

import android.graphics.PorterDuff
import android.text.SpannableStringBuilder
import android.text.SpannedString
import android.view.View
import androidx.core.view.isGone
import androidx.core.view.isVisible
import com.xwray.groupie.Item
import com.xwray.groupie.viewbinding.BindableItem
import java.text.DecimalFormat
import moe.galraria.aluminium.R
import moe.galraria.aluminium.api.ext.MediaFormatExt
import moe.galraria.aluminium.core.data.api.medialist.MediaAndEntryView
import moe.galraria.aluminium.databinding.ItemMediaCardBinding
import moe.galraria.aluminium.dev.loadCoverImage
import moe.galraria.aluminium.type.ScoreFormat
import moe.galraria.convenience.getDrawable
import com.google.android.material.color.utilities.TonalPalette

class MediaListCardItem(
    private val model: MediaAndEntryView,
    private val notesProvider: ((model: MediaAndEntryView) -> String?)?,
    private val scoringFormat: ScoreFormat,
    val onSelect: (() -> Unit)?,
    val onUpdate: ((view: View, cover: View) -> Unit)?,
) : BindableItem<ItemMediaCardBinding>() {

    /**
     * Returns 1 whatever the span count, so each card fills exactly one column.
     */
    override fun getSpanSize(spanCount: Int, position: Int): Int = 1
    /**
     * A new map is built on every call. Only the presence of the "Inset" key matters to the
     * decorations.
     */
    override fun getExtras(): MutableMap<String, Any> {
        return mutableMapOf("Inset" to true)
    }

    override fun getLayout(): Int {
        return R.layout.item_media_card
    }

    /**
     * Items of any other type fall back to plain equality with this item.
     */
    override fun isSameAs(other: Item<*>): Boolean {
        return if (other is MediaListCardItem) {
            other.model == model
        } else {
            this.equals(other)
        }
    }

    /**
     * Card items match on entry id alone, while isSameAs compares the whole model.
     */
    override fun hasSameContentAs(other: Item<*>): Boolean {
        return if (other is MediaListCardItem) {
            other.model.entry.id == model.entry.id
        } else {
            this.equals(other)
        }
    }

    override fun bind(viewBinding: ItemMediaCardBinding, position: Int) {
        val repeatCountView = viewBinding.textRepeatCount
        val notesView = viewBinding.textSubject
        val statusView = viewBinding.metadata
        val scoreLayout = viewBinding.scoreLayout
        val smileyLayout = viewBinding.scoreSmiley

        val context = viewBinding.root.context

        val title = viewBinding.title

        val media = model.media
        val entry = model.entry
        title.text = media.title.text

        // POINT_3 shows a tinted smiley for scores 1, 2 or 3 and hides it at 0. Every other format
        // hides the smiley and shows the numeric score, with the star only for POINT_5.
        when (scoringFormat) {
            ScoreFormat.POINT_3 -> {
                scoreLayout.isGone = true
                // Any score other than 0, 1, 2 or 3 keeps the smiley visible and falls into the
                // else branches below, which set the placeholder drawable and the red tint.
                smileyLayout.isGone = entry.score == 0.0
                val smiley = when (entry.score) {
                    1.0 -> getDrawable(context, R.drawable.ic_smiley_bad_20_600)
                    2.0 -> getDrawable(context, R.drawable.ic_smiley_meh_20_600)
                    3.0 -> getDrawable(context, R.drawable.ic_smiley_good_20_600)
                    else -> getDrawable(context, R.drawable.ic_lorem_24)
                }
                smileyLayout.setImageDrawable(smiley)
                // Each tint takes one tone from a palette built on a base color: tone 60 for red,
                // and tone 75 for yellow and green.
                val badTint = TonalPalette.fromInt(context.getColor(R.color.red)).tone(60)
                val mehTint = TonalPalette.fromInt(context.getColor(R.color.yellow)).tone(75)
                val goodTint = TonalPalette.fromInt(context.getColor(R.color.green)).tone(75)
                smileyLayout.setColorFilter(
                    when (entry.score) {
                        1.0 -> badTint
                        2.0 -> mehTint
                        3.0 -> goodTint
                        else -> badTint
                    },
                    PorterDuff.Mode.SRC_IN
                )
            }
            else -> {
                viewBinding.scoreSmiley.isVisible = false
                scoreLayout.isVisible = entry.score != 0.0
                viewBinding.scoreStar.isVisible = scoringFormat == ScoreFormat.POINT_5
                // The pattern keeps at most one decimal and drops a trailing zero, so 7.0 shows
                // "7" and 8.5 shows "8.5".
                viewBinding.tvScore.text = DecimalFormat("0.#").format(entry.score).toString()
            }
        }

        val format = media.format?.let { format -> MediaFormatExt.label(format, context.resources) }
        val progress = entry.progress
        val notes = entry.notes
        val isPrivate = entry.isPrivate
        val repeatCount = entry.repeat

        // Episodes take precedence over chapters. When both are null, formatProgress shows the
        // progress without a total.
        val totalProgress = media.episodes ?: media.chapters
        statusView.text = listOfNotNull(
            format,
            formatProgress(progress, totalProgress)
        ).joinToString(" • ")

        // The let block yields a non-null value only when a provider exists and returns text. That
        // non-null value is what makes the notes line visible.
        val notesBit = notesProvider?.invoke(model)?.let {
            notesView.text = it
        }
        notesView.isVisible = notesBit != null

        val spannable = SpannableStringBuilder()
        applyBaseStyle(context, spannable, model)
        statusView.text = SpannedString(spannable)

        // The indicator box shows when any one of the three conditions holds. Each icon inside it
        // follows only its own condition.
        val hasDecorators = (repeatCount > 0 || isPrivate || !notes.isNullOrBlank())
        viewBinding.boxIndicators.isGone = !hasDecorators

        repeatCountView.text = repeatCount.toString()
        repeatCountView.isVisible = repeatCount > 0

        viewBinding.iconRepeats.isVisible = repeatCount > 0
        viewBinding.iconNotes.isVisible = !notes.isNullOrBlank()
        viewBinding.iconPrivate.isVisible = isPrivate

        val cover = viewBinding.coverImage
        cover.loadCoverImage(media.coverImage) {}

        viewBinding.root.setOnClickListener {
            onSelect?.invoke()
        }
        // Returning true consumes the long press, so the click listener does not fire after it.
        viewBinding.root.setOnLongClickListener {
            onUpdate?.invoke(it, cover)
            true
        }
    }

    override fun initializeViewBinding(view: View): ItemMediaCardBinding {
        return ItemMediaCardBinding.bind(view)
    }

}
