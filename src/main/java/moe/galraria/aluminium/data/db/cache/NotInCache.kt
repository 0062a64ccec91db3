/*
 * Marks a media id that the Apollo cache could not supply.
 */
package moe.galraria.aluminium.data.db.cache

data class NotInCache(val mediaId: Int)
