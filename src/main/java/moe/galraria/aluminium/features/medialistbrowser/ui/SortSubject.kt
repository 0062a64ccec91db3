/*
 * Defines ready-made SortModes, each pairing a MediaAndEntryView comparator with a subject
 * selector. Most subjects go through keyFactory and return text, or null. The two date modes
 * return startedAt and completedAt objects as they are.
 */
package moe.galraria.aluminium.features.medialistbrowser.ui

import moe.galraria.aluminium.core.data.api.medialist.MediaAndEntryView

// Wraps a value selector into a subject that shows the value as text
private val keyFactory = { selector: (MediaAndEntryView) -> Any? ->
    { view: MediaAndEntryView -> selector(view)?.toString() }
}

/**
 * Returns the romaji title directly, without keyFactory. No SortMode here uses it.
 */
val titleSubject = { view: MediaAndEntryView -> view.media.title.romaji }

/**
 * The comparator and the subject are set separately. Here entries are ordered by
 * finishedDateDescending, while the subject returns the romaji title.
 */
val sortByName = SortMode(
    comparator = MediaAndEntryView.finishedDateDescending,
    subject = keyFactory { it.media.title.romaji }
)

val sortByNameSecondary = SortMode(
    comparator = MediaAndEntryView.finishedDateDescending,
    subject = keyFactory { it.media.title.english }
)

val sortByScore = SortMode(
    comparator = MediaAndEntryView.progressThenTitle,
    subject = keyFactory { it.entry.score }
)

val sortByScoreSecondary = SortMode(
    comparator = MediaAndEntryView.progressThenTitle,
    subject = keyFactory { it.entry.progress }
)

val sortByProgress = SortMode(
    comparator = MediaAndEntryView.repeatThenTitle,
    subject = keyFactory { it.entry.progress }
)

/**
 * Unlike the modes above, this subject returns the date object itself rather than a string.
 */
val sortByStartDate = SortMode(
    comparator = MediaAndEntryView.episodesDescending,
    subject = { view: MediaAndEntryView -> view.entry.startedAt }
)

val sortByEndDate = SortMode(
    comparator = MediaAndEntryView.volumesDescending,
    subject = { view: MediaAndEntryView -> view.entry.completedAt }
)
