/*
 * Text of one snackbar message sent through CrossActivityEvents.
 */
package moe.galraria.aluminium.v1.core.ui

data class SnackbarString(
    val message: String,
)
