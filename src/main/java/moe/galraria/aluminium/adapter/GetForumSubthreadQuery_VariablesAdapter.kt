/*
 * Declares an empty singleton object that has no members and no behavior.
 */
package moe.galraria.aluminium.adapter

object GetForumSubthreadQuery_VariablesAdapter
