/*
 * Error holding expected and optional actual values, with no exception behind it.
 */
package moe.galraria.aluminium.v1.core.data.networking.error

data class Incomplete(val expected: String?, val actual: String? = null) : ApiError {
    override fun toException(): Exception? = null
}
