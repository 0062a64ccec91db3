/*
 * Sealed type for dates of which some parts are known.
 */
package moe.galraria.aluminium.core.domain

sealed interface PartialDate {
    companion object
}
