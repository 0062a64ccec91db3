/*
 * On each scroll callback, lifts the card while the list can still scroll up and unlifts it once
 * the list is back at the top.
 */
package moe.galraria.aluminium.ui.common.recycler

import android.util.Log
import androidx.recyclerview.widget.RecyclerView

class LiftOnScrollListener (
    private val liftListener: BackgroundOnLiftListener
) : RecyclerView.OnScrollListener() {
    private var lifted = false
    private var canLift = true

    override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
        Log.d("dy", dy.toString())

        // The two flags make each change fire once: a lift happens only at the start or after an
        // unlift, and an unlift only after a lift.
        if (!recyclerView.canScrollVertically(-1) && lifted) {
            canLift = true
            lifted = false
            liftListener.animateLift(lift = false)
        } else if (recyclerView.canScrollVertically(-1) && canLift){
            canLift = false
            lifted = true
            liftListener.animateLift(lift = true)
        }
    }
}
