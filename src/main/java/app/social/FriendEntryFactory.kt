/*
 * Builds the list item for one friend's entry from the hosting fragment. Status, avatar and name
 * come from the entry and its owner, and the other item fields are fixed. The final lambda takes
 * the row binding and assembles the subtitle as styled text: status and progress in a faded
 * colour, then optional repeat and notes icons sized to the subtitle font.
 */
package app.social

import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.SpannedString
import android.text.style.ForegroundColorSpan
import convenience.resources.resolveColor
import moe.galraria.aluminium.R
import moe.galraria.aluminium.GetMediaFriendsQuery
import moe.galraria.aluminium.api.ext.AniListApiExt
import moe.galraria.aluminium.api.ext.MediaListStatusExt
import moe.galraria.aluminium.app.text.spans.CenterDrawableSpan
import moe.galraria.aluminium.core.data.api.UserViewBasic
import moe.galraria.aluminium.core.data.api.medialist.EntryView
import moe.galraria.aluminium.databinding.ItemFriendEntryBinding
import moe.galraria.aluminium.extensions.Helper.withAlpha
import moe.galraria.aluminium.featuresexp.media.details.social.FriendEntryItem
import moe.galraria.aluminium.featuresexp.media.details.social.MediaSocialFragment
import moe.galraria.aluminium.type.MediaType
import moe.galraria.aluminium.type.ScoreFormat
import moe.galraria.convenience.TonalColor
import moe.galraria.convenience.materialColor

class FriendEntryFactory(
        val entry: EntryView,
        val source: UserViewBasic,
        val type: MediaType?,
        val showProgress: Boolean,
        val media: GetMediaFriendsQuery.Media1?
) : Function1<MediaSocialFragment, FriendEntryItem> {
    override fun invoke(p0: MediaSocialFragment) = FriendEntryItem(
            entry.status,
            source.avatar,
            source.name,
            false,
            0,
            true,
            0.0,
            ScoreFormat.POINT_100,
            NoOpClickListener(),
            { binding: ItemFriendEntryBinding ->
                val beautifiedContent = SpannableStringBuilder()

                val entryStatus = entry.status
                val repeatCount = entry.repeat
                val chapterVolume = entry.progressVolumes

                // A null type falls back to anime wording for the status name, and a null status
                // drops that part entirely.
                val statusName = if (entryStatus != null) {
                    val resources = p0.resources
                    with(MediaListStatusExt) { entryStatus.getStatusNameForType(type ?: MediaType.ANIME, resources) }
                } else null

                val progressString = if (showProgress) {
                    val tempContent = StringBuilder()
                    tempContent.append(entry.progress)
                    // selectByMediaType chooses between the episode and chapter counts by type,
                    // and a null result leaves the total out. media must be non-null whenever
                    // showProgress is true, or !! throws.
                    val total = AniListApiExt.selectByMediaType(type, media!!.episodes, media!!.chapters) as Int?

                    // if the item has a total, show it.
                    if (total != null) {
                        tempContent.append("/${total.toInt()}")
                    }

                    // append the type immediately after the number
                    tempContent.append(" ")
                    // Any type other than anime or manga, null included, throws
                    // IllegalStateException through error. showProgress therefore only works for
                    // those two types.
                    when (type) {
                        MediaType.ANIME -> tempContent.append("ep.")
                        MediaType.MANGA -> tempContent.append("ch.")
                        else -> error("Invalid type $type")
                    }

                    // add in the volume after it if the type is a manga
                    if (type == MediaType.MANGA) {
                        // A zero or negative volume count is treated as absent. For a manga at 12
                        // of 50 chapters and 3 of 10 volumes, the text reads 12/50 ch. 3/10 vol.
                        val volumes = chapterVolume?.takeIf { it > 0 }

                        if (volumes != null) {
                            tempContent.append(" ")
                            tempContent.append(volumes)

                            if (media!!.volumes != null) {
                                tempContent.append("/${media!!.volumes!!.toInt()}")
                            }

                            tempContent.append(" vol.")
                        }
                    }

                    tempContent.toString()
                } else null

                // Null parts are skipped, so the spaced middle-dot separator appears only when
                // both status and progress exist.
                val beautifiedString = arrayOf(statusName, progressString)
                        .filterNotNull().joinToString(" \u00B7 ")

                // append in a faded color
                val tonalColor = p0.requireContext().resolveColor(TonalColor.textColor)
                val colorSpan = ForegroundColorSpan(tonalColor.withAlpha(0.54f))
                // The faded span covers only the status and progress text. Its exclusive end keeps
                // the separators and icons appended later outside it.
                beautifiedContent.run {
                    val start = length
                    append(beautifiedString)
                    setSpan(colorSpan, start, length, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
                }

                // Icons are drawn square at the subtitle's text size in pixels, so they match the
                // text height.
                val iconSize = binding!!.subtitle.getPaint().textSize.toInt()

                // Entries repeated at least once show the count and then a repeat icon, tinted
                // with the icon colour at 54% opacity.
                if (repeatCount > 0) {
                    beautifiedContent.append(" \u00B7 ")
                    beautifiedContent.append(repeatCount.toString())
                    beautifiedContent.append(" ")

                    // add in the icon as a drawable.
                    val drawable = p0.requireContext().getDrawable(R.drawable.ic_repeat_24)!!
                    drawable.setBounds(0, 0, iconSize, iconSize)
                    drawable.setTint(p0.requireContext().materialColor(TonalColor.iconColor).withAlpha(0.54f))
                    val span = CenterDrawableSpan(drawable, 0)
                    beautifiedContent.run {
                        val start = length
                        // The drawable span is attached to exactly the one character appended
                        // here, so each icon occupies a single character.
                        append("i")
                        setSpan(span, start, length, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
                    }
                }

                // Non-blank notes add a thought bubble icon after three spaces, built the same way
                // as the repeat icon.
                if (entry.notes.isNotBlank()) {
                    beautifiedContent.append("   ")
                    // add in the icon as a drawable.
                    val drawable = p0.requireContext().getDrawable(R.drawable.ic_thought_bubble_24)!!
                    drawable.setBounds(0, 0, iconSize, iconSize)
                    drawable.setTint(p0.requireContext().materialColor(TonalColor.iconColor).withAlpha(0.54f))
                    val span = CenterDrawableSpan(drawable, 0)
                    beautifiedContent.run {
                        val start = length
                        append("i")
                        setSpan(span, start, length, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
                    }
                }

                SpannedString(beautifiedContent)
            }
    )
}
