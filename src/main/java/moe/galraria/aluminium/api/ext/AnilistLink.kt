/*
 * Declares an empty singleton object with no members.
 */
package moe.galraria.aluminium.api.ext

object AnilistLink
