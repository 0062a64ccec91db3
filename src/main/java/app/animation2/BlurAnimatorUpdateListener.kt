/*
 * Routes each frame of a ValueAnimator to one target picked by kind at construction, casting
 * target to the type that kind expects. The blur branch treats the animated Float as a radius and
 * applies it to both axes of the view's render effect on every frame.
 */
package app.animation2

import android.animation.ValueAnimator
import android.graphics.RenderEffect
import android.graphics.Shader
import android.util.Log
import android.view.View
import androidx.core.view.ViewPropertyAnimatorUpdateListener
import com.google.android.material.internal.ClippableRoundedCornerLayout

// kind selects what an update drives: 0 a view animator listener, 1 a corner radius, 2 a callback, else a blur
class BlurAnimatorUpdateListener(private val kind: Int, private val target: Any) :
    ValueAnimator.AnimatorUpdateListener {
    /**
     * Set only by the secondary constructor, so kind 0 has to be built through it; reading this
     * lateinit field otherwise throws.
     */
    private lateinit var view: View

    constructor(
        b: ViewPropertyAnimatorUpdateListener,
        view: View
    ) : this(0, b) {
        this.view = view
    }

    override fun onAnimationUpdate(animation: ValueAnimator) {
        when (kind) {
            0 -> {
                (target as ViewPropertyAnimatorUpdateListener).onAnimationUpdate(view)
            }
            1 -> {
                (target as ClippableRoundedCornerLayout).updateCornerRadius(animation.animatedValue as Float)
            }
            2 -> {
                (target as Function1<ValueAnimator, Any?>)(animation)
            }
            else -> {

                val b = target as View
                // The animator must produce Floats here or the cast throws; a frame value of 12.5
                // gives a 12.5 by 12.5 blur clamped at the edges.
                val amount = animation.animatedValue as Float
                Log.d(
                    "BlurAnimator",
                    "amount $amount | frame delay ${ValueAnimator.getFrameDelay()}"
                )
                // An Exception while building or setting the effect is only logged, so that frame
                // keeps its previous effect and the animation keeps running.
                try {
                    b.setRenderEffect(
                        RenderEffect.createBlurEffect(
                            amount,
                            amount,
                            Shader.TileMode.CLAMP
                        )
                    )
                } catch (e: Exception) {
                    Log.d("BlurAnimator", "e $e")
                }
            }
        }
    }
}
