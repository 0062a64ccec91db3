/*
 * Builds a read-only preview of one media list entry as a view tree. Callers set entry,
 * relatedMedia, scoreFormat and showAdvancedScores, then call buildView. It inflates a content
 * layout, fills it with a styled status line, optional advanced score rows, progress, dates,
 * custom list badges and notes, and appends it under the shared PreviewEntryBinding root. bind
 * fills the header of that same root with title and cover and wires a click that opens the media
 * page. Both methods work on the one binding inflated at construction, so their results end up in
 * the same returned layout.
 */
package moe.galraria.aluminium.core.presentation

import android.content.Context
import android.content.res.ColorStateList
import android.graphics.drawable.Drawable
import android.text.SpannableStringBuilder
import android.text.SpannedString
import android.view.LayoutInflater
import android.widget.LinearLayout
import androidx.core.text.inSpans
import androidx.core.view.isVisible
import convenience.resources.Token
import java.text.DecimalFormat
import kotlin.math.roundToLong
import moe.galraria.aluminium.R
import moe.galraria.aluminium.api.ext.AniListApiExt
import moe.galraria.aluminium.api.ext.MediaListStatusExt
import moe.galraria.aluminium.api.ext.ScoreFormatExt
import moe.galraria.aluminium.app.text.spans.CenterDrawableSpan
import moe.galraria.aluminium.app.text.spans.RoundedBackgroundSpan
import moe.galraria.aluminium.app.text.spans.appendColoredText
import moe.galraria.aluminium.core.data.api.medialist.EntryView
import moe.galraria.aluminium.core.domain.EntryRelatedMediaInformation
import moe.galraria.aluminium.databinding.FragmentPreviewEntryAdvancedScoreRowBinding
import moe.galraria.aluminium.databinding.FragmentPreviewEntryBinding
import moe.galraria.aluminium.databinding.PreviewEntryBinding
import moe.galraria.aluminium.dev.convenience.programmatic.addChildView
import moe.galraria.aluminium.dev.isHidden
import moe.galraria.aluminium.dev.loadCoverImage
import moe.galraria.aluminium.extensions.Helper
import moe.galraria.aluminium.features.entryeditor.data.ExtraEntryInfo
import moe.galraria.aluminium.features.entryeditor.presentation.normalizeScores
import moe.galraria.aluminium.featuresexp.mediadetails.MediaPage2Activity
import moe.galraria.aluminium.type.MediaType
import moe.galraria.aluminium.type.ScoreFormat
import moe.galraria.aluminium.utils.format.formatDate
import moe.galraria.aluminium.utils.format.formatPartialDate
import moe.galraria.aluminium.utils.res.createTextAppearanceSpan
import moe.galraria.convenience.TonalColor
import moe.galraria.convenience.requireDrawable
import moe.galraria.convenience.resolveColor
import com.google.android.material.color.utilities.TonalPalette

class MediaPreviewBuilder(val context: Context) {
    /**
     * Inflated once with no parent, so the root stays detached until the caller attaches what
     * buildView returns.
     */
    val binding = PreviewEntryBinding.inflate(LayoutInflater.from(context), null, false)

    /**
     * The four inputs below are read only by buildView; leaving entry, relatedMedia or scoreFormat
     * null yields a bare root, but once those three are set showAdvancedScores must be set too.
     */
    var entry: EntryView? = null
    var relatedMedia: EntryRelatedMediaInformation? = null
    var scoreFormat: ScoreFormat? = null
    var showAdvancedScores: Boolean? = null

