/*
 * Toggles the app bar offset listener with the emitted flag. True adds activity.appBarListener,
 * while false removes it and also disables swipe-to-refresh.
 */
package moe.galraria.aluminium.v1.features.medialist.ui

import kotlinx.coroutines.flow.FlowCollector

internal class MediaList4ActivityCollectFlow4(
    private val activity: MediaList4Activity
) : FlowCollector<Boolean> {
    override suspend fun emit(value: Boolean) {
        val it = value
        val binding = activity.binding

        if (it) {
            binding.appBarLayout.addOnOffsetChangedListener(activity.appBarListener)
        } else {
            binding.swipeRefreshLayout.isEnabled = false

            binding.appBarLayout.removeOnOffsetChangedListener(activity.appBarListener)
        }
    }
}
