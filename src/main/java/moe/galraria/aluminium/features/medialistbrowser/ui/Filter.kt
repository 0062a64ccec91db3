/*
 * Holds the media list's filter kinds and isUnset, which reads a timestamp of 0 as never set:
 * isUnset(0) is true, isUnset(1) false.
 */
package moe.galraria.aluminium.features.medialistbrowser.ui

/**
 * The kinds of filter the media list screen shows as chips. Genre may appear several times, once
 * per genre; every other kind has at most one chip.
 */
enum class Filter {
    List,
    Search,
    Format,
    Status,
    Country,
    Year,
    Genre
}

/**
 * Timestamps of list entries are seconds since the epoch, and the server sends 0 for one never
 * set.
 */
fun isUnset(timestamp: Int): Boolean = timestamp == 0
