/*
 * Holds one staff record's fields as Apollo GraphQL fragment data, with nested classes wrapping
 * the name, image and dates, the dates reusing F_FuzzyDate and the name FStaffName.
 */
package moe.galraria.aluminium.fragment

import com.apollographql.apollo.api.Fragment

/**
 * Only staffId, isFavourite and isFavouriteBlocked are non-null, and list elements may themselves
 * be null.
 */
data class StaffViewFragment(
    val staffId: Int,
    val name: Name?,
    val image: Image?,
    val description: String?,
    val gender: String?,
    val dateOfBirth: DateOfBirth?,
    val age: Int?,
    val bloodType: String?,
    val isFavourite: Boolean,
    val isFavouriteBlocked: Boolean,
    val favourites: Int?,
    val languageV2: String?,
    val primaryOccupations: List<String?>?,
    val dateOfDeath: DateOfDeath?,
    val yearsActive: List<Int?>?,
    val homeTown: String?
) : Fragment.Data {
    /**
     * fStaffName is required even when userPreferred is null.
     */
    data class Name(
        val __typename: String,
        val userPreferred: String?,
        val fStaffName: FStaffName
    )

    data class Image(
        val large: String?
    )

    /**
     * DateOfBirth and DateOfDeath share one shape, each requiring an F_FuzzyDate.
     */
    data class DateOfBirth(
        val __typename: String,
        val fuzzyDate: F_FuzzyDate
    )

    data class DateOfDeath(
        val __typename: String,
        val fuzzyDate: F_FuzzyDate
    )
}
