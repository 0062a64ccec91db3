/*
 * Shares one Ref holder between closures. Kinds 0 and 1 put a binding or layout coordinates into
 * it, and any other kind reads it as DynamicColorsOptions to theme an Activity with dynamic
 * colors.
 */
package app.comment.actions

import android.app.Activity
import androidx.compose.ui.layout.LayoutCoordinates
import com.google.android.material.color.DynamicColors
import com.google.android.material.color.DynamicColorsOptions
import kotlin.jvm.internal.Ref
import moe.galraria.aluminium.databinding.ItemDialogContextOptionBinding

class DynamicColorApplier(
    private val holder: Ref.ObjectRef<Any?>,
    // 0 and 1 store the given value in the holder, otherwise applies dynamic colors to the activity
    private val kind: Int
) : (Any?) -> Unit {
    override fun invoke(value: Any?) {
        if (kind == 0) {
            val parent = value as ItemDialogContextOptionBinding
            holder.element = parent
            return
        }

        if (kind == 1) {
            val layoutCoordinates = value as LayoutCoordinates
            holder.element = layoutCoordinates
            return
        }

        val activity = value as Activity
        // The holder must already hold DynamicColorsOptions, and this cast runs before the
        // availability check, so a wrong value throws even on devices without dynamic color.
        val options = holder.element as DynamicColorsOptions

        if (!DynamicColors.isDynamicColorAvailable()) return
        var themeOverlay = options.themeOverlay
        // An overlay of 0 means none was chosen, so the activity theme's dynamicColorThemeOverlay
        // attribute supplies it.
        if (themeOverlay == 0) {
            val ta = activity.obtainStyledAttributes(intArrayOf(com.google.android.material.R.attr.dynamicColorThemeOverlay))
            themeOverlay = ta.getResourceId(0, 0)
            ta.recycle()
        }

        activity.theme.applyStyle(themeOverlay, true)

        // peekDecorView gives null before the window's decor exists, and the chain then skips this
        // second apply.
        activity.window?.peekDecorView()?.context?.theme?.applyStyle(themeOverlay, true)
    }
}
