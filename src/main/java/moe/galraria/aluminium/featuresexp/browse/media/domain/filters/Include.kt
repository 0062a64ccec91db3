/*
 * Gives the inclusion direction that every Excludable filter carries.
 */
package moe.galraria.aluminium.featuresexp.browse.media.domain.filters

/**
 * Whether an excludable filter asks for media that have the value or media that lack it.
 */
enum class Include {
    In,
    NotIn,
}
