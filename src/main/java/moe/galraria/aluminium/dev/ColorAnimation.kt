/*
 * Builds ARGB colour animators that are not yet started. Every function ends in animateColors,
 * which creates the animator, sets its duration and forwards each frame. The other functions only
 * turn the frame into its Int colour or give the same call another name.
 */
package moe.galraria.aluminium.dev

import android.animation.ValueAnimator

/**
 * An ARGB animator from the first colour of [colors] to the second over [duration] ms; [onUpdate]
 * gets the animator on every frame. The caller starts it.
 */
fun animateColors(colors: Pair<Int, Int>, duration: Long, onUpdate: (ValueAnimator) -> Unit): ValueAnimator =
    ValueAnimator.ofArgb(colors.first, colors.second).apply {
        this.duration = duration
        // ofArgb blends alpha, red, green and blue separately, so each frame's animated value is
        // already a packed colour.
        addUpdateListener { onUpdate(it) }
    }

/** Like [animateColors], handing [onColor] the current colour of each frame. */
fun Pair<Int, Int>.animateArgb(duration: Long, onColor: (Int) -> Unit): ValueAnimator =
    animateColors(this, duration) { onColor(it.animatedValue as Int) }

/** The same ARGB animator as [animateArgb], from the first colour of [colors] to the second. */
fun animateColor(colors: Pair<Int, Int>, duration: Long, onColor: (Int) -> Unit): ValueAnimator =
    colors.animateArgb(duration, onColor)

/**
 * Gives the same animator as animateColor.
 */
fun colorAnimator(colors: Pair<Int, Int>, duration: Long, onColor: (Int) -> Unit): ValueAnimator =
    animateColor(colors, duration, onColor)

/**
 * Gives the same animator as animateColor.
 */
fun createColorAnimator(colors: Pair<Int, Int>, duration: Long, onColor: (Int) -> Unit): ValueAnimator =
    animateColor(colors, duration, onColor)
