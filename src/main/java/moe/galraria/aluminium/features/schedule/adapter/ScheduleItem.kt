/*
 * Holds the list models the schedule builds before turning them into rows: day headers, episodes
 * and two position markers. Date and Episode both turn epoch seconds into local values in the
 * system default zone through Date.fromEpochSeconds. Their equality ignores mutable UI state. A
 * Date is equal by seconds only, and an Episode by its fragment and links, so imageUrl, colors,
 * selected and expanded can change without changing equality.
 */
package moe.galraria.aluminium.features.schedule.adapter

import moe.galraria.aluminium.features.schedule.view.SectionColors
import moe.galraria.aluminium.fragment.ExternalLinkFragment
import moe.galraria.aluminium.fragment.ScheduleFragment
import java.time.Instant
import java.time.LocalDate
import java.time.LocalDateTime
import java.time.LocalTime
import java.time.ZoneId

sealed interface ScheduleItem {
    class Date(val seconds: Int) : ScheduleItem {
        /**
         * This is computed once, in the zone that is current at construction.
         */
        val localDate: LocalDate = fromEpochSeconds(seconds.toLong()).toLocalDate()

        var imageUrl: String? = null
        var colors: SectionColors? = null

        /**
         * imageUrl and colors are left out of equals and hashCode, so filling them in later does
         * not change the item's identity in sets or maps.
         */
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is Date) return false

            if (seconds != other.seconds) return false

            return true
        }

        override fun hashCode(): Int {
            return seconds.hashCode()
        }

        override fun toString(): String {
            return "Date(seconds=$seconds)"
        }

        companion object {
            fun fromEpochSeconds(seconds: Long): LocalDateTime {
                // The seconds are multiplied as a Long, so 1,700,000,000 s becomes
                // 1,700,000,000,000 ms without Int overflow.
                return Instant.ofEpochMilli(seconds * 1000)
                    .atZone(ZoneId.systemDefault())
                    .toLocalDateTime()
            }
        }
    }

    data class Episode(
        val fragment: ScheduleFragment,
        val streamingOn: List<ExternalLinkFragment>,
    ) : ScheduleItem {
        /**
         * Only the time of day is kept; the airing date is taken from the enclosing Date item.
         */
        val localTime: LocalTime = Date.fromEpochSeconds(fragment.airingAt.toLong()).toLocalTime()

        var selected = false
        var expanded = false

        /**
         * selected and expanded are left out of equality and hashing.
         */
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is Episode) return false

            if (fragment != other.fragment) return false
            if (streamingOn != other.streamingOn) return false

            return true
        }

        override fun hashCode(): Int {
            var result = fragment.hashCode()
            result = 31 * result + streamingOn.hashCode()

            return result
        }

        override fun toString(): String {
            return "Episode(fragment=$fragment, streamingOn=$streamingOn)"
        }
    }

    data object AiringNext : ScheduleItem

    data object AiringNow : ScheduleItem
}
