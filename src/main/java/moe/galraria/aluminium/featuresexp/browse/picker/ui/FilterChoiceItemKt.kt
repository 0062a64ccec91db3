/*
 * Cycles the tri-state checkbox: null becomes true, true becomes false, and false becomes null.
 */
package moe.galraria.aluminium.featuresexp.browse.picker.ui

import android.util.Log

fun nextCheckedState(checked: Boolean?): Boolean? {
    Log.d("", "next checked for $checked")
    return if (checked == null) {
        true
    } else if (checked) {
        false
    } else null
}
