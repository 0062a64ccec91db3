/*
 * Builds one emphasized easing curve as a path and offers it both as a view interpolator and as a
 * Compose easing, each wrapping a fresh path interpolator.
 */
@file:JvmName("FastOutExtraSlowInEasingKt")

package moe.galraria.aluminium.core.ui

import android.graphics.Path
import android.view.animation.Interpolator
import androidx.compose.animation.core.Easing
import androidx.core.view.animation.PathInterpolatorCompat

/**
 * Material's emphasized curve: starts fast, then slows down a long way before the end.
 */
private fun fastOutExtraSlowInPath() = Path().apply {
    moveTo(0f, 0f)
    // The curve reaches 40 percent of the change a sixth of the way through. The path must start
    // at 0,0 and end at 1,1.
    cubicTo(0.05f, 0f, 0.133333f, 0.06f, 0.166666f, 0.4f)
    cubicTo(0.208333f, 0.82f, 0.25f, 1f, 1f, 1f)
}

/** A new interpolator for views and animators. */
fun fastOutExtraSlowInInterpolator(): Interpolator = PathInterpolatorCompat.create(fastOutExtraSlowInPath())

fun fastOutExtraSlowIn(): Interpolator = fastOutExtraSlowInInterpolator()

/** The same curve for Compose animations. */
val FastOutExtraSlowInEasing: Easing = fastOutExtraSlowInInterpolator().let { interpolator ->
    Easing { fraction -> interpolator.getInterpolation(fraction) }
}

@JvmField
val easing: Easing = FastOutExtraSlowInEasing
