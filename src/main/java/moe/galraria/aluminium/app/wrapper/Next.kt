/*
 * Tells Actor whether a message replaces its state or leaves it unchanged.
 */
package moe.galraria.aluminium.app.wrapper

sealed interface Next<out T> {
    data class Continue<T>(val newState: T) : Next<T>
    data object ContinueWithNothing : Next<Nothing>
}
