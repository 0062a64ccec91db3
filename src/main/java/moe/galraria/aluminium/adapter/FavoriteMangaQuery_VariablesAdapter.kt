/*
 * Declares an empty singleton object with no properties or functions.
 */
package moe.galraria.aluminium.adapter

object FavoriteMangaQuery_VariablesAdapter
