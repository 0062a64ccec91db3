/*
 * Turns each emitted count into the home screen's badge: a positive count attaches the shared
 * badge drawable to its anchor and shows the number, otherwise the badge is detached.
 */
package moe.galraria.aluminium.features.home

import com.google.android.material.badge.BadgeUtils
import kotlinx.coroutines.flow.FlowCollector

internal class BadgeCountCollector(private val fragment: HomeFragment) : FlowCollector<Any?> {
    override suspend fun emit(value: Any?) {
        // Any Number type is accepted; a null or non-Number value throws ClassCastException.
        val number: Int = (value as Number).toInt()
        fragment.apply {
            if (number > 0) {
                BadgeUtils.attachBadgeDrawable(badgeDrawable.value, binding.badgeAnchor)
                badgeDrawable.value.number = number
            } else {
                BadgeUtils.detachBadgeDrawable(badgeDrawable.value, binding.badgeAnchor)
            }
        }
    }
}
