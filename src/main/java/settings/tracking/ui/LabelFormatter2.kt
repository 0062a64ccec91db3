/*
 * Turns a tracking-settings value into display text, with the constructor's kind choosing which
 * conversion invoke applies to its untyped argument. Kinds 0, 1, 4 and 6 label a single score
 * format, list status, media type or sort. Kinds 2 and 5 summarize a whole selection, and kind 3
 * formats a minute count. Every other kind falls back to the status label. The argument is cast
 * without checks, so a value of the wrong type throws ClassCastException.
 */
package settings.tracking.ui

import moe.galraria.aluminium.R
import moe.galraria.aluminium.api.ext.MediaListStatusExt
import moe.galraria.aluminium.core.data.api.medialist.ListSort
import moe.galraria.aluminium.features.settings.remote.tracking.ui.SettingsTrackingActivity
import moe.galraria.aluminium.features.settings.remote.tracking.ui.formatMergeTime
import moe.galraria.aluminium.type.MediaListStatus
import moe.galraria.aluminium.type.MediaType
import moe.galraria.aluminium.type.ScoreFormat

/**
 * Each instance is a plain function object, so it can be passed wherever a (Any?) -> String is
 * expected, or a (List<*>) -> String after a cast.
 */
class LabelFormatter2(
  private val activity: SettingsTrackingActivity,
  private val kind: Int
) : (Any?) -> String {
  override fun invoke(p1: Any?): String {
    val t = activity
    val resources = t.resources
    return when (kind) {
      0 -> {
        when (val format = p1 as ScoreFormat) {
          ScoreFormat.POINT_100 -> resources.getString(R.string.ScoreFormat_Point100)
          ScoreFormat.POINT_10 -> resources.getString(R.string.ScoreFormat_Point10)
          ScoreFormat.POINT_10_DECIMAL -> resources.getString(R.string.ScoreFormat_Point10Decimal)
          ScoreFormat.POINT_5 -> resources.getString(R.string.ScoreFormat_Point5)
          // Both three-point formats share one label, so they show the same text.
          ScoreFormat.POINT_3, ScoreFormat.POINT_3_SMILEY -> resources.getString(R.string.ScoreFormat_Point3)
          // UNKNOWN__ has no label, so reaching it throws instead of returning text.
          ScoreFormat.UNKNOWN__ -> throw IllegalStateException("Unknown score format $format")
        }
      }
      1 -> {
        val status = p1 as MediaListStatus
        with(MediaListStatusExt) { status.getStatusName(resources) }
      }
      2 -> {
        val list = p1 as List<MediaListStatus>
        when {
          list.isEmpty() -> t.getString(R.string.Preferences_Tracking_PostListUpdates_None)
          // Exactly six entries reads as "all", and duplicates also count toward six; otherwise
          // the labels are joined, so [CURRENT, PAUSED] gives the two status names separated by ",
          // ". The nested instance uses kind 7, which lands in the fallback branch.
          list.size == 6 -> t.getString(R.string.Preferences_Tracking_PostListUpdates_All)
          else -> list.joinToString(", ", transform = LabelFormatter2(t, 7))
        }
      }
      3 -> {
        val intValue = p1 as Int
        formatMergeTime(resources, intValue)
      }
      4 -> {
        when (p1 as MediaType) {
          MediaType.ANIME -> t.getString(R.string.Preferences_Tracking_SplitCompleted_State10)
          MediaType.MANGA -> t.getString(R.string.Preferences_Tracking_SplitCompleted_State01)
          else -> ""
        }
      }
      // Only whether ANIME and MANGA are present matters, and other entries are ignored: [MANGA]
      // gives State01, [ANIME, MANGA] gives State11, and an empty list gives State00.
      5 -> {
        val list = p1 as List<MediaType>
        val resId = when {
          !list.contains(MediaType.ANIME) && !list.contains(MediaType.MANGA) ->
            R.string.Preferences_Tracking_SplitCompleted_State00
          list.contains(MediaType.ANIME) && !list.contains(MediaType.MANGA) ->
            R.string.Preferences_Tracking_SplitCompleted_State10
          list.contains(MediaType.ANIME) && list.contains(MediaType.MANGA) ->
            R.string.Preferences_Tracking_SplitCompleted_State11
          !list.contains(MediaType.ANIME) && list.contains(MediaType.MANGA) ->
            R.string.Preferences_Tracking_SplitCompleted_State01
          else -> throw IllegalStateException("")
        }
        t.getString(resId)
      }
      6 -> {
        when (val sort = p1 as ListSort) {
          ListSort.SCORE -> resources.getString(R.string.Preferences_Tracking_DefaultSort_score)
          ListSort.TITLE -> resources.getString(R.string.Preferences_Tracking_DefaultSort_title)
          ListSort.UPDATED_AT -> resources.getString(R.string.Preferences_Tracking_DefaultSort_updatedAt)
          ListSort.ID -> resources.getString(R.string.Preferences_Tracking_DefaultSort_id)
        }
      }
      else -> {
        // Reached by kind 7 from the kind 2 join and by any kind not listed above.
        val status = p1 as MediaListStatus
        with(MediaListStatusExt) { status.getStatusName(resources) }
      }
    }
  }
}
