package moe.galraria.aluminium.fragment

import com.apollographql.apollo.api.Fragment
import moe.galraria.aluminium.type.MediaListStatus
import moe.galraria.aluminium.type.ScoreFormat

/**
 * Tracking settings for one user. id is always set, while mediaListOptions and options can each be
 * null.
 */
data class TrackingOptionsFragment(
  val mediaListOptions: MediaListOptions?,
  val options: Options?,
  val listId: Int,
  val typename: String
) : Fragment.Data {
  /**
   * The user's media list options
   */
  data class MediaListOptions(
    /**
     * The score format the user is using for media lists
     */
    val scoreFormat: ScoreFormat?,
    /**
     * The order each list should be displayed in
     */
    val rowOrder: String?,
    /**
     * The user's manga list options
     */
    val mangaList: MangaList?,
    /**
     * The user's anime list options
     */
    val animeList: AnimeList?
  )

  /**
   * Separate type from AnimeList despite identical fields; theme is untyped.
   */
  data class MangaList(
    /**
     * If the completed sections of the list should be separated by format
     */
    val splitCompletedSectionByFormat: Boolean?,
    /**
     * If advanced scoring is enabled
     */
    val advancedScoringEnabled: Boolean?,
    val theme: Any?
  )

  /**
   * Same fields as MangaList, but the two types are not interchangeable.
   */
  data class AnimeList(
    /**
     * If the completed sections of the list should be separated by format
     */
    val splitCompletedSectionByFormat: Boolean?,
    /**
     * If advanced scoring is enabled
     */
    val advancedScoringEnabled: Boolean?,
    val theme: Any?
  )

  /**
   * Both fields may be null, as may each list entry.
   */
  data class Options(
    val activityMergeTime: Int?,
    /**
     * A list of activity types to exclude from the activity feed
     */
    val disabledListActivity: List<DisabledListActivity?>?
  )

  /**
   * Pairs a list status with a flag; either can be null.
   */
  data class DisabledListActivity(
    val type: MediaListStatus?,
    val disabled: Boolean?
  )
}
