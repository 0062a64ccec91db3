/*
 * Renders one media detail payload into the overview fragment's views, running top to bottom
 * through description, genre chips, trait tiles, character, staff and relation lists, info rows,
 * external link chips and forum threads. Every step reads from the page view's mapped media model
 * or its raw query result and writes through the fragment's binding. Chip groups, the info table
 * and the link layout are cleared before refilling, and each list gets a fresh adapter, so calling
 * it again rebuilds those parts instead of appending. The only state that survives between calls
 * is the fragment's countdown timer, which is created at most once.
 */
package moe.galraria.aluminium.featuresexp.mediadetails.fragment

import android.graphics.Color
import android.text.Html
import androidx.annotation.ColorInt
import androidx.core.text.buildSpannedString
import androidx.core.text.color
import androidx.core.view.isVisible
import com.google.android.material.chip.Chip
import com.xwray.groupie.GroupieAdapter
import java.text.NumberFormat
import moe.galraria.aluminium.GetMediaQuery
import moe.galraria.aluminium.R
import moe.galraria.aluminium.api.ext.AniListApiExt
import moe.galraria.aluminium.api.ext.MediaSeasonExt.getSeasonName
import moe.galraria.aluminium.api.ext.MediaSourceExt.getSourceNameRes
import moe.galraria.aluminium.api.media.OriginCountry
import app.mediadetails.listeners.MediaOverviewClickListener
import app.mediadetails.listeners.ThreadClickFunction
import moe.galraria.aluminium.api.staff.Staff
import moe.galraria.aluminium.api.studio.Studio
import moe.galraria.aluminium.core.data.api.media.MediaPageView
import moe.galraria.aluminium.core.presentation.interaction.EntryInteraction
import moe.galraria.aluminium.databinding.ChipGenreBinding
import moe.galraria.aluminium.databinding.MoleculeDividerBinding
import moe.galraria.aluminium.databinding.MoleculeTableRowChipBinding
import moe.galraria.aluminium.databinding.MoleculeTableRowTextBinding
import moe.galraria.aluminium.dev.colorStateList
import moe.galraria.aluminium.dev.convenience.isDarkThemeActive
import moe.galraria.aluminium.dev.openUrl
import moe.galraria.aluminium.dev.convenience.programmatic.addChildView
import moe.galraria.aluminium.dev.setHidden
import moe.galraria.aluminium.extensions.Helper.withAlpha
import moe.galraria.aluminium.features.forum.ui.browser.ForumThreadCardItem
import moe.galraria.aluminium.features.studiodetails.StudioPageActivity
import moe.galraria.aluminium.featuresexp.mediadetails.MediaPage2Activity
import moe.galraria.aluminium.featuresexp.mediadetails.MediaPage2Activity.Companion.bindLabeledValue
import moe.galraria.aluminium.featuresexp.mediadetails.adapter.CharacterItem
import moe.galraria.aluminium.featuresexp.mediadetails.adapter.MediaItem
import moe.galraria.aluminium.featuresexp.mediadetails.adapter.StaffItem
import moe.galraria.aluminium.featuresexp.page_person.PersonPageActivity
import moe.galraria.aluminium.type.CharacterRole
import moe.galraria.aluminium.utils.format.formatPartialDate
import moe.galraria.aluminium.v1.core.ui.util.format.formatCompactNumber
import moe.galraria.convenience.TonalColor
import moe.galraria.convenience.resolveColor
import com.google.android.material.color.utilities.TonalPalette

/**
 * Implements the function type (MediaPageView?) -> Unit, so an instance can be passed anywhere
 * such a callback is expected; the fragment reference is held for its binding, inflater, resources
 * and navigation.
 */
