package moe.galraria.aluminium.service.repository

/**
 * Wraps an enum value that is guaranteed not to be the `UNKNOWN__` placeholder.
 */
@JvmInline
value class Known<T : Enum<T>>(val value: T) {
    init {
        // The check goes by name, so UNKNOWN__ in any enum throws IllegalArgumentException.
        require(value.name != "UNKNOWN__") {
            "Known instance illegaly constructed with an unknown enum value (of ${value::class.simpleName})"
        }
    }

    companion object
}
