package moe.galraria.aluminium.data.repository

/**
 * The empty companion lets extension functions be declared on ContentCacheRepository.Companion.
 */
interface ContentCacheRepository {

    companion object
}
