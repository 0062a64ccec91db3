/*
 * Receives a FilterGroup button's index and whether that button is now activated.
 */
package moe.galraria.aluminium.core.presentation

fun interface FilterGroupListener {
    fun onFilterChanged(index: Int, activated: Boolean)
}