internal class MediaOverviewUpdater(
    private val fragment: MediaOverviewFragment,
) : (MediaPageView?) -> Unit {
    override fun invoke(pageView: MediaPageView?) {
        // A null page view returns at once and leaves every view exactly as the previous call left
        // it; nothing is cleared or hidden.
        val pageViewV = pageView ?: return

        val media = pageViewV.media
        val synonyms = media.synonyms
        val desc = media.description
        val mediaRaw = pageViewV.raw

        val fragmentBinding = fragment.binding

        val genres = media.genres

        // region Media Description
        fragmentBinding.textDescription.isVisible = !desc.isNullOrBlank()
        // The description is trimmed before HTML parsing, and compact mode separates block
        // elements with single line breaks; a null description yields null text, with the view
        // already hidden by the blank check above.
        fragmentBinding.textDescription.text = desc?.trim()?.let { Html.fromHtml(it, Html.FROM_HTML_MODE_COMPACT) }
        fragmentBinding.textDescription.setTextIsSelectable(true)
        // endregion

        // region Genres
        fragmentBinding.chipGroupGenres.removeAllViews()
        // The group is emptied first so repeated calls replace the chips rather than stacking
        // duplicates, and an empty genre list hides the group.
        fragmentBinding.chipGroupGenres.isVisible = genres.isNotEmpty()
        genres.forEach { genre ->
            val genreChip = ChipGenreBinding.inflate(fragment.layoutInflater).chip
            genreChip.text = genre
            // Each chip gets its own listener built from the fragment, that chip's genre string
            // and the constant 0.
            genreChip.setOnClickListener(MediaOverviewClickListener(fragment, genre, 0))
            fragmentBinding.chipGroupGenres.addView(genreChip)
        }
        // endregion

        // region MediaTraits
        val nextAiring = media.nextAiringEpisode
        val title = media.title
        val favorites = media.favorites
        val popularity = media.popularity
        val avgScore = media.averageScore
        val meanScore = media.meanScore

        // region Next Airing Episode
        if (nextAiring == null) {
            fragmentBinding.traitNextAiring.root.setHidden(true)
        } else {
            bindLabeledValue(
                fragmentBinding.traitNextAiring,
                "Episode ${nextAiring.episode}",
                "",
            )
            // Tabular numerals give every digit the same width, so changing numbers do not shift
            // the surrounding layout.
            fragmentBinding.traitNextAiring.value.fontFeatureSettings = "'tnum' true"

            // The timer is only created when the fragment has none, so later calls keep the
            // running one even if the next airing data has changed.
            if (fragment.countdownTimer == null) {
                // airingAt is in seconds and is scaled to milliseconds; the Long literal keeps the
                // product in Long range. Example: an airingAt whose millisecond value is 3,600,000
                // ahead of the current clock gives a time of 3,600,000, one hour; a past airing
                // gives a negative value.
                val time = (nextAiring.airingAt * 1000L) - System.currentTimeMillis()
                fragment.countdownTimer = MediaOverviewCountdownTimer(fragment, time).apply { start() }
            }
        }
        // endregion

        // region Average Score
        if (avgScore == null) {
            fragmentBinding.traitAverageScore.root.setHidden(true)
        } else {
            // A present average score hands the whole tile setup to the fragment's setupTraits.
            fragment.setupTraits(avgScore)
        }
        // endregion

        // region Popularity
        if (popularity == 0) {
            // A count of zero hides the tile instead of showing 0; the info rows further down
            // still print the zero.
            fragmentBinding.traitPopularity.root.setHidden(true)
        } else {
            bindLabeledValue(
                fragmentBinding.traitPopularity,
                "Popularity",
                formatCompactNumber(popularity),
            )
        }
        // endregion

        // region Favorites
        if (favorites == 0) {
            fragmentBinding.traitFavourites.root.setHidden(true)
        } else {
            bindLabeledValue(
                fragmentBinding.traitFavourites,
                "Favourites",
                formatCompactNumber(favorites),
            )
        }
        // endregion
        // endregion

        // region Characters (with main characters)
        val characters = pageViewV.characters
        // A new adapter per call detaches whatever items the previous adapter held.
        val characterAdapter = GroupieAdapter()
        fragmentBinding.recyclerCharacters.adapter = characterAdapter

        val mainCharacters = characters.filter { it.role == CharacterRole.MAIN }
        // Every main character is shown with no cap; only when none is marked main do the first
        // six of all characters stand in. Example: 3 main out of 20 gives 3 items, 0 main out of
        // 20 gives 6, and an empty list hides the section.
        val charactersToDisplay =
            mainCharacters
                .ifEmpty { characters.take(6) }
                .map { character ->
                    CharacterItem(character) { PersonPageActivity.intentForCharacter(character.node).startFromFragment(fragment) }
                }
        fragmentBinding.sectionCharacters.root.isVisible = charactersToDisplay.isNotEmpty()
        characterAdapter.update(charactersToDisplay)
        // endregion

        // region Staff (with main staff)
        val staff = pageViewV.staff
        val staffAdapter = GroupieAdapter()
        fragmentBinding.recyclerStaff.adapter = staffAdapter

        // Same rule as characters: all staff whose role is in Staff.knownRoles, otherwise the
        // first six of the full staff list.
        val knownStaff = staff.filter { it.role in Staff.knownRoles }
        val staffToDisplay =
            knownStaff
                .ifEmpty { staff.take(6) }
                .map { staffMember ->
                    StaffItem(staffMember) { PersonPageActivity.intentForStaff(staffMember.node).startFromFragment(fragment) }
                }
        fragmentBinding.sectionStaff.root.isVisible = staffToDisplay.isNotEmpty()

        // Equal sizes mean nothing was left out, so the header is disabled, its label hidden and
        // its title dimmed to 0.54 alpha. Example: 4 staff with no known roles take 4, equal,
        // disabled; 10 staff with 2 known show 2, so the header stays enabled.
        if (staffToDisplay.size == staff.size) {
            fragmentBinding.headerStaff.headerLayout.isEnabled = false
            fragmentBinding.headerStaff.label.isVisible = false
            fragmentBinding.headerStaff.title.alpha = 54f / 100f
        } else {
            fragmentBinding.headerStaff.headerLayout.isEnabled = true
            fragmentBinding.headerStaff.label.isVisible = true
            fragmentBinding.headerStaff.title.alpha = 100f / 100f
        }

        staffAdapter.update(staffToDisplay)
        // endregion

        // region Relations
        val relations = pageViewV.relations
        fragmentBinding.headerRelations.label.text = fragment.getString(R.string.MediaPage_section_Relations)

        val relationAdapter = GroupieAdapter()
        fragmentBinding.recyclerRelations.adapter = relationAdapter

        // Each pair is split into the related media and its relation; a tap opens a new media page
        // for the clicked item's id, and the second callback shows a preview for the related
        // media's id, passing the cover view for both view arguments.
        val relationsToDisplay =
            relations
                .map { (relatedMedia, relation) ->
                    MediaItem(relatedMedia, relation, { MediaPage2Activity.createIntent(it.id).startFromFragment(fragment) }) { _, cover ->
                        EntryInteraction.showPreviewFromFragment(fragment, relatedMedia.id, cover, cover)
                    }
                }

        fragmentBinding.sectionRelations.isVisible = relationsToDisplay.isNotEmpty()
        relationAdapter.update(relationsToDisplay)
        // endregion

        // region Action button
        fragmentBinding.actionButton.isVisible = false
        // endregion

        // region Info rows

        // region Titles
        fragmentBinding.layoutInfo.removeAllViews()
        // buildMap keeps insertion order, so title rows always come out romaji, English, native,
        // and any null title is skipped.
        buildMap {
            put(R.string.TitleFormat_Romaji, title.romaji)
            put(R.string.TitleFormat_English, title.english)
            put(R.string.TitleFormat_Native, title.native)
        }.forEach { (titleRes, titleString) ->
            if (titleString == null) return@forEach
            val row = MoleculeTableRowTextBinding.inflate(fragment.layoutInflater, null, false)
            // This local title shadows the media title from outside the lambda and holds only the
            // label text.
            val title = fragment.getString(titleRes)
            row.label.text = title
            row.value.text = titleString
            row.root.setOnClickListener(MediaOverviewClickListener(fragment, titleString, 1))

            fragmentBinding.layoutInfo.addChildView(row.root)
        }
        // endregion

        // region Synonyms
        if (synonyms.isNotEmpty()) {
            val row = MoleculeTableRowTextBinding.inflate(fragment.layoutInflater, null, false)
            row.value.apply {
                row.label.text = fragment.getString(R.string.Media_Synonyms)
                // All synonyms share one row, one per line, and the text is selectable; no click
                // listener is attached.
                row.value.text = synonyms.joinToString("\n")
                setTextIsSelectable(true)
            }

            fragmentBinding.layoutInfo.addChildView(row.root)
        }
        // endregion

        // Divider before the media info rows, always shown
        val divider = MoleculeDividerBinding.inflate(fragment.layoutInflater, null, false)
        // The divider is added unconditionally, even when no title or synonym rows precede it.
        fragmentBinding.layoutInfo.addChildView(divider.root)

        // region Media Info
        // region Build media info rows
        buildMap {
            // Keys are label string resources and values nullable display strings; insertion order
            // fixes the order of the rows that survive the filter below.
            val context = fragment.requireContext()
            val season = media.season
            val seasonYear = media.seasonYear
            put(
                R.string.Media_Season,
                if (season != null && seasonYear != null) {
                    // Season and year appear only when both exist, as the localized season name, a
                    // space and the year.
                    season.getSeasonName(context.resources) + " " + seasonYear
                } else {
                    null
                },
            )
            put(
                R.string.Media_StartDate,
                media.startDate.let { formatPartialDate(it?.year, it?.month, it?.day) },
            )
            put(
                R.string.Media_EndDate,
                media.endDate.let { formatPartialDate(it?.year, it?.month, it?.day) },
            )
            // Scores get a percent sign, for example 78 becomes "78%"; a null score leaves a null
            // value and the row is filtered out.
            put(
                R.string.Media_Average,
                avgScore?.let {
                    "$avgScore%"
                },
            )
            put(
                R.string.Media_Mean,
                media.meanScore?.let {
                    "$meanScore%"
                },
            )
            // Popularity and favorites are always non-empty strings formatted with the default
            // locale's grouping, so these rows show even for 0 while the trait tiles above hide at
            // 0.
            put(R.string.Media_Popularity, NumberFormat.getInstance().format(popularity))
            put(R.string.Media_Favorites, NumberFormat.getInstance().format(favorites))
            put(R.string.Media_Source, media.source?.let { fragment.resources.getString(it.getSourceNameRes()) })

            put(
                R.string.Media_Country,
                media.country
                    .let {
                        // A Japanese origin maps to null and drops the country row; every other
                        // origin is shown by name.
                        if (it != OriginCountry.JP) {
                            it
                        } else {
                            null
                        }
                    }?.getCountryName(fragment.resources),
            )
        }
            // Filter out rows to only display rows that are relevant
            .filterValues { it != null && it.isNotEmpty() }
            .forEach { (titleRes, value) ->
                val row = MoleculeTableRowTextBinding.inflate(fragment.layoutInflater, null, false)
                val title = fragment.getString(titleRes)
                row.label.text = title
                row.value.text = value
                // no click listener

                fragmentBinding.layoutInfo.addView(row.root)
            }
        // endregion

        // region Hashtags
        mediaRaw.media?.hashtag?.let { hashtag ->
            val typeParts = hashtag.split(" ")

            // The hashtag string is split on single spaces, with one tag per line; one part gives
            // the singular label, more give the plural. Tapping passes the whole unsplit string to
            // the listener.
            val row = MoleculeTableRowTextBinding.inflate(fragment.layoutInflater, null, false)
            row.label.text = if (typeParts.size == 1) "Hashtag" else "Hashtags"
            row.value.text = typeParts.joinToString("\n")
            row.value.setTextColor(fragment.requireContext().resolveColor(TonalColor.accent))
            row.root.setOnClickListener(MediaOverviewClickListener(fragment, hashtag, 1))

            fragmentBinding.layoutInfo.addView(row.root)
        }
        // endregion

        // region Studio row
        buildMap {
            // Studio edges with a null node are dropped, and the rest become pairs of isMain flag
            // and node; main ones fill the Studios row and the rest the Producers row.
            put(
                R.string.Media_Studios,
                mediaRaw.media
                    ?.studios
                    ?.edges
                    .orEmpty()
                    .filterNotNull()
                    .mapNotNull { edge -> edge.node?.let { edge.isMain to it } }
                    .filter { it.first },
            )

            put(
                R.string.Media_Producers,
                mediaRaw.media
                    ?.studios
                    ?.edges
                    .orEmpty()
                    .filterNotNull()
                    .mapNotNull { edge -> edge.node?.let { edge.isMain to it } }
                    .filter { !it.first },
            )
        }
            .filterValues { it.isNotEmpty() }
            .also {
                // A divider precedes the studio rows only when at least one of the two lists is
                // non-empty after filtering.
                if (it.isNotEmpty()) {
                    fragmentBinding.layoutInfo.addView(
                        MoleculeDividerBinding.inflate(fragment.layoutInflater, null, false).root,
                    )
                }
            }
            .forEach { (titleRes, studioNodes) ->
                val row = MoleculeTableRowChipBinding.inflate(fragment.layoutInflater, null, false)
                val title = fragment.getString(titleRes)
                row.textLabel.text = title

                studioNodes.forEach {
                    // Each node's studio view is turned into a Studio, whose name labels the chip
                    // and which is passed along when the chip opens the studio page.
                    val studio = Studio.fromStudioView(it.second.studioView)

                    val studioChip = ChipGenreBinding.inflate(fragment.layoutInflater).chip
                    studioChip.text = studio.name
                    studioChip.setOnClickListener { StudioPageActivity.newIntent(studio).startFromFragment(fragment) }

                    row.chipGroup.addView(studioChip)
                }

                fragmentBinding.layoutInfo.addView(row.root)
            }
        // endregion
        // endregion

        // region External links row
        val externalLinks =
            (mediaRaw.media?.externalLinks ?: emptyList())
                .filterNotNull()
                .sortedWith(compareBy<GetMediaQuery.ExternalLink> { it.language }.thenBy { it.site })

        // Links are sorted by language, then site; with compareBy, null languages sort before any
        // non-null language.
        fragmentBinding.sectionLinks.root.isVisible = externalLinks.isNotEmpty()
        fragmentBinding.layoutLinks.removeAllViews()
        externalLinks.forEach { link ->
            val chip =
                fragment.layoutInflater.inflate(R.layout.view_chip_link, null, false)
                    as Chip

            // region Coloring
            val isDarkTheme = fragment.requireContext().isDarkThemeActive()

            // Pairs of palette tones, 0 dark to 100 light: light theme uses tone 90 background
            // with tone 10 text, dark theme tone 30 background with tone 90 text.
            val (chipBackgroundStrength, chipContentStrength) =
                if (!isDarkTheme) {
                    90 to 10
                } else {
                    30 to 90
                }

            // A missing or unparseable link color gives a null palette, so the chip keeps its
            // default background and the text falls back to the theme's onSurface color.
            val palette =
                link.color
                    ?.let { color -> runCatching { Color.parseColor(color) }.getOrNull() }
                    ?.let { argb -> TonalPalette.fromInt(argb) }

            val backgroundColor = palette?.tone(chipBackgroundStrength)
            @ColorInt
            val textColor =
                palette?.tone(chipContentStrength)
                    ?: fragment.requireContext().resolveColor(TonalColor.onSurface)
            // endregion

            chip.text =
                buildSpannedString {
                    color(textColor) {
                        append(link.site)
                    }
                    // The suffix uses the text color at 0.54 alpha: a country code is appended
                    // after a space when countryCodeOf returns one other than EN, then any notes
                    // in parentheses.
                    color(textColor.withAlpha(54f / 100f)) {
                        link.language?.let { language ->
                            AniListApiExt.countryCodeOf(language)?.let { countryCode ->
                                if (countryCode != "EN") {
                                    append(" $countryCode")
                                }
                            }
                        }

                        if (link.notes != null) {
                            append(" (${link.notes})")
                        }
                    }
                }

            backgroundColor?.let {
                chip.setChipBackgroundColor(it.colorStateList())
            }
            // The chip icon shows only when the link has neither an icon nor a color.
            chip.isChipIconVisible = link.icon == null && link.color == null
            // Links without a URL get no click listener.
            link.url?.let { url ->
                chip.setOnClickListener {
                    fragment.requireContext().openUrl(url)
                }
            }

            fragmentBinding.layoutLinks.addChildView(chip)
        }
        // endregion
        // endregion

        // region Threads rows
        val threads = pageViewV.threads

        // Visibility and the adapter are only set when threads exist; an empty list leaves the
        // section as it was.
        if (threads.isNotEmpty()) {
            fragmentBinding.sectionThreads.isVisible = true

            val threadAdapter = GroupieAdapter()
            fragmentBinding.recyclerThreads.adapter = threadAdapter

            val threadsToDisplay =
                threads
                    .map { thread ->
                        ForumThreadCardItem(
                            thread = thread,
                            backgroundColor = fragment.requireContext().resolveColor(R.attr.colorSurfaceContainerLow),
                            onClick = { ThreadClickFunction(thread, fragment).invoke(it) },
                        )
                    }

            // Each thread card uses the surface-container-low color as background and routes
            // clicks through ThreadClickFunction for that thread.
            threadAdapter.update(threadsToDisplay)
        }
        // endregion
    }
}
