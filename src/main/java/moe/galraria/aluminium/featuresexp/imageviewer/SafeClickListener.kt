/*
 * Forwards clicks to the favorite handler but ignores any click within 1000 ms of the last
 * accepted one, timed on the elapsed-realtime clock.
 */
package moe.galraria.aluminium.featuresexp.imageviewer

import android.os.SystemClock
import android.view.View
import moe.galraria.aluminium.featuresexp.mediadetails.FavoriteClickHandler

class SafeClickListener(private val handler: FavoriteClickHandler) : View.OnClickListener {
    private var lastClickTime: Long = 0

    override fun onClick(v: View) {
        if (SystemClock.elapsedRealtime() - lastClickTime < 1000) {
            return
        }
        lastClickTime = SystemClock.elapsedRealtime()
        handler.onFavoriteClick(v)
    }

}
