/*
 * Turns one media entry from the page query, its list position and item preferences into a browse
 * list item, either a compact card or a detailed item depending on kind. Both forms share the
 * title (empty when absent), the cover with its adult flag and a 1-based rank, so position 0
 * becomes rank 1. The detailed form also builds label/value trait pairs from score, format and
 * dates. Both forms attach callbacks built from OpenMediaPageAction and DispatchingLambda that
 * capture the activity and the entry.
 */
package app.browse.actions

import android.text.Html
import app.compose2.DispatchingLambda
import moe.galraria.aluminium.GetMediaPageQuery
import moe.galraria.aluminium.R
import moe.galraria.aluminium.api.ext.AniListApiExt
import moe.galraria.aluminium.api.ext.MediaFormatExt
import moe.galraria.aluminium.api.ext.MediaSeasonExt
import moe.galraria.aluminium.api.ext.MediaStatusExt
import moe.galraria.aluminium.api.media.CoverImage
import moe.galraria.aluminium.featuresexp.browse.media.ui.list.MediaCardItem
import moe.galraria.aluminium.featuresexp.browse.media.ui.list.MediaDetailedItem
import moe.galraria.aluminium.featuresexp.browse.media.ui.list.MediaItemPrefs
import moe.galraria.aluminium.featuresexp.exploremedia.ui.BrowseMediaActivity
import moe.galraria.aluminium.type.MediaFormat
import moe.galraria.aluminium.type.MediaStatus
import moe.galraria.aluminium.type.MediaType
import moe.galraria.aluminium.utils.format.formatRelativeTime
import moe.galraria.aluminium.v1.core.ui.util.format.formatCompactNumber
import moe.galraria.aluminium.v1.core.ui.util.format.formatPercent
import java.time.LocalDate

