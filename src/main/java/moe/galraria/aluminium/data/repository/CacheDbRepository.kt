package moe.galraria.aluminium.data.repository

interface CacheDbRepository {
    companion object {
        fun invalidate(repository: CacheDbRepository) {
            // The cast throws ClassCastException for any other CacheDbRepository implementation.
            with(repository as CacheDbRepositoryImpl) {
                loadCache(forceRefresh = true)
            }
        }
    }
}
