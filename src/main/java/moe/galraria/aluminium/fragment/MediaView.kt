/*
 * Holds the Media fields that this fragment selects, and only id and __typename are sure to be
 * present. Title, CoverImage and StartDate group nested selections, and each of them may be null
 * as a whole.
 */
package moe.galraria.aluminium.fragment

import com.apollographql.apollo.api.Fragment
import moe.galraria.aluminium.type.MediaFormat
import moe.galraria.aluminium.type.MediaStatus
import moe.galraria.aluminium.type.MediaType

data class MediaView(
  val id: Int,
  val type: MediaType?,
  val title: Title?,
  val coverImage: CoverImage?,
  val episodes: Int?,
  val chapters: Int?,
  val volumes: Int?,
  val format: MediaFormat?,
  val status: MediaStatus?,
  val genres: List<String?>?,
  val countryOfOrigin: Any?,
  val seasonYear: Int?,
  val averageScore: Int?,
  val popularity: Int?,
  val startDate: StartDate?,
  val isAdult: Boolean?,
  val bannerImage: String?,
  val __typename: String
) : Fragment.Data {
  data class Title(
    val userPreferred: String?,
    val english: String?,
    val romaji: String?,
    val nativeTitle: String?
  )

  data class CoverImage(
    val large: String?
  )

  /**
   * Year, month and day are each nullable on their own, so a date with only a year can be
   * represented.
   */
  data class StartDate(
    val year: Int?,
    val month: Int?,
    val day: Int?
  )
}
