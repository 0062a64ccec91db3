/*
 * Renders one airing episode in the schedule: cover, title, episode number, air time and a chip
 * for each streaming service. Binding first picks a time format from the system clock setting and
 * the item's flags. It then reuses the Chip children already in the layout's chip group and hides
 * those that are not needed. Each chip is coloured from the service's own colour through a tonal
 * palette, and its label is a spanned string. The site name gets full colour and the language and
 * notes get a dimmed colour. Tapping a chip hands that link to externalLinks, while a tap or long
 * press on the card passes status to onClick.
 */
package moe.galraria.aluminium.features.schedule.adapter

import android.graphics.Color
import android.text.Spanned
import android.text.SpannableStringBuilder
import android.text.SpannedString
import android.text.format.DateFormat
import android.text.style.ForegroundColorSpan
import android.view.View
import androidx.core.view.isInvisible
import androidx.core.view.isVisible
import clicks.EpisodeClickHandler
import com.google.android.material.chip.Chip
import com.xwray.groupie.Item
import com.xwray.groupie.viewbinding.BindableItem
import java.time.LocalTime
import java.time.format.DateTimeFormatter
import java.util.Locale
import links.ExternalLinkHandler
import moe.galraria.aluminium.R
import moe.galraria.aluminium.api.ext.AniListApiExt
import moe.galraria.aluminium.databinding.ItemScheduleEpisodeBinding
import moe.galraria.aluminium.dev.colorStateList
import moe.galraria.aluminium.dev.convenience.isDarkThemeActive
import moe.galraria.aluminium.dev.loadImage
import moe.galraria.aluminium.extensions.Helper
import moe.galraria.aluminium.fragment.ExternalLinkFragment
import moe.galraria.convenience.TonalColor
import moe.galraria.convenience.resolveColor
import com.google.android.material.color.utilities.TonalPalette
import app.media.roles.PageNavigationAction

