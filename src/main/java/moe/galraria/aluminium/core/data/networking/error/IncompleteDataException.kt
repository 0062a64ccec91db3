/*
 * Signals missing data; for example, expected "user" with null actual gives "Expected user, but
 * got nothing (null)".
 */
package moe.galraria.aluminium.core.data.networking.error

open class IncompleteDataException(
    val expected: String?,
    val actual: String? = null
) : ValidationException() {
    final override val message: String
        get() = "Expected $expected, but got ${actual ?: "nothing (null)"}"
}
