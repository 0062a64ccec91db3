package moe.galraria.aluminium.ui.common

/**
 * A readable error representing what happened in the event an [Exception] occurs.
 */
data class ReadableError(
    val title: String,
    val description: String,
    val shortMessage: String,
    val icon: Int? = null
)
