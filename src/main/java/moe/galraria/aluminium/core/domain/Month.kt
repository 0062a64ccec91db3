package moe.galraria.aluminium.core.domain

/**
 * A date of which only the month is known. The value is stored as given, without range checking.
 */
data class Month(
    val month: Int,
) : PartialDate
