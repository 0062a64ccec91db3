package moe.galraria.aluminium.data.db.cache

/**
 * Marker interface; InMemoryViewerEntryReader casts it to CacheDbDataSourceImpl, so other
 * implementations throw there.
 */
interface CacheDbDataSource