/** Builds a list item for a media entry: [kind] 0 gives a card, any other value a detailed item. */
class MediaItemMapper(val activity: BrowseMediaActivity, val kind: Int) : (Int, GetMediaPageQuery.Medium, MediaItemPrefs) -> Any {
    /**
     * The detailed synopsis turns <br> into newlines, trims each line, joins the lines with single
     * spaces and parses the result as compact HTML; it is null when blank, including when the
     * description is absent.
     */
    override fun invoke(position: Int, item: GetMediaPageQuery.Medium, prefs: MediaItemPrefs) = when (kind) {
        0 -> MediaCardItem(
            item.id,
            item.mediaView.title?.userPreferred.orEmpty(),
            CoverImage(item.mediaView.coverImage?.large, item.mediaView.isAdult),
            item.mediaListEntry?.entryFragment?.status,
            position + 1,
            listOfNotNull(
                item.mediaView.format
                    ?.takeUnless { it == MediaFormat.UNKNOWN__ }
                    ?.let { MediaFormatExt.localizedName(it, activity.resources) },
                AniListApiExt.selectByMediaType(
                    item.mediaView.type ?: MediaType.ANIME,
                    item.mediaView.episodes?.let { "$it ep" },
                    item.mediaView.chapters?.let { "$it ch" }
                )
            ).joinToString(" · ").ifEmpty {
                // Reached only when neither a known format nor a count gave text; falls back to
                // the status name, or null when status is absent or unknown.
                item.mediaView.status
                    ?.takeUnless { it == MediaStatus.UNKNOWN__ }
                    ?.let { with(MediaStatusExt) { it.getStatusName(activity.resources) } }
            },
            prefs
        ).apply {
            onClick = { OpenMediaPageAction(item, activity, 1).invoke() }
            // A long press shows the media preview anchored on the card.
            bindAction = { view -> DispatchingLambda(activity, 1, item)(view, view) }
        }
        else -> MediaDetailedItem(
            item.id,
            item.mediaView.title?.userPreferred.orEmpty(),
            CoverImage(item.mediaView.coverImage?.large, item.mediaView.isAdult),
            item.studios?.nodes.orEmpty().mapNotNullTo(ArrayList()) { it?.name },
            item.mediaView.genres.orEmpty().filterNotNullTo(ArrayList()),
            averageScore = item.mediaView.averageScore,
            popularity = item.mediaView.popularity ?: 0,
            traits = buildList<Pair<String, String?>> {
                val averageScore = item.mediaView.averageScore
                val popularity = item.mediaView.popularity ?: 0
                if (averageScore != null) {
                    // The score trait appears only when averageScore is present; popularity
                    // defaults to 0 and drives both the plural choice and the compact count, so
                    // popularity 12345 selects the userCount plural for 12345 and formats it with
                    // formatCompactNumber.
                    add(formatPercent(averageScore) to activity.resources.getQuantityString(
                        R.plurals.userCount,
                        popularity,
                        formatCompactNumber(popularity)
                    ))
                }
                val format = item.mediaView.format ?: MediaFormat.UNKNOWN__
                if (format != MediaFormat.UNKNOWN__) {
                    // Branches follow the declaration order of MediaFormat
                    add(MediaFormatExt.localizedName(format, activity.resources) to when (format.ordinal) {
                        0, 1, 3, 4, 5, 6 -> item.mediaView.episodes?.let { episodes -> "$episodes " + activity.resources.getQuantityString(R.plurals.Generic_Episode, episodes) }
                        2 -> item.duration?.let {
                            val hour = it / 60
                            val minute = it % 60
                            // Duration is in minutes: 95 gives the Hour plural for 1, a space,
                            // then the Minute plural for 35; 120 gives only the Hour plural for 2;
                            // 45 has hour 0 and uses the Minute plural for all 45.
                            if (hour > 0) (activity.resources.getQuantityString(R.plurals.Generic_unit_Hour, hour, hour) + if (minute == 0) "" else " " + activity.resources.getQuantityString(R.plurals.Generic_unit_Minute, minute, minute)) else activity.resources.getQuantityString(R.plurals.Generic_unit_Minute, it, it)
                        }
                        7 -> item.mediaView.chapters?.let { chapters -> "$chapters " + activity.resources.getQuantityString(R.plurals.Generic_Chapter, chapters) }
                        8 -> item.mediaView.volumes?.let { volumes -> "$volumes " + activity.resources.getQuantityString(R.plurals.Generic_Volume, volumes) }
                        // These ordinals pair the format name with null; an ordinal outside the
                        // listed ones throws NoWhenBranchMatchedException.
                        9, 10 -> null
                        else -> throw NoWhenBranchMatchedException()
                    })
                }
                val type = item.mediaView.type ?: MediaType.ANIME
                val status = item.mediaView.status ?: MediaStatus.UNKNOWN__
                val startYear = item.mediaView.startDate?.year
                val endYear = item.endDate?.year
                val seasonYear = item.mediaView.seasonYear
                val season = item.season
                // This is read from the system clock in the default time zone, so the "since"
                // wording below depends on when the item is built.
                val currentYear = LocalDate.now().year
                // Branches follow the declaration order of MediaStatus
                val current = when (status.ordinal) {
                    1 -> {
                        // The "since" strings need a run of more than a year: start Y with end
                        // Y+2, or no end while the current year is Y+2 or later; start Y with end
                        // Y+1 falls through to the "now" strings.
                        if ((startYear != null && endYear != null && startYear < endYear - 1) || (startYear != null && endYear == null && startYear < currentYear - 1)) AniListApiExt.selectByMediaType(type, activity.getString(R.string.airing_since, startYear), activity.getString(R.string.publishing_since, startYear))
                        else AniListApiExt.selectByMediaType(type, activity.getString(R.string.airing_now), activity.getString(R.string.publishing_now))
                    }
                    // A missing start year gives null here, and then no date trait is added.
                    4 -> startYear?.toString()
                    0, 2, 3, 5 -> {
                        when {
                            // These are checked in order: a span over a year gives "Y-(Y+2)", then
                            // the season name plus season year, then the bare start year, then the
                            // cancelled status name, and finally the literal "TBA".
                            startYear != null && endYear != null && startYear < endYear - 1 -> "$startYear-$endYear"
                            seasonYear != null && season != null -> with(MediaSeasonExt) { season.getSeasonName(activity.resources) } + " " + seasonYear
                            startYear != null -> startYear.toString()
                            status == MediaStatus.CANCELLED -> with(MediaStatusExt) { status.getStatusName(activity.resources) }
                            else -> "TBA"
                        }
                    }
                    else -> throw NoWhenBranchMatchedException()
                }
                val airing = item.nextAiringEpisode?.nextAiringEpisodeFragment
                val next = if (airing != null) formatRelativeTime(airing.episode, airing.airingAt)
                    else with(MediaStatusExt) { status.getStatusName(activity.resources) }
                if (current != null) {
                    // The second value is the next-episode time or else the status name, and it is
                    // dropped when it equals the first; a cancelled entry with no dates yields the
                    // status name for both, so it is paired with null.
                    add(current to next.takeUnless { it == current })
                }
            },
            synopsis = Html.fromHtml(
                item.description
                    .orEmpty()
                    .replace("<br>", "\n")
                    .split("\n")
                    .joinToString(" ") { it.trim() },
                Html.FROM_HTML_MODE_COMPACT
            ).takeUnless { it.isBlank() },
            rank = position + 1,
            prefs = prefs
        ).apply {
            // The placeholder runs OpenMediaPageAction with kind 0, while the card's onClick uses
            // kind 1.
            placeholderFactory = { OpenMediaPageAction(item, activity, 0).invoke() }
            // The binding's root and its cover image view go to DispatchingLambda with kind 1,
            // whereas the card passes the pressed view twice.
            payloadFactory = { _, binding -> DispatchingLambda(activity, 1, item)(binding.root, binding.coverImage) }
        }
    }
}
