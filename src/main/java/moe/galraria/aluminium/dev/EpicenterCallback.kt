/*
 * Supplies a transition's epicenter from a lambda.
 */
package moe.galraria.aluminium.dev

import android.graphics.Rect
import android.view.View
import androidx.transition.Transition

/**
 * A transition epicenter read from [epicenter] each time the transition asks: a Rect is used as
 * it is, a View gives its visible bounds on screen.
 */
class EpicenterCallback(private val epicenter: () -> Any) : Transition.EpicenterCallback() {
    /**
     * The lambda runs on every request, so a View gives its bounds at that moment; a value that is
     * neither a View nor a Rect throws ClassCastException.
     */
    override fun onGetEpicenter(transition: Transition): Rect = when (val value = epicenter()) {
        is View -> value.getVisibleRect()
        else -> value as Rect
    }
}
