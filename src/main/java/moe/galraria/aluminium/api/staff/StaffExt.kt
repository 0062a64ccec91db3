/*
 * Converts a StaffViewFragment into the Staff model, filling in defaults where fields are null. A
 * missing name stops the conversion through throwIncompleteDataError. Other absent values become
 * null, zero or empty lists. Dates with no year, month or day collapse to null.
 */
package moe.galraria.aluminium.api.staff

import moe.galraria.aluminium.core.data.networking.error.throwIncompleteDataError
import moe.galraria.aluminium.core.domain.FuzzyDate
import moe.galraria.aluminium.fragment.StaffViewFragment

/**
 * Declared on the companion so callers write Staff.toStaff(fragment). Name alternatives are copied
 * into a new list, and a null alternative list becomes empty.
 */
internal fun Staff.Companion.toStaff(it: StaffViewFragment): Staff {
    return Staff(
        id = it.staffId,
        name = (it.name ?: throwIncompleteDataError()).fStaffName.let { staffName ->
            StaffName(
                userPreferred = staffName.userPreferred,
                first = staffName.first,
                middle = staffName.middle,
                last = staffName.last,
                full = staffName.full,
                native = staffName.native,
                alternative = (staffName.alternative ?: emptyList()).toList(),
            )
        },
        image = it.image?.large,
        description = it.description,
        gender = it.gender,
        dateOfBirth = it.dateOfBirth?.fuzzyDate?.run {
            // A date whose parts are all null becomes null rather than an empty FuzzyDate;
            // year=null, month=5, day=null still produces a FuzzyDate.
            if (this.year != null || this.month != null || this.day != null) {
                FuzzyDate(
                    year = this.year,
                    month = this.month,
                    day = this.day,
                )
            } else {
                null
            }
        },
        age = it.age,
        bloodType = it.bloodType,
        isFavorite = it.isFavourite,
        isFavoriteBlocked = it.isFavouriteBlocked,
        favorites = it.favourites ?: 0,
        language = it.languageV2,
        occupations = it.primaryOccupations?.filterNotNull() ?: emptyList(),
        dateOfDeath = it.dateOfDeath?.fuzzyDate?.run {
            // Same rule as dateOfBirth: at least one part must be set.
            if (this.year != null || this.month != null || this.day != null) {
                FuzzyDate(
                    year = this.year,
                    month = this.month,
                    day = this.day,
                )
            } else {
                null
            }
        },
        yearsActive = it.yearsActive?.run {
            // An empty list or a null first entry gives no yearsActive. [2001] gives Pair(2001,
            // null), [2001, 2010] gives Pair(2001, 2010), and entries past the second are ignored.
            val startYear = this.getOrNull(0) ?: return@run null

            Pair(startYear, this.getOrNull(1))
        },
        homeTown = it.homeTown,
    )
}
