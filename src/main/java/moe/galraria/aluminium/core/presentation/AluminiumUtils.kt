/*
 * Formats a list entry's status, progress and score for display.
 */
package moe.galraria.aluminium.core.presentation

import android.content.Context
import java.text.DecimalFormat
import kotlin.math.roundToLong
import moe.galraria.aluminium.api.ext.MediaListStatusExt.getStatusNameForType
import moe.galraria.aluminium.core.data.api.medialist.EntryView
import moe.galraria.aluminium.core.domain.EntryRelatedMediaInformation
import moe.galraria.aluminium.type.MediaType
import moe.galraria.aluminium.type.ScoreFormat

/**
 * Texts of a list entry as the entry preview shows them.
 */
object AluminiumUtils {
    /**
     * The status in the wording of the media type, then the progress out of the episodes (anime)
     * or chapters (manga), e.g. "Watching 5/12"; "?" stands for an unknown total. Without a status
     * only the progress is given.
     */
    fun collectionStatus(context: Context, entry: EntryView, media: EntryRelatedMediaInformation): String {
        // Every type other than ANIME uses chapters, so a manga with no chapter count shows "?".
        val total = if (media.type == MediaType.ANIME) media.episodes else media.chapters
        // With progress 5 and a null total this gives "5/?"; with 12 episodes it gives "5/12".
        val progress = "${entry.progress}/${total ?: "?"}"
        // A null status returns the bare progress, such as "5/12", with no status word.
        val status = entry.status ?: return progress
        return "${status.getStatusNameForType(media.type, context.resources)} $progress"
    }

    /**
     * The score in the viewer's format: one decimal for POINT_10_DECIMAL (8.46 gives "8.5"), a
     * whole number otherwise (84.5 gives "85").
     */
    fun formatScoreListItem(context: Context, entry: EntryView, scoreFormat: ScoreFormat): String =
        when (scoreFormat) {
            // DecimalFormat uses the default locale's symbols, so 8.46 may show as "8,5". In the
            // other branch roundToLong sends halves up and throws on NaN.
            ScoreFormat.POINT_10_DECIMAL -> DecimalFormat("0.0").format(entry.score)
            else -> entry.score.roundToLong().toString()
        }
}
