/*
 * Declares an empty singleton object holding no members at all.
 */
package moe.galraria.aluminium.core.presentation.interaction

object PostReplyInteraction {

}
