/*
 * Declares one callback, showMessage, that takes a message string for the implementer to handle.
 */
package moe.galraria.aluminium.garbage

interface SnackbarReceiver {
    fun showMessage(message: String)
}
