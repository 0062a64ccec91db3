/*
 * Declares an empty adapter object for the staff page query's variables.
 */
package moe.galraria.aluminium.adapter

object GetStaffPageQuery_VariablesAdapter
