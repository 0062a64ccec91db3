/*
 * Declares a single method that returns an activity result launcher of any input type.
 */
package moe.galraria.aluminium.garbage

import androidx.activity.result.ActivityResultLauncher

interface LaunchIntentDelegate {
    fun getLauncher(): ActivityResultLauncher<*>
}
