package moe.galraria.aluminium.data.db.cache.room

import androidx.room.Embedded
import androidx.room.Entity
import androidx.room.PrimaryKey
import moe.galraria.aluminium.api.character.CharacterName
import moe.galraria.aluminium.core.domain.FuzzyDate

/**
 * The Room representation of a character.
 * **/
@Entity
data class CharacterEntity(
    /** the id of the character **/
    @PrimaryKey val id: Int,
    /** the name of the character **/
    @Embedded val name: CharacterName,
    /** the image of the character **/
    val image: String?,
    /** the description of the character **/
    val description: String?,
    /** the gender of the character **/
    val gender: String?,
    /** the fuzzy date of birth of the character **/
    @Embedded(prefix = "born") val dateOfBirth: FuzzyDate?,
    /** the age of the character **/
    val age: String?,
    /** the blood type of the character **/
    val bloodType: String?,
    /** If the character is favorited by the user **/
    val isFavorite: Boolean,
    /** If favoriting the character is blocked **/
    val isFavoriteBlocked: Boolean,
    /** the number of users which have favorited the character **/
    val favorites: Int,
)
