/*
 * Callback run when the user picks an action; a lambda can implement it.
 */
package moe.galraria.aluminium.core.presentation

fun interface ActionListener {

	fun onActionSelected()

}
