/*
 * Declares an empty variables adapter object for the character details query.
 */
package moe.galraria.aluminium.adapter

@Suppress("NAME_SHADOWING", "UNUSED_ANONYMOUS_PARAMETER")
object GetCharacterDetailsQuery_VariablesAdapter
