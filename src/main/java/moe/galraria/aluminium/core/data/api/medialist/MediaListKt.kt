/*
 * Turns a stored section order and the user's custom list names into typed sections, then
 * optionally switches completed sections between one combined list and per-format lists. Names are
 * cleaned in a fixed order: unknown names are dropped, custom names are recased, and missing
 * custom lists are appended. Only then is each name mapped to a DefaultMediaList or a
 * CustomMediaList.
 */
package moe.galraria.aluminium.core.data.api.medialist

import moe.galraria.aluminium.type.MediaListStatus

fun buildMediaListSections(
	collapseSplitCompletion: Boolean?,
	sectionOrder: List<String?>?,
	customLists: List<String?>?
): List<MediaList> {
	val realCustomLists: MutableList<String> = if (customLists != null) {
		customLists.filterNotNull().toMutableList()
	} else ArrayList()
	
	// Example: customLists ["foo", "Bar"] with order ["Watching", "FOO", "Bogus"] becomes
	// ["Watching", "FOO"], then ["Watching", "foo"], then ["Watching", "foo", "Bar"]. A default
	// name survives removal only on an exact-case match or a case-insensitive custom match.
	var sectionOrder: MutableList<String> = if (sectionOrder != null) {
		sectionOrder.filterNotNull().toMutableList()
	} else ArrayList()
	
	// Leftovers, names that are neither a default section nor a custom list, are removed here.
	// leftOutLists adds custom lists missing from the order at the end, in customLists order.
	sectionOrder.removeAll { it !in MediaList.defaultListNames + MediaList.completedListNames && realCustomLists.none { c -> c.equals(it, ignoreCase = true) } }
	println("sectionOrder without leftovers ::: $sectionOrder")
	// take over the capitalisation of the matching custom list name
	sectionOrder.replaceAll { name ->
		realCustomLists.find { it.equals(name, ignoreCase = true) } ?: name
	}
	println("sectionOrder with correct capitalisation ::: $sectionOrder")
	
	val leftOutLists = realCustomLists!!.filterNot { realEntry ->
		realEntry.lowercase() in sectionOrder.map { it.lowercase() }
	}
	sectionOrder.addAll(leftOutLists)
	
	println("'left out' lists ::: $leftOutLists")
	println("sectionOrder, with 'left out' lists ::: $sectionOrder")
	
	// Only exact default or completed names become DefaultMediaList. Per-format completed names
	// get their format, and plain names get null.
	val namesToAction = sectionOrder.map { listName ->
		if (listName in MediaList.defaultListNames + MediaList.completedListNames) {
			val status = when (listName) {
				"Watching", "Reading" -> MediaListStatus.CURRENT
				"Rewatching", "Rereading" -> MediaListStatus.REPEATING
				
				"Completed", in MediaList.completedListNames -> MediaListStatus.COMPLETED
				"Paused" -> MediaListStatus.PAUSED
				"Dropped" -> MediaListStatus.DROPPED
				"Planning" -> MediaListStatus.PLANNING
				else -> error("No matching status for list name $listName")
			}
			
			DefaultMediaList(listName, status, formatForListName(listName))
		} else {
			CustomMediaList(listName)
		}
	}
	
	// With null, sections come back exactly in stored order, with no completed sections added or
	// removed.
	if (collapseSplitCompletion == null) return namesToAction
	
	return if (collapseSplitCompletion) {
		
		// Only the first completed default section is checked. If it already has a format, the
		// list is returned unchanged; otherwise every completed section is dropped and all ten
		// per-format ones are appended at the end.
		if (namesToAction.filterIsInstance<DefaultMediaList>()
				.find { it.status == MediaListStatus.COMPLETED }?.format != null
		) {
			return namesToAction
		}
		val clone = ArrayList(namesToAction)
		clone.removeIf { it is DefaultMediaList && it.status == MediaListStatus.COMPLETED }
		val additionalLists = MediaList.completedListNames.map {
			DefaultMediaList(it, MediaListStatus.COMPLETED, formatForListName(it))
		}
		clone.addAll(additionalLists)
		return clone
	} else {
		// If any section has a format, every formatted section is removed and one plain Completed
		// section is appended last.
		if (namesToAction.filterIsInstance<DefaultMediaList>()
				.none { it.format != null }
		) {
			return namesToAction
		}
		
		val clone = ArrayList(namesToAction)
		clone.removeIf { it is DefaultMediaList && it.format != null }
		clone.add(DefaultMediaList("Completed", MediaListStatus.COMPLETED, null))
		return clone
	}
}

// names of custom lists don't need checking,
// since no format matches them
fun formatForListName(listName: String) =
	MediaList.completedFormatNames.entries
		.find { it.value == listName }
		?.key

/**
 * Custom lists carry no status, so they map to null.
 */
@Suppress("UnsafeCallOnNullableType")
fun MediaList.getListStatus(): MediaListStatus? =
	if (this !is DefaultMediaList) null else status
