/*
 * Holds a character profile for the app and builds it from the GraphQL CharacterFragment.
 * fromFragment copies fields across, flattening nested types and substituting defaults, and
 * withFavorite returns a copy with only the favorite flag changed. The class is @Serializable, so
 * kotlinx.serialization can encode it.
 */
package moe.galraria.aluminium.api.character

import kotlinx.serialization.Serializable
import moe.galraria.aluminium.core.data.networking.error.throwIncompleteDataError
import moe.galraria.aluminium.core.domain.FuzzyDate
import moe.galraria.aluminium.fragment.CharacterFragment

@Serializable
data class Character(
    val id: Int,
    val name: CharacterName,
    val image: String?,
    val description: String?,
    val gender: String?,
    val dateOfBirth: FuzzyDate?,
    val age: String?,
    val bloodType: String?,
    val isFavorite: Boolean,
    val isFavoriteBlocked: Boolean,
    val favorites: Int,
) {
    fun withFavorite(isFavorite: Boolean) = this.copy(isFavorite = isFavorite)

    companion object {
        // The name is required: a null fragment name goes to throwIncompleteDataError. A null
        // favourites count becomes 0, and the image keeps only its large URL.
        fun fromFragment(fragment: CharacterFragment) = with(fragment) { Character(
            id = id,
            name = CharacterName.fromDTO(
                characterName = (name ?: throwIncompleteDataError()).characterName,
            ),
            image = image?.large,
            description = description,
            gender = gender,
            dateOfBirth =
                dateOfBirth?.let { FuzzyDate(it.year, it.month, it.day) },
            age = age,
            bloodType = bloodType,
            isFavorite = isFavourite,
            isFavoriteBlocked = isFavouriteBlocked,
            favorites = this.favourites ?: 0,
        ) }
    }
}
