/*
 * Declares an empty singleton object that has no members yet.
 */
package moe.galraria.aluminium.core.presentation.interaction

object PostInteraction {

}
