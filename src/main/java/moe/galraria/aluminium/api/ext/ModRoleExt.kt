/*
 * Declares the ModRoleExt object, which holds no members.
 */
package moe.galraria.aluminium.api.ext

object ModRoleExt
