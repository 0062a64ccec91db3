/*
 * Year and month with no day, one of the PartialDate kinds, compared by value.
 */
package moe.galraria.aluminium.core.domain

class YearMonth(
    val year: Int,
    val month: Int,
) : PartialDate {
    /**
     * Equal only to another YearMonth with the same year and month.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is YearMonth) return false
        if (year != other.year) return false
        if (month != other.month) return false
        return true
    }

    override fun hashCode(): Int {
        var result = year.hashCode()
        result = 31 * result + month.hashCode()
        return result
    }

    override fun toString(): String {
        return "YearMonth(year=$year, month=$month)"
    }
}
