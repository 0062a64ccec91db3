/*
 * Settings that control how notifications are merged into groups; the defaults turn both grouping
 * rules off.
 */
package moe.galraria.aluminium.v1.features.notifications.domain

import kotlin.time.Duration

data class GroupingOptions(
    val groupLikeSpam: Boolean,
    val groupLikes: Boolean,
    val keepOrder: Boolean,
    val groupWithin: Duration
) {
    companion object {
        val defaults = GroupingOptions(
            groupLikeSpam = false,
            groupLikes = false,
            keepOrder = true,
            groupWithin = Duration.ZERO
        )
    }

    /**
     * Computed once at construction; keepOrder and groupWithin don't affect it.
     */
    val groupingEnabled = groupLikeSpam || groupLikes
}
