/*
 * This abstract NestedScrollView listener holds a BackgroundOnLiftListener and lift flags, and
 * subclasses supply onScrollChange.
 */
package moe.galraria.aluminium.ui.common.recycler

import androidx.core.widget.NestedScrollView

abstract class LiftOnNestedScrollListener(
    private val liftListener: BackgroundOnLiftListener
) : NestedScrollView.OnScrollChangeListener {
    private var lifted = false
    private var canLift = true

}
