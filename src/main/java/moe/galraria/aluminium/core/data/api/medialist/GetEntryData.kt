/*
 * Bundles an optional list entry with its media totals, the score format, and the user's custom
 * lists and advanced score names into one serializable value.
 */
package moe.galraria.aluminium.core.data.api.medialist

import java.io.Serializable
import moe.galraria.aluminium.type.ScoreFormat

data class GetEntryData(
	val entry: EntryView?,
	val media: Media,
	val scoreFormat: ScoreFormat,
	val userCustomLists: ArrayList<MediaList>,
	val userAdvancedScores: List<String>,
	val isAdvancedScoringEnabled: Boolean
) : Serializable {
	data class Media(
		val total: Int?, val totalVolumes: Int?
	) : Serializable
	
	/**
	 * Computed once at construction. It is false when the name list is empty, when the feature is
	 * disabled, or when the format is any other than these two.
	 */
	val isAdvancedScoringActive = userAdvancedScores.isNotEmpty() && isAdvancedScoringEnabled &&
									(scoreFormat == ScoreFormat.POINT_100 || scoreFormat == ScoreFormat.POINT_10_DECIMAL)
	
}
