/*
 * Singleton error with no state and no exception behind it.
 */
package moe.galraria.aluminium.v1.core.data.networking.error

data object NotDeleted : ApiError {
    override fun toException(): Exception? = null
}
