/*
 * Models one staff member as a serializable immutable value. Changing the favorite flag produces a
 * changed copy. The companion carries a fixed list of role names.
 */
package moe.galraria.aluminium.api.staff

import kotlinx.serialization.Serializable
import moe.galraria.aluminium.core.domain.FuzzyDate

/**
 * Nullable fields stand for data that may be missing. The favorites and occupations fields are
 * never null: toStaff fills them with zero or an empty list instead.
 */
@Serializable
data class Staff(
    val id: Int,
    val name: StaffName,
    val image: String?,
    val description: String?,
    val gender: String?,
    val dateOfBirth: FuzzyDate?,
    val age: Int?,
    val bloodType: String?,
    val isFavorite: Boolean,
    val isFavoriteBlocked: Boolean,
    val favorites: Int,
    val language: String?,
    val occupations: List<String>,
    val dateOfDeath: FuzzyDate?,
    val yearsActive: Pair<Int, Int?>?,
    val homeTown: String?,
) {
    /**
     * Returns a copy that differs only in isFavorite and leaves the receiver unchanged, so callers
     * must keep the returned value.
     */
    fun withFavorite(favorite: Boolean): Staff {
        return copy(
            isFavorite = favorite
        )
    }

    companion object {
        /**
         * Known staff role names.
         */
        val knownRoles = listOf(
            "Original Creator",
            "Original Character Design",
            "Director",
            "Chief Director",
            "Original Story",
            "Story",
            "Story & Art",
            "Art",
            "Story & Illustration",
            "Illustration",
            "Assistant"
        )
    }
}
