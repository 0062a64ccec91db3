/*
 * Pairs a possibly null value with a key computed from it once, at construction.
 */
package moe.galraria.aluminium.featuresexp.user.favoritesedit.presentation.model

data class IDAccess<T, I>(
    val value: T?,
    private val access: (T?) -> I
) {
    val key = access(value)
}
