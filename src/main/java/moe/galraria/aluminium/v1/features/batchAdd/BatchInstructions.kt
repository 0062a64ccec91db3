/*
 * Flags that choose which extra steps addProgressBatch runs before its final call.
 */
package moe.galraria.aluminium.v1.features.batchAdd

data class BatchInstructions(
    val isRange: Boolean,
    val incrementToNextEpisode: Boolean,
    val incrementToEpisodeBeforeLast: Boolean
)
