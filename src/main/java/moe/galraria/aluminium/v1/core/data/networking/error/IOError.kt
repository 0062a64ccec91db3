/*
 * Network failure whose toException returns the wrapped exception unchanged.
 */
package moe.galraria.aluminium.v1.core.data.networking.error

data class IOError(
    val cause: Exception,
) : ApiError {

    override fun toException(): Exception = cause
}
