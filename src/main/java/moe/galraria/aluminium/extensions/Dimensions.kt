/*
 * Unit conversions and view helpers. dp values go through Helper.dpToPx, and DPx rounds that float
 * to the nearest int, so 3 dp at density 1.5 is 4.5f and DPx gives 5.
 */
package moe.galraria.aluminium.extensions

import android.content.Context
import android.os.PowerManager
import android.view.ViewGroup
import kotlin.math.roundToInt

/** This many dp in pixels, e.g. 16.dp is 32f at density 2. */
val Int.dp: Float
    get() = with(Helper) { this@dp.dpToPx }

/**
 * Same value as dp.
 */
val Int.dpF: Float
    get() = dp

/** This many dp in whole pixels. */
val Int.DPx: Int
    get() = dp.roundToInt()

val Context.powerManager: PowerManager
    get() = getPowerManager()

/**
 * Animates layout changes of this group; every change takes duration.
 */
fun ViewGroup.enableLayoutTransition(duration: Long) = setupLayoutTransition(duration, duration)
