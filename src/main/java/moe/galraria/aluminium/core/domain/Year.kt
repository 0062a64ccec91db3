package moe.galraria.aluminium.core.domain

/**
 * A date of which only the year is known. The value is stored as given, without range checking.
 */
data class Year(
    val year: Int,
) : PartialDate
