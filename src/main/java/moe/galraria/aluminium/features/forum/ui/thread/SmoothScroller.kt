/*
 * Smooth scroller that stops with the target item aligned to the list's top edge instead of merely
 * bringing it into view.
 */
package moe.galraria.aluminium.features.forum.ui.thread

import android.content.Context
import androidx.recyclerview.widget.LinearSmoothScroller

class SmoothScroller(context: Context) : LinearSmoothScroller(context) {
    override fun getVerticalSnapPreference(): Int {
        return SNAP_TO_START
    }
}
