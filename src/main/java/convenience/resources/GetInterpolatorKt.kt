package convenience.resources

import android.animation.TimeInterpolator
import android.content.Context
import androidx.interpolator.view.animation.FastOutSlowInInterpolator
import com.google.android.material.motion.MotionUtils

/**
 * Retrieve an interpolator from the M3 motion attribute token that has been themed via a motion scheme in
 * the context's current theme, falling back to [FastOutSlowInInterpolator].
 */
fun Context.getInterpolator(
    attr: Int
): TimeInterpolator = MotionUtils.resolveThemeInterpolator(
    this,
    attr,
    FastOutSlowInInterpolator()
)

/**
 * The same lookup with the context passed first.
 */
@JvmName("getInterpolatorOf")
fun getInterpolator(context: Context, attr: Int): TimeInterpolator = context.getInterpolator(attr)
