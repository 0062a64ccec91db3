/*
 * Pairs a value with its expiry; map transforms the value but keeps expiresAt.
 */
package moe.galraria.aluminium.data.memory

data class Expiring<T>(
    val data: T,
    val expiresAt: Long
) {
    fun <O> map(action: (T) -> O) = Expiring(action(data), expiresAt)
}
