/*
 * Collects count labels for a media item: kind 0 adds an episode count, and any other kind adds
 * chapter and volume counts. The MediaType argument is not read. A count is added only when it is
 * present and above 1, so episodes = 12 adds "12 episodes", while 1 or null adds nothing.
 */
package app.callbacks2

import moe.galraria.aluminium.GetMediaQuery
import moe.galraria.aluminium.type.MediaType

/** Adds episode, or chapter and volume, count labels of [media] to [labels]. */
class MediaCountsCollector(val media: GetMediaQuery.Media, val labels: ArrayList<String>, val kind: Int) : (MediaType) -> Unit {
    override fun invoke(type: MediaType) {
        when (kind) {
            0 -> {
                if (media.episodes   != null && media.episodes   > 1) labels.add("${media.episodes} episodes")
            }
            else -> {
                if (media.chapters != null && media.chapters > 1) labels.add("${media.chapters} chapters")
                if (media.volumes  != null && media.volumes > 1)  labels.add("${media.volumes} volumes")
            }
        }
    }
}
