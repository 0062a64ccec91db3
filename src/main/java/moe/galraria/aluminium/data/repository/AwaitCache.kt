/*
 * Waits on the repository's state flow, which reports an idle cache as a Failure carrying
 * IdleCacheException.
 */
package moe.galraria.aluminium.data.repository

import kotlinx.coroutines.flow.first
import moe.galraria.aluminium.app.wrapper.Response

/**
 * Suspends until the cache has loaded or failed to, starting a load first when it is idle.
 */
suspend fun CacheDbRepository.awaitCache(): Response<Nothing?> {
    if (state.value.isIdle()) {
        loadCache(false)
    }
    // Skips Loading and idle values, so only a loaded result or a real failure is returned.
    return state.first { it !is Response.Loading && !it.isIdle() }
}

private fun Response<Nothing?>.isIdle() =
    this is Response.Failure && resolveException() is IdleCacheException
