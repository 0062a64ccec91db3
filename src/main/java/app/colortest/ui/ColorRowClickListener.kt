/*
 * Forwards a row click to the activity's updateButtonColors with the stored color. Both arg
 * branches make the same call, and a null color throws on click.
 */
package app.colortest.ui

import android.view.View
import moe.galraria.aluminium.featuresexp.mediadetails.colors.MediaColorTestActivity

class ColorRowClickListener(
    private val activity: MediaColorTestActivity,
    private val color: Int?,
    private val arg: Int
) : View.OnClickListener {

    override fun onClick(view: View) = when (arg) {
        0 -> activity.updateButtonColors(
            color = color!!
        )

        else -> activity.updateButtonColors(
            color = color!!
        )
    }
}
