/*
 * Resolves a motion interpolator from a theme attribute and falls back to
 * FastOutSlowInInterpolator when the theme gives none; the second function only reorders the
 * arguments.
 */
package moe.galraria.convenience

import android.animation.TimeInterpolator
import android.content.Context

import androidx.annotation.AttrRes
import androidx.interpolator.view.animation.FastOutSlowInInterpolator

import com.google.android.material.motion.MotionUtils

fun Context.resolveInterpolator(@AttrRes interpolator: Int): TimeInterpolator {
    return MotionUtils.resolveThemeInterpolator(this, interpolator, FastOutSlowInInterpolator())
}

/**
 * The same lookup with the context passed first.
 */
@JvmName("resolveInterpolatorOf")
fun resolveInterpolator(context: Context, @AttrRes interpolator: Int): TimeInterpolator =
    context.resolveInterpolator(interpolator)
