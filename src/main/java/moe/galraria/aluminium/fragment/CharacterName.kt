/*
 * Holds a character's name parts, each of them nullable, as the data of a GraphQL fragment.
 */
package moe.galraria.aluminium.fragment

import com.apollographql.apollo.api.Fragment

data class CharacterName(
  val first: String?,
  val middle: String?,
  val last: String?,
  val full: String?,
  val native: String?,
  val alternative: List<String?>?,
  val alternativeSpoiler: List<String?>?,
  val userPreferred: String?,
) : Fragment.Data
