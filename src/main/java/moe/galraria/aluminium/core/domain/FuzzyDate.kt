/*
 * Date where year, month and day may each be missing, serializable both with kotlinx.serialization
 * and java.io. Sorting treats each missing part as lower than any present one, and create returns
 * null instead of a date that holds nothing at all.
 */
package moe.galraria.aluminium.core.domain

import kotlinx.serialization.Serializable

@Serializable
class FuzzyDate(
    override val year: Int?,
    override val month: Int?,
    override val day: Int?,
) : java.io.Serializable, AbstractDate, Comparable<FuzzyDate> {
    /**
     * Falls through to month only when years compare equal, then to day; for example year 1234
     * with no month sorts before year 1234 with month 1.
     */
    override fun compareTo(other: FuzzyDate): Int {
        return compareNullable(year, other.year).takeIf { it != 0 }
            ?: compareNullable(month, other.month).takeIf { it != 0 }
            ?: compareNullable(day, other.day)
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is FuzzyDate) return false
        if (year != other.year) return false
        if (month != other.month) return false
        if (day != other.day) return false
        return true
    }

    override fun hashCode(): Int {
        var result = year?.hashCode() ?: 0
        result = 31 * result + (month?.hashCode() ?: 0)
        result = 31 * result + (day?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "FuzzyDate(year=$year, month=$month, day=$day)"
    }

    companion object {
        /**
         * Returns null only when all three parts are null, so a caller never gets an empty
         * FuzzyDate from here; any single present part is enough.
         */
        fun create(
            year: Int?,
            month: Int?,
            day: Int?,
        ): FuzzyDate? {
            if (year == null && month == null && day == null) {
                return null
            }
            return FuzzyDate(
                year = year,
                month = month,
                day = day,
            )
        }

        // Missing values sort before present ones
        private fun compareNullable(a: Int?, b: Int?): Int {
            if (a == null && b == null) {
                return 0
            } else if (a == null) {
                return -1
            } else if (b == null) {
                return 1
            }
            return a.compareTo(b)
        }
    }
}
