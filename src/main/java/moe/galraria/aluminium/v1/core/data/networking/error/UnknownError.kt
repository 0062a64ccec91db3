/*
 * Fallback error keeping the unmatched exception and its localized message, either of which may be
 * null.
 */
package moe.galraria.aluminium.v1.core.data.networking.error

data class UnknownError(
    val cause: Exception?,
    val message: String?
) : ApiError {
    override fun toException(): Exception? = cause
}
