/*
 * Holds one character from a GraphQL response; id, isFavourite and isFavouriteBlocked are
 * required, and every other field, including the nested name, image and birth date objects, may be
 * null.
 */
package moe.galraria.aluminium.fragment

import com.apollographql.apollo.api.Fragment

data class CharacterFragment(
  val id: Int,
  val name: Name?,
  val image: Image?,
  val description: String?,
  val gender: String?,
  val dateOfBirth: DateOfBirth?,
  val age: String?,
  val bloodType: String?,
  val isFavourite: Boolean,
  val isFavouriteBlocked: Boolean,
  val favourites: Int?,
) : Fragment.Data {
  data class Name(
    val __typename: String,
    val characterName: CharacterName,
  )

  data class Image(
    val large: String?,
  )

  data class DateOfBirth(
    val year: Int?,
    val month: Int?,
    val day: Int?,
  )
}
