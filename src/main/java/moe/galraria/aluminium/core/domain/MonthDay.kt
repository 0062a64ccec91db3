/*
 * Month and day with no year, one of the PartialDate kinds, compared by value.
 */
package moe.galraria.aluminium.core.domain

class MonthDay(
    val month: Int,
    val day: Int,
) : PartialDate {
    /**
     * Equal only to another MonthDay with the same month and day.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is MonthDay) return false
        if (month != other.month) return false
        if (day != other.day) return false
        return true
    }

    override fun hashCode(): Int {
        var result = month.hashCode()
        result = 31 * result + day.hashCode()
        return result
    }

    override fun toString(): String {
        return "MonthDay(month=$month, day=$day)"
    }
}
