/*
 * Converts an optional GraphQL tracking-options fragment into a fully populated TrackingOptions
 * value, using a default for every missing field. The list theme arrives as an untyped map, so
 * parseThemeLiteral turns it into JSON text and decodes it into ThemeJsonLiteral before ListTheme
 * looks up its theme string.
 */
package moe.galraria.aluminium.core.data.api.viewer

import kotlinx.serialization.Serializable
import moe.galraria.aluminium.core.data.json
import moe.galraria.aluminium.core.data.api.medialist.ListSort
import moe.galraria.aluminium.core.data.api.medialist.ListTheme
import moe.galraria.aluminium.fragment.TrackingOptionsFragment
import moe.galraria.aluminium.type.MediaListStatus
import moe.galraria.aluminium.type.ScoreFormat
import org.json.JSONObject

data class TrackingOptions(
	val scoreFormat: ScoreFormat,
	val sortBy: ListSort,
	val advancedScoresEnabled: Boolean,
	val animeListOptions: MediaListTypeOptions,
	val mangaListOptions: MediaListTypeOptions,
	val activityMergeTime: Int,
	val enabledListUpdates: Set<MediaListStatus>
) {
	companion object {
		fun fromFragment(fragment: TrackingOptionsFragment?): TrackingOptions {
			val mediaListOptions = fragment?.mediaListOptions
			val animeList = mediaListOptions?.animeList
			val mangaList = mediaListOptions?.mangaList
			val options = fragment?.options

			val scoreFormat: ScoreFormat = mediaListOptions?.scoreFormat
				?: ScoreFormat.POINT_100

			// The ListSort whose value equals rowOrder is chosen; a null or unmatched rowOrder
			// gives Score.
			val sort: ListSort = ListSort.values().firstOrNull { sort ->
				sort.value == mediaListOptions?.rowOrder
			} ?: ListSort.Score

			// The anime flag wins; the manga flag is read only when the anime one is null.
			val advancedScoresEnabled: Boolean = animeList?.advancedScoringEnabled
				?: mangaList?.advancedScoringEnabled ?: false

			// A theme that is not a LinkedHashMap yields a null literal, and a null lookup result
			// falls back to List.
			val animeTheme = ListTheme.fromValue(parseThemeLiteral(animeList?.theme)?.theme)
				?: ListTheme.List
			val animeOptions = MediaListTypeOptions(
				theme = animeTheme,
				splitCompletedByFormat = animeList?.splitCompletedSectionByFormat ?: false
			)

			val mangaTheme = ListTheme.fromValue(parseThemeLiteral(mangaList?.theme)?.theme)
				?: ListTheme.List
			val mangaOptions = MediaListTypeOptions(
				theme = mangaTheme,
				splitCompletedByFormat = mangaList?.splitCompletedSectionByFormat ?: false
			)

			val activityMergeTime: Int = (options?.activityMergeTime) ?: 0

			// Only entries whose disabled is exactly false count, so a null disabled or a null
			// type drops that entry.
			val enabledListUpdates: Set<MediaListStatus> = options?.disabledListActivity
				?.filter { e -> e?.disabled == false }
				?.mapNotNull { it?.type }?.toSet()
				?: emptySet()

			return TrackingOptions(
				scoreFormat = scoreFormat,
				sortBy = sort,
				advancedScoresEnabled = advancedScoresEnabled,
				animeListOptions = animeOptions,
				mangaListOptions = mangaOptions,
				activityMergeTime = activityMergeTime,
				enabledListUpdates = enabledListUpdates
			)
		}

		/**
		 * The map goes through JSONObject to become JSON text, so kotlinx decoding needs all three
		 * string keys to be present.
		 */
		fun parseThemeLiteral(theme: Any?): ThemeJsonLiteral? {
			val mp = theme as? LinkedHashMap<*, *> ?: return null
			return json.decodeFromString(ThemeJsonLiteral.serializer(), JSONObject(mp).toString())
		}

		@Serializable
		data class ThemeJsonLiteral(
			val themeType: String,
			val theme: String,
			val coverImages: String,
		)
	}
}
