/*
 * Pairs a media view with the user's list entry for it and supplies comparators for sorting such
 * pairs. Each comparator reads one field from the entry or the media. Descending ones pass b
 * before a to compareValues, which ranks null below any value, so nulls sort last in them and
 * first in ascending ones. Both ThenTitle comparators break ties by lowercase title.
 */
package moe.galraria.aluminium.core.data.api.medialist

import moe.galraria.aluminium.api.ext.AniListApiExt
import moe.galraria.aluminium.core.data.api.media.MediaView

data class MediaAndEntryView(
	val media: MediaView,
	val entry: EntryView
) {
	/**
	 * Mixes both fields, so pairs that the generated equals finds equal also hash alike.
	 */
	override fun hashCode(): Int = entry.hashCode() * 31 + media.hashCode()
	
	override fun toString(): String = "MediaAndEntryView(entry=$entry, media=$media)"
	
	companion object {
		
		/**
		 * Lowercasing both titles makes the order ignore case, so "abc" sorts before "Abd".
		 */
		val titleComparator = Comparator<MediaAndEntryView> { a, b ->
			compareValues(a.media.title.text.lowercase(), b.media.title.text.lowercase())
		}
		
		val progressDescending = Comparator<MediaAndEntryView> { a, b ->
			compareValues(b.entry.score, a.entry.score)
		}
		
		val scoreDescending = Comparator<MediaAndEntryView> { a, b ->
			compareValues(b.entry.progress, a.entry.progress)
		}
		
		val repeatsDescending = Comparator<MediaAndEntryView> { a, b ->
			compareValues(b.entry.progressVolumes, a.entry.progressVolumes)
		}
		
		/**
		 * Null counts become 0 here, so media without a count sort among the smallest rather than
		 * by null ordering.
		 */
		val durationOrder = Comparator<MediaAndEntryView> { a, b ->
			compareValues(
				a.media.run { with(AniListApiExt) { type.selectByMediaType(episodes, chapters) } } ?: 0, b.media.run {
					with(AniListApiExt) {
						type.selectByMediaType(
							episodes, chapters
						)
					}
				} ?: 0
			)
		}
		
		val ordinalOrder = Comparator<MediaAndEntryView> { a, b ->
			compareValues(a.media.volumes ?: 0, b.media.volumes ?: 0)
		}
		
		val finishedDateDescending = Comparator<MediaAndEntryView> { a, b ->
			compareValues(b.entry.updatedAt, a.entry.updatedAt)
		}
		
		val startedDateDescending = Comparator<MediaAndEntryView> { a, b ->
			compareValues(b.entry.createdAt, a.entry.createdAt)
		}
		
		val progressThenTitle = Comparator<MediaAndEntryView> { a, b ->
			compareValues(b.entry.startedAt, a.entry.startedAt)
		}.then(titleComparator)
		
		val repeatThenTitle = Comparator<MediaAndEntryView> { a, b ->
			compareValues(b.entry.completedAt, a.entry.completedAt)
		}.then(titleComparator)
		
		val averageScoreDescending = Comparator<MediaAndEntryView> { a, b ->
			compareValues(b.media.startDate, a.media.startDate)
		}
		
		val episodesDescending = Comparator<MediaAndEntryView> { a, b ->
			compareValues(b.media.averageScore, a.media.averageScore)
		}
		
		val volumesDescending = Comparator<MediaAndEntryView> { a, b ->
			compareValues(b.media.popularity, a.media.popularity)
		}
	}
}
