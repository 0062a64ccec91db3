/*
 * Holds optional integer constraints as an exact value, a lower bound and an upper bound.
 */
package moe.galraria.aluminium.featuresexp.browse.media.data

data class EqualityInt(
    val exactly: Int? = null,
    val greater: Int? = null,
    val lesser: Int? = null,
)
