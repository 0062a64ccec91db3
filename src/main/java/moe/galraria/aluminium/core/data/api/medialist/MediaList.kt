/*
 * Defines the named list sections shared by default and custom lists, plus the fixed names and
 * presets that section building matches against. defaultListNames and completedListNames hold the
 * exact, case-sensitive names treated as default sections. completedFormatNames links each media
 * format to its split completed section.
 */
package moe.galraria.aluminium.core.data.api.medialist

import java.io.Serializable
import moe.galraria.aluminium.type.MediaFormat
import moe.galraria.aluminium.type.MediaListStatus

interface MediaList : Serializable {
	val name: String
	
	companion object {
		val defaultListNames = listOf(
			"Watching", "Rewatching", "Completed", "Paused", "Dropped", "Planning",
			"Reading", "Rereading"
		)
		
		val completedListNames = listOf(
			"Completed TV",
			"Completed Movie",
			"Completed OVA",
			"Completed ONA",
			"Completed TV Short",
			"Completed Special",
			"Completed Music",
			"Completed Manga",
			"Completed Novel",
			"Completed One Shot",
		)
		
		/**
		 * Its ten names match completedListNames one for one, so formatForListName finds a format
		 * for every split completed name and none for other names.
		 */
		val completedFormatNames = mapOf(
			MediaFormat.TV to "Completed TV",
			MediaFormat.MOVIE to "Completed Movie",
			MediaFormat.OVA to "Completed OVA",
			MediaFormat.ONA to "Completed ONA",
			MediaFormat.TV_SHORT to "Completed TV Short",
			MediaFormat.SPECIAL to "Completed Special",
			MediaFormat.MUSIC to "Completed Music",
			MediaFormat.MANGA to "Completed Manga",
			MediaFormat.NOVEL to "Completed Novel",
			MediaFormat.ONE_SHOT to "Completed One Shot",
		)
		
		/**
		 * Neither preset holds a Completed section, and every entry has a null format.
		 */
		val defaultMediaLists = listOf(
			DefaultMediaList("Watching", MediaListStatus.CURRENT, null),
			DefaultMediaList("Rewatching", MediaListStatus.REPEATING, null),
			
			DefaultMediaList("Paused", MediaListStatus.PAUSED, null),
			DefaultMediaList("Dropped", MediaListStatus.DROPPED, null),
			DefaultMediaList("Planning", MediaListStatus.PLANNING, null)
		)
		
		val advancedDefaultMediaLists = listOf(
			DefaultMediaList("Reading", MediaListStatus.CURRENT, null),
			DefaultMediaList("Rereading", MediaListStatus.REPEATING, null),
			
			DefaultMediaList("Paused", MediaListStatus.PAUSED, null),
			DefaultMediaList("Dropped", MediaListStatus.DROPPED, null),
			DefaultMediaList("Planning", MediaListStatus.PLANNING, null)
		)
	}
}
