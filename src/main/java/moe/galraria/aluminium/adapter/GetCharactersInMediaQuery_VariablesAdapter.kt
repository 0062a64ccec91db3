/*
 * An empty adapter object for the characters-in-media query's variables, with no members.
 */
package moe.galraria.aluminium.adapter

object GetCharactersInMediaQuery_VariablesAdapter
