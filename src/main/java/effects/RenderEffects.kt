package effects

import android.view.View

/**
 * Removes any render effect (such as a blur) from this view.
 */
fun View.clearRenderEffect() = setRenderEffect(null)
