package moe.galraria.aluminium.core.domain

/**
 * A date of which only the day is known. The value is stored as given, without range checking.
 */
data class Day(
    val day: Int,
) : PartialDate
