/*
 * Reads one piece of cached media data for a preview fragment, taking the media id from its
 * argSpec at each call, not at construction.
 */
package app.data.cache

import com.apollographql.apollo.cache.normalized.api.NormalizedCache
import moe.galraria.aluminium.core.presentation.dialogs.MediaPreviewFragment
import moe.galraria.aluminium.core.presentation.dialogs.getCoverImage
import moe.galraria.aluminium.core.presentation.dialogs.getExtraEntryInfo
import moe.galraria.aluminium.core.presentation.dialogs.getMediaMenuInfo

class CacheQueryFunction(private val fragment: MediaPreviewFragment, private val kind: Int) :
    (NormalizedCache) -> Any? {
    /**
     * Kinds 0 and 1 select fixed lookups; every other value falls back to extra entry info.
     */
    override fun invoke(cache: NormalizedCache): Any? = when (kind) {
        0 -> cache.getMediaMenuInfo(fragment.argSpec.mediaId)
        1 -> cache.getCoverImage(fragment.argSpec.mediaId)
        else -> cache.getExtraEntryInfo(fragment.argSpec.mediaId)
    }
}
