/*
 * Room row for one staff member. The embedded StaffName and both FuzzyDates are flattened into
 * columns prefixed name_, dob_ and dod_, so fields with the same name don't clash. The id is
 * supplied by the caller, not generated.
 */
package moe.galraria.aluminium.data.db.cache.room

import androidx.room.Embedded
import androidx.room.Entity
import androidx.room.PrimaryKey
import moe.galraria.aluminium.api.staff.StaffName
import moe.galraria.aluminium.core.domain.FuzzyDate

@Entity
data class StaffEntity(
    @PrimaryKey(autoGenerate = false)
    val id: Int,

    @Embedded(prefix = "name_")
    val name: StaffName,

    val image: String?,
    val description: String?,
    val gender: String?,

    @Embedded(prefix = "dob_")
    val dateOfBirth: FuzzyDate?,

    val age: Int?,
    val bloodType: String?,
    val isFavorite: Boolean,
    val isFavoriteBlocked: Boolean,
    val favorites: Int,
    val language: String?,
    val occupations: List<String>,

    @Embedded(prefix = "dod_")
    val dateOfDeath: FuzzyDate?,

    val activeSince: Int?,
    val activeUntil: Int?,
    val homeTown: String?
) {
    /**
     * Empty, so extension functions can be declared on StaffEntity.Companion.
     */
    companion object
}
