/*
 * Immutable data classes hold a GraphQL fragment's result as a tree: ListOptions carries an id, a
 * type name and two optional groups, and the media group nests separate anime and manga settings.
 */
package moe.galraria.aluminium.fragment

import com.apollographql.apollo.api.Fragment
import moe.galraria.aluminium.type.MediaListStatus
import moe.galraria.aluminium.type.ScoreFormat

/**
 * Only id and typename are non-null; every nested value may be null, so readers must check each
 * level.
 */
data class ListOptions(
        val options: ListOptions.Options?,
        val mediaListOptions: ListOptions.MediaListOptions?,
        val id: Int,
        val typename: String) : Fragment.Data {
	data class Options(
			val activityMergeTime: Int?,
			val disabledListActivity: List<DisabledListActivity?>?)

	data class DisabledListActivity(
			val type: MediaListStatus?,
			val disabled: Boolean?)

	data class MediaListOptions(
			val scoreFormat: ScoreFormat?,
			val rowOrder: String?,
			val mangaList: ListOptions.MangaList?,
			val animeList: ListOptions.AnimeList?)

	/**
	 * AnimeList and MangaList have matching fields but are distinct types, so one cannot stand in
	 * for the other.
	 */
	data class AnimeList(
			val splitCompletedSectionByFormat: Boolean?,
			val advancedScoringEnabled: Boolean?,
			val customLists: List<String?>?,
			val sectionOrder: List<String?>?,
			val theme: Any?)

	data class MangaList(
			val splitCompletedSectionByFormat: Boolean?,
			val advancedScoringEnabled: Boolean?,
			val customLists: List<String?>?,
			val sectionOrder: List<String?>?,
			val theme: Any?)
}
