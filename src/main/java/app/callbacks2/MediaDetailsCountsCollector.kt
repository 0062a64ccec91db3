/*
 * Does the same as the collector for query media, but reads the counts from a detailed media view.
 * Kind 0 adds episodes, and any other kind adds chapters and then volumes. Each count is added
 * only when it is non-null and above 1, and the MediaType argument is ignored.
 */
package app.callbacks2

import moe.galraria.aluminium.core.data.api.media.MediaViewDetailed
import moe.galraria.aluminium.type.MediaType

/** Adds episode, or chapter and volume, count labels of [details] to [labels]. */
class MediaDetailsCountsCollector(val details: MediaViewDetailed, val labels: ArrayList<String>, val kind: Int) : (MediaType) -> Unit {
    override fun invoke(type: MediaType) {
        when (kind) {
            0 -> {
                if (details.episodes != null && details.episodes > 1) {
                    labels.add("${details.episodes} episodes")
                }
            }
            else -> {
                // With chapters = 40 and volumes = 1, only "40 chapters" is added. The order in
                // labels follows these two checks.
                if (details.chapters != null && details.chapters > 1) labels.add("${details.chapters} chapters")
                if (details.volumes != null && details.volumes > 1)  labels.add("${details.volumes} volumes")
            }
        }
    }
}
