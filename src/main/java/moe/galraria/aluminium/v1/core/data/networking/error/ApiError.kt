package moe.galraria.aluminium.v1.core.data.networking.error

interface ApiError {
  /**
   * Lets an error value be thrown where an exception is required; null when the error wraps none.
   */
  fun toException(): Exception?
}
