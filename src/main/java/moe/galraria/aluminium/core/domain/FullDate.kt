/*
 * Calendar date with every part present, usable both as an AbstractDate and as a PartialDate. It
 * orders by year, then month, then day; builds itself from epoch milliseconds read in UTC; and
 * turns into the GraphQL FuzzyDateInput used in requests.
 */
package moe.galraria.aluminium.core.domain

import com.apollographql.apollo.api.Optional
import moe.galraria.aluminium.type.FuzzyDateInput
import java.time.ZoneOffset
import java.util.Calendar
import java.util.GregorianCalendar
import java.util.TimeZone

class FullDate(
    override val year: Int,
    override val month: Int,
    override val day: Int,
) : java.io.Serializable, Comparable<FullDate>, AbstractDate, PartialDate {
    /**
     * Compares year first, then month, then day, and reaches 0 only when all three match, which
     * agrees with equals.
     */
    override fun compareTo(other: FullDate): Int {
        if (year > other.year) {
            return 1;
        } else if (year < other.year) {
            return -1;
        }
        if (month > other.month) {
            return 1;
        } else if (month < other.month) {
            return -1;
        }
        if (day > other.day) {
            return 1;
        } else if (day < other.day) {
            return -1;
        }
        return 0;
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is FullDate) return false
        if (year != other.year) return false
        if (month != other.month) return false
        if (day != other.day) return false
        return true
    }

    override fun hashCode(): Int {
        var result = year.hashCode()
        result = 31 * result + month.hashCode()
        result = 31 * result + day.hashCode()
        return result
    }

    override fun toString(): String {
        return "FullDate(year=$year, month=$month, day=$day)"
    }

    companion object {
        /**
         * Reads the instant in a UTC calendar so the device's time zone can't move the day;
         * Calendar.MONTH counts from 0, hence the +1, so 0 millis gives year 1970, month 1, day 1.
         */
        fun fromEpochMillis(epochMillis: Long): FullDate {
            val calendar = GregorianCalendar(TimeZone.getTimeZone(ZoneOffset.UTC))
            calendar.clear()
            calendar.timeInMillis = epochMillis
            return FullDate(
                year = calendar.get(Calendar.YEAR),
                month = calendar.get(Calendar.MONTH) + 1,
                day = calendar.get(Calendar.DAY_OF_MONTH),
            )
        }

        /**
         * A null date still yields an input with all three fields Present(null), so the request
         * sends explicit nulls rather than leaving the fields out.
         */
        fun toFuzzyDateInput(date: FullDate?): FuzzyDateInput {
            if (date == null) {
                return FuzzyDateInput(
                    year = Optional.Present(null),
                    month = Optional.Present(null),
                    day = Optional.Present(null),
                )
            }
            return FuzzyDateInput(
                year = Optional.Present(date.year),
                month = Optional.Present(date.month),
                day = Optional.Present(date.day),
            )
        }
    }
}
