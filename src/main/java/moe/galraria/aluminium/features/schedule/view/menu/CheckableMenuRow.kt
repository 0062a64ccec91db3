/*
 * A menu row that implements Checkable and shows its state through the leading icon. Each real
 * change of state swaps in an animated check or uncheck drawable and starts it.
 */
package moe.galraria.aluminium.features.schedule.view.menu

import android.content.Context
import android.graphics.drawable.Animatable
import android.util.Log
import android.widget.Checkable
import androidx.vectordrawable.graphics.drawable.AnimatedVectorDrawableCompat
import moe.galraria.aluminium.R

class CheckableMenuRow(context: Context) : MenuRow(context), Checkable {
    private var mChecked = false

    init {
        leadingIconEnabled = true
        // A placeholder icon, so the leading slot is filled before the first check.
        leadingIcon = context.getDrawable(R.drawable.ic_void_24)
    }

    override fun isChecked(): Boolean {
        return mChecked
    }

    override fun setChecked(value: Boolean) {
        Log.d("row", "${hashCode()} setChecked $value")
        // Setting the current value again skips the swap, so the animation does not replay.
        if (value != mChecked) {
            leadingIcon = if (value) {
                AnimatedVectorDrawableCompat.create(context, R.drawable.to_check)
            } else {
                AnimatedVectorDrawableCompat.create(context, R.drawable.from_check)
            }
            (leadingIcon as? Animatable)?.start()
        }
        mChecked = value
    }

    override fun toggle() {
        isChecked = !mChecked
    }
}
