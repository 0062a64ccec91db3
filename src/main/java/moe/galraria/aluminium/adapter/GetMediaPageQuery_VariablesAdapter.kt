/*
 * Declares an empty variables adapter object for GetMediaPageQuery, with no members.
 */
package moe.galraria.aluminium.adapter

@Suppress("ClassName", "DEPRECATION", "FunctionName", "SimplifyBooleanWithConstants", "unused")
object GetMediaPageQuery_VariablesAdapter
