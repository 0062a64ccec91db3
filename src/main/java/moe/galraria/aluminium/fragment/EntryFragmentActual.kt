/*
 * Holds one media list entry as fragment data: its ids, status, progress counts, score, start and
 * completion dates, notes and flags. Only id and mediaId are non-null, and advancedScores and
 * customLists are untyped.
 */
package moe.galraria.aluminium.fragment

import com.apollographql.apollo.api.Fragment
import moe.galraria.aluminium.type.MediaListStatus

public data class EntryFragmentActual(
  public val id: Int,
  public val status: MediaListStatus?,
  public val progress: Int?,
  public val progressVolumes: Int?,
  public val score: Double?,
  public val advancedScores: Any?,
  public val startedAt: StartedAt?,
  public val completedAt: CompletedAt?,
  public val repeat: Int?,
  public val notes: String?,
  public val customLists: Any?,
  public val hiddenFromStatusLists: Boolean?,
  public val `private`: Boolean?,
  public val createdAt: Int?,
  public val updatedAt: Int?,
  public val mediaId: Int,
) : Fragment.Data {
  /**
   * Each date part is nullable, so a partial date such as a year alone can be held.
   */
  public data class StartedAt(
    public val year: Int?,
    public val month: Int?,
    public val day: Int?,
  )

  public data class CompletedAt(
    public val year: Int?,
    public val month: Int?,
    public val day: Int?,
  )
}
