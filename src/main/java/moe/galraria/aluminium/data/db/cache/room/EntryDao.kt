package moe.galraria.aluminium.data.db.cache.room

/**
 * Declares no queries, so an implementation needs no methods.
 */
interface EntryDao
