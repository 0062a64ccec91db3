package moe.galraria.aluminium.data.repository

/**
 * An exception to signify that the cache is idle.
 */
class IdleCacheException : Exception("Cache is idle")
