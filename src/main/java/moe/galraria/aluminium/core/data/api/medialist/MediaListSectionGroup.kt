package moe.galraria.aluminium.core.data.api.medialist

/**
 * Data-class equality compares the section and every entry in order.
 */
data class MediaListSectionGroup(
	val section: MediaList,
	val entries: List<MediaAndEntryView>
) {
	/** The same section with other entries; this group is left as it was. */
	fun withEntries(entries: List<MediaAndEntryView>) = copy(entries = entries)

	companion object {
		fun withEntries(group: MediaListSectionGroup, entries: List<MediaAndEntryView>) = group.withEntries(entries)
	}
}
