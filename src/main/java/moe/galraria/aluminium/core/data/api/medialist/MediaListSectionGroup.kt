package moe.galraria.aluminium.core.data.api.medialist

/**
 * Data-class equality compares the section and every entry in order.
 */
data class MediaListSectionGroup(
	val section: MediaList,
	val entries: List<MediaAndEntryView>
)
