/*
 * Lists the units a duration can be shown in, each with its length in seconds; Year, the largest
 * at 31,536,000, still fits an Int.
 */
package moe.galraria.aluminium.utils.format

/**
 * The units a duration is shown in, with their length in seconds. A month counts as 30 days and a
 * year as 365.
 */
enum class TimeUnit(val seconds: Int) {
    Second(1),
    Minute(60),
    Hour(60 * 60),
    Day(24 * 60 * 60),
    Week(7 * 24 * 60 * 60),
    Month(30 * 24 * 60 * 60),
    Year(365 * 24 * 60 * 60);

    /**
     * descending stays correct only while the entries are declared shortest first, Second to Year.
     */
    companion object {
        /** From the longest unit to the shortest. */
        val descending: List<TimeUnit> = entries.reversed()
    }
}