class EpisodeItem(
    val id: Int,
    val imageUrl: String?,
    val coverBlurred: Boolean,
    val title: String?,
    val episodeNumber: Int,
    val airTime: LocalTime,
    val streamingOn: List<ExternalLinkFragment>,
    val sameTime: Boolean,
    val forceMinutes: Boolean,
    val status: PageNavigationAction,
    val externalLinks: ExternalLinkHandler,
    val onClick: EpisodeClickHandler,
) : BindableItem<ItemScheduleEpisodeBinding>() {
    /**
     * Identity is the episode id; the remaining fields are checked only in hasSameContentAs.
     */
    override fun isSameAs(other: Item<*>): Boolean {
        return other is EpisodeItem && other.id == id
    }

    /**
     * status, externalLinks and onClick are not compared, so a change in only those does not
     * trigger a rebind.
     */
    override fun hasSameContentAs(other: Item<*>): Boolean {
        return other is EpisodeItem
            && other.imageUrl == imageUrl
            && other.coverBlurred == coverBlurred
            && other.title == title
            && other.episodeNumber == episodeNumber
            && other.airTime == airTime
            && other.streamingOn == streamingOn
            && other.sameTime == sameTime
            && other.forceMinutes == forceMinutes
    }

    override fun getLayout() = R.layout.item_schedule_episode

    /**
     * The map holds the sameTime flag only when it is true; otherwise it is empty.
     */
    override fun getExtras() = buildMap {
        if (sameTime) put("sameTime", true)
    }

    override fun initializeViewBinding(view: View): ItemScheduleEpisodeBinding =
        ItemScheduleEpisodeBinding.bind(view)

    override fun bind(
        binding: ItemScheduleEpisodeBinding,
        position: Int
    ) {
        val context = binding.root.context
        val chipGroup = binding.chipGroup
        val row_chips = binding.rowChips
        val textEpisode = binding.textEpisode
        val textTime = binding.textTime
        val textTitle = binding.textTitle

        val locale = Locale.getDefault()
        // The branches are checked in order, and a 24-hour system setting wins over forceMinutes.
        // With a 12-hour setting, forceMinutes gives "9:30" with no marker. Without it, 21:00
        // gives "9 PM" and 21:30 gives "9:30 PM".
        val formatter = when {
            DateFormat.is24HourFormat(context) -> DateTimeFormatter.ofPattern("H:mm", locale)
            forceMinutes -> DateTimeFormatter.ofPattern("h:mm", locale)
            airTime.minute == 0 -> DateTimeFormatter.ofPattern("h a", locale)
            else -> DateTimeFormatter.ofPattern("h:mm a", locale)
        }

        // The text is uppercased with the same locale, so day-period markers show in capitals.
        val airing = airTime.format(formatter).uppercase(locale)
        textTime.text = airing

        binding.imageCover.loadImage(imageUrl, coverBlurred) {
            crossfade(true)
        }

        textTitle.text = title

        textEpisode.text = context.getString(
            R.string.schedule_episode,
            episodeNumber,
        )

        // isInvisible keeps the time view's space, so rows sharing an air time stay aligned while
        // the time shows only once.
        textTime.isInvisible = sameTime

        row_chips.isVisible = streamingOn.isNotEmpty()

        // disable extra chips
        run {
            // Links are capped at the number of chips in the layout. With 3 chips and 5 links,
            // only the first 3 appear; with 1 link, chips 1 and 2 are hidden.
            val streamingOn = streamingOn.take(chipGroup.childCount)
            for (i in streamingOn.size until chipGroup.childCount) {
                chipGroup.getChildAt(i).isVisible = false
            }

            // reuse existing chips
            for ((index, streamingOn) in streamingOn.withIndex()) {
                val chip = chipGroup.getChildAt(index) as Chip

                chip.isVisible = true

                val textColorRole = TonalColor.surfaceVariant
                val isDark = chip.context.isDarkThemeActive()

                // The first value is the container tone and the second is the text tone: 30/90 in
                // the dark theme and 90/10 in the light theme.
                val (colorContainer, colorText) = when (isDark) {
                    true -> 30 to 90
                    false -> 90 to 10
                }
                // The palette is null when the link has no colour or when parseColor throws on a
                // malformed string, which runCatching turns into null; the chip then falls back to
                // theme roles.
                val palette = streamingOn.color
                    ?.let { runCatching { Color.parseColor(it) }.getOrNull() }
                    ?.let { TonalPalette.fromInt(it) }

                val textColor = palette?.tone(colorText)
                    ?: chip.context.resolveColor(TonalColor.onSurface)
                val chipColor = palette?.tone(colorContainer)
                    ?: chip.context.resolveColor(textColorRole)

                val buf = SpannableStringBuilder()

                val start = buf.length

                buf.append(streamingOn.site)
                val span0 = ForegroundColorSpan(textColor)
                buf.setSpan(span0, start, buf.length, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)

                val start1 = buf.length

                // The language and notes suffix uses textColor passed through Helper's withAlpha
                // with 0.54f.
                val subTextColor = with(Helper) { textColor.withAlpha(0.54f) }

                val span1 = ForegroundColorSpan(subTextColor)

                // The country code is appended unless it is "EN"; a language for which
                // countryCodeOf returns null adds nothing.
                streamingOn.language?.let { language ->
                    AniListApiExt.countryCodeOf(language)
                        ?.takeIf { it != "EN" }
                        ?.let { countryCode ->
                            buf.append(" $countryCode")
                        }
                }

                streamingOn.notes?.let { notes ->
                    buf.append(" ($notes)")
                }

                // If neither a language nor notes were appended, start1 equals the buffer length
                // and this span covers nothing.
                buf.setSpan(span1, start1, buf.length, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)

                chip.chipBackgroundColor = chipColor.colorStateList()
                chip.text = SpannedString(buf)

                chip.setOnClickListener {
                    // This indexes the full list, not the capped copy; the copy is a prefix of it,
                    // so the indices match.
                    externalLinks(this@EpisodeItem.streamingOn[index])
                }
            }
        }

        binding.card.setOnClickListener { onClick(status) }
        // A long press does the same as a tap and returns true to consume the event.
        binding.card.setOnLongClickListener {
            onClick(status)
            true
        }
    }
}