    fun buildView(): LinearLayout {
        // Hidden on every call, including the early return, so the tab and pager never appear in
        // the preview.
        binding.tabLayout.isVisible = false
        binding.viewPager.isVisible = false

        // Local copies of the mutable properties let the null check below smart-cast them for the
        // rest of the method.
        val entry = entry
        val relatedMedia = relatedMedia
        val scoreFormat = scoreFormat

        // Any missing input returns the root without adding the entry details.
        if (entry == null || relatedMedia == null || scoreFormat == null) {
            return binding.root
        }

        val advancedScores = entry.advancedScores
        val notes = entry.notes
        // Throws NullPointerException here when showAdvancedScores was left null while the other
        // three inputs were set.
        val showAdvancedScores = showAdvancedScores!!
        val progressVolumes = entry.progressVolumes
        val repeat = entry.repeat
        val private = entry.isPrivate
        val hidden = entry.hidden
        val customLists = entry.customLists
        val score = entry.score
        val completedAt = entry.completedAt
        val startedAt = entry.startedAt
        val type = relatedMedia.type

        // Inflated without a parent and attached to binding.root only after every field is filled.
        val fragmentBinding = FragmentPreviewEntryBinding.inflate(LayoutInflater.from(context))

        val colorOnSurfaceVariant = context.resolveColor(TonalColor.onSurfaceVariant)
        val colorPrimaryContainer = context.resolveColor(TonalColor.primaryContainer)

        fragmentBinding.apply {
            // Collects the single meta line: status icon, status text, score, repeat count and
            // Hidden/Private badges, with ' · ' between the text parts.
            val builder = SpannableStringBuilder()

            /**
             * Icon State Text Score Text Repeats
             */
            val status = entry.status
            if (status != null) {
                // Bounds must be set before the drawable goes into the span, because a Drawable's
                // default bounds are empty and it would draw at zero size.
                val drawable = context
                    .requireDrawable(with(MediaListStatusExt) { status.getStatusIconSmall() })
                    .apply {
                        val density = with(Helper) { 14.dpToPx }.toInt()
                        setBounds(0, 0, density, density)
                    }

                // The single 's' gives the drawable span one character of text to cover.
                builder.inSpans(CenterDrawableSpan(drawable, 0)) {
                    append("s")
                }

                builder.append("  ")
            }

            appendColoredText(context, builder, Token.color.onSurfaceVariant) {
                append(AluminiumUtils.collectionStatus(context, entry, relatedMedia))
            }

            // A score of 0.0 counts as unscored, so the separator and the whole score part are
            // skipped.
            if (score != 0.0) {
                builder.append(" · ")

                // POINT_3 shows only a smiley icon; every other format shows the text from
                // formatScoreListItem, and POINT_5 follows that text with a star icon.
                if (scoreFormat != ScoreFormat.POINT_3) {
                    appendColoredText(context, builder, TonalColor.accent) {
                        append(AluminiumUtils.formatScoreListItem(context, entry, scoreFormat))
                    }
                }

                if (scoreFormat == ScoreFormat.POINT_5) {
                    val density = with(Helper) { 12.dpToPx }.toInt()

                    builder.append(" ")
                    val drawable = context
                        .requireDrawable(R.drawable.ic_star_20_600)
                        .apply {
                            setBounds(0, 0, density, density)
                            setTint(context.resolveColor(TonalColor.accent))
                        }
                    builder.inSpans(CenterDrawableSpan(drawable, 0)) {
                        append("s")
                    }
                }

                if (scoreFormat == ScoreFormat.POINT_3) {
                    val density = with(Helper) { 16.dpToPx }.toInt()
                    // Scores 1.0, 2.0 and 3.0 map to the bad, meh and good faces; any other value
                    // falls back to the lorem icon, tinted like a 1.
                    var drawable: Drawable = when (score) {
                        1.0 -> context.requireDrawable(R.drawable.ic_smiley_bad_20_600)
                        2.0 -> context.requireDrawable(R.drawable.ic_smiley_meh_20_600)
                        3.0 -> context.requireDrawable(R.drawable.ic_smiley_good_20_600)
                        else -> context.requireDrawable(R.drawable.ic_lorem_24)
                    }

                    // Tints come from tonal palettes built from the app red, yellow and green at
                    // tones 60, 75 and 75, not from the raw colors.
                    val colorRed = TonalPalette.fromInt(context.getColor(R.color.red)).tone(60)
                    val colorYellow =
                        TonalPalette.fromInt(context.getColor(R.color.yellow)).tone(75)
                    val colorGreen =
                        TonalPalette.fromInt(context.getColor(R.color.green)).tone(75)

                    val tint = when (score) {
                        1.0 -> colorRed
                        2.0 -> colorYellow
                        3.0 -> colorGreen
                        else -> colorRed
                    }
                    drawable = drawable.apply {
                        setBounds(0, 0, density, density)
                        setTint(tint)
                    }
                    builder.inSpans(CenterDrawableSpan(drawable, 0)) {
                        append("s")
                    }
                }
            }

            // The plural form is chosen from repeat itself, so a count of 1 and a count of 3 can
            // take different word forms after the number; the resource itself is chosen between
            // the rewatch and reread plurals from type.
            if (repeat > 0) {
                builder.append(" · ")
                builder.append(repeat.toString())
                val repeatRes = AniListApiExt.selectByMediaType(
                    type, R.plurals.Generic_Rewatch, R.plurals.Generic_Reread
                )
                val repeatStr = context.resources.getQuantityString(repeatRes, repeat)

                builder.append(" ")
                builder.append(repeatStr)
            }

            if (hidden) {
                builder.append(" ")

                // A new span array is built for each badge because setting a span object that is
                // already in a Spannable moves it rather than copying it, so sharing one set would
                // strip the earlier badge.
                val spans = arrayOf(
                    createTextAppearanceSpan(context, R.attr.textAppearanceFlair),
                    RoundedBackgroundSpan(
                        context,
                        false,
                        colorOnSurfaceVariant,
                        colorPrimaryContainer
                    )
                )
                builder.inSpans(*spans) {
                    append("Hidden")
                }
            }

            if (private) {
                builder.append(" ")

                val spans = arrayOf(
                    createTextAppearanceSpan(context, R.attr.textAppearanceFlair),
                    RoundedBackgroundSpan(
                        context,
                        false,
                        colorOnSurfaceVariant,
                        colorPrimaryContainer
                    )
                )
                builder.inSpans(*spans) {
                    append("Private")
                }
            }

            textMeta.setText(SpannedString(builder))

            // Zero values count as unset; the section shows only when advanced scores are wanted
            // and at least one nonzero value remains.
            val filteredAdvancedScores = advancedScores.filterValues { i -> i != 0.0 }
            val shouldShowAdvancedScores =
                showAdvancedScores && filteredAdvancedScores.isNotEmpty()

            labelAdvancedScores.isVisible = shouldShowAdvancedScores
            layoutAdvancedScores.isVisible = shouldShowAdvancedScores

            if (shouldShowAdvancedScores) {
                // Rows follow the iteration order of the map returned by normalizeScores; the
                // index is used only for striping.
                normalizeScores(filteredAdvancedScores, scoreFormat).entries
                    .forEachIndexed { i, (title, score) ->
                        val advancedScoreRow = FragmentPreviewEntryAdvancedScoreRowBinding
                            .inflate(LayoutInflater.from(context))
                            .apply {
                                textScoreName.text = title
                                // POINT_10_DECIMAL keeps one decimal, so 7.5 shows as '7.5'; every
                                // other format rounds to a whole number with roundToLong, so 7.5
                                // becomes 8 and 7.4 becomes 7.
                                textScore.text = when (scoreFormat) {
                                    ScoreFormat.POINT_10_DECIMAL -> DecimalFormat(("0.0")).format(score)
                                    else -> score.toDouble().roundToLong().toString()
                                }
                                textScoreMax.text = " / ${ScoreFormatExt.formatted(scoreFormat)}"

                                // Even rows (0, 2, 4, …) get a transparent tint, while odd rows
                                // keep whatever tint the row layout has, giving alternating rows.
                                if (i % 2 == 0)
                                    root.backgroundTintList = ColorStateList.valueOf(0)
                            }

                        layoutAdvancedScores.addChildView(advancedScoreRow.root)
                    }
            }

            val progressText = SpannableStringBuilder()

            val progress = entry.progress
            // Episodes win over chapters. For example, progress 5 with 12 episodes gives '5/12'
            // before the unit, and with neither known the text is just '5'.
            val max = relatedMedia.episodes ?: relatedMedia.chapters

            progressText.append(progress.toString())
            max?.let { progressText.append("/").append(it.toString()) }

            progressText.append(" ")
            // Any type other than ANIME is labeled in chapters.
            val progressRes = when (type) {
                MediaType.ANIME -> R.plurals.Generic_Episode
                else -> R.plurals.Generic_Chapter
            }
            progressText.append(context.resources.getQuantityString(progressRes, progress))

            // Volumes are added only for MANGA. A null progressVolumes is shown as 0, and the
            // '/total' part is omitted when volumes is null.
            if (type == MediaType.MANGA) {
                val volumeProgress = progressVolumes ?: 0
                val volumeMax = relatedMedia.volumes

                progressText.append(" · ")
                progressText.append(volumeProgress.toString())
                volumeMax?.let { progressText.append("/").append(it.toString()) }
                progressText.append(" ")
                progressText.append(
                    context
                        .resources
                        .getQuantityString(R.plurals.Generic_Volume, volumeProgress)
                )
            }

            textProgress.text = SpannedString(progressText)

            // The date label and text are shown only when at least one date exists.
            val showDates = startedAt != null || completedAt != null

            labelDate.isVisible = showDates
            textDate.isVisible = showDates

            if (showDates) {
                labelDate.text = when {
                    // Equal dates can only both be non-null here, since showDates excludes the
                    // case where both are null, so a same-day entry gets one label and one date.
                    startedAt == completedAt -> "Watched on"
                    startedAt != null && completedAt != null -> "Started & Completed on"
                    startedAt != null -> "Started on"
                    else -> "Completed on"
                }

                val dateString = SpannableStringBuilder()

                if (startedAt == completedAt) {
                    val date = formatDate(startedAt)
                    date?.let { dateString.append(date) }
                } else {
                    // The range label lets the two-date branch return early and skip the
                    // single-date fallback below.
                    run range@{
                        when {
                            startedAt != null -> {
                                val startYear = startedAt.year
                                val startMonth = startedAt.month
                                val startDay = startedAt.day

                                if (completedAt != null) {
                                    val endYear = completedAt.year
                                    val endMonth = completedAt.month
                                    val endDay = completedAt.day

                                    // isSameMonth implies isSameYear. Shared parts are dropped
                                    // from both ends and moved to a trailing segment. With the
                                    // same year and month, days 5 and 20 give the start day, ' ->
                                    // ', the end day, then ' · ' and the year with month. With
                                    // only the year shared, each side keeps month and day, and the
                                    // year appears once at the end.
                                    val isSameYear = startYear == endYear
                                    val isSameMonth = isSameYear && startMonth == endMonth

                                    val formattedStart = formatPartialDate(
                                        if (isSameYear) null else startYear,
                                        if (isSameMonth) null else startMonth,
                                        startDay
                                    )
                                    formattedStart?.let {
                                        dateString.append(it)
                                    }

                                    dateString.append(" -> ")

                                    val formattedEnd = formatPartialDate(
                                        if (isSameYear) null else endYear,
                                        if (isSameMonth) null else endMonth,
                                        endDay
                                    )
                                    formattedEnd?.let {
                                        dateString.append(it)
                                    }

                                    if (isSameYear) {
                                        dateString.append(" · ")
                                        val yearSegment = formatPartialDate(
                                            startYear, if (isSameMonth) {
                                                startMonth
                                            } else {
                                                null
                                            }, null
                                        )
                                        yearSegment?.let {
                                            dateString.append(it)
                                        }
                                    }

                                    return@range
                                }
                            }
                        }

                        // Reached when only one date is set; whichever date exists is formatted in
                        // full.
                        if (startedAt != null) {
                            dateString.append(formatDate(startedAt))
                        } else {
                            dateString.append(formatDate(completedAt))
                        }
                    }
                }

                textDate.text = SpannedString(dateString)
            }

            // Lists mapped to false are dropped, and the section is hidden when none remain.
            val validCustomLists = customLists.filterValues { it }
            val hideCustomLists = validCustomLists.isEmpty()

            labelCustomLists.isHidden = hideCustomLists
            textCustomLists.isHidden = hideCustomLists

            if (hideCustomLists.not()) {
                val customListSpan = SpannableStringBuilder()
                val customListKeys = validCustomLists.keys
                // Each list name becomes its own badge followed by a space, in the map's key
                // order; new spans are made per badge for the same reason as the Hidden badge.
                customListKeys.forEach {
                    val spans = arrayOf(
                        createTextAppearanceSpan(context, R.attr.textAppearanceFlair),
                        RoundedBackgroundSpan(
                            context,
                            false,
                            colorOnSurfaceVariant,
                            colorPrimaryContainer
                        )
                    )
                    customListSpan.inSpans(*spans) {
                        append(it)
                    }
                    customListSpan.append(" ")
                }

                textCustomLists.text = SpannedString(customListSpan)
            }

            // Blank notes, including whitespace only, hide the section; the text is assigned
            // either way.
            val hideNotes = notes.isBlank()

            labelNotes.isHidden = hideNotes
            textNotes.isHidden = hideNotes
            textNotes.text = notes
        }

        // Each call that gets past the null check appends another content view under binding.root.
        binding.root.addChildView(fragmentBinding.root)

        return binding.root
    }

    /**
     * Fills the header from extra; it uses none of buildView's inputs, and both methods write to
     * the binding made at construction, so they can be called in either order.
     */
    fun bind(extra: ExtraEntryInfo, callback: () -> Unit) {
        val mediaId = extra.mediaId
        val title = extra.title
        val cover = extra.cover

        binding.title.text = title

        binding.coverImage.loadCoverImage(cover) { }

        // The callback runs before the activity is started, so the caller's work happens before
        // navigation begins.
        binding.media.setOnClickListener {
            callback()
            MediaPage2Activity.createIntent(mediaId).start(context)
        }
    }
}
