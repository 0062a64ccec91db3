/*
 * On run, inflates one color row, fills its card color, its title (the 1-based index) and a
 * pixel-share caption, and gives it a click listener that carries the color. It then appends the
 * row to the activity's colorRows container. A null color or pixels value throws inside run.
 */
package app.colortest.ui

import android.widget.FrameLayout
import kotlin.math.roundToInt
import moe.galraria.aluminium.R
import moe.galraria.aluminium.databinding.ItemColorTestRowBinding
import moe.galraria.aluminium.featuresexp.mediadetails.colors.MediaColorTestActivity

class ColorRowBinder(
    private val activity: MediaColorTestActivity,
    private val color: Int?,
    private val index: Int,
    private val pixels: Int?,
    private val totalPixels: Int
) : Runnable {

    override fun run() {
        val view = activity.layoutInflater.inflate(R.layout.item_color_test_row, null, false)
        val binding = ItemColorTestRowBinding.bind(view as FrameLayout)

        binding.card.setCardBackgroundColor(color!!)
        binding.title.text = "#${index + 1}"
        // Example: 123 of 1000 pixels gives a ratio of 0.123, which becomes 123 and then 12, so
        // the caption ends in (12%). When totalPixels is 0 the ratio is not finite, and a NaN
        // ratio makes roundToInt throw.
        val ratio = (pixels!!.toFloat() / totalPixels.toFloat())
        // Percentage rounded to one decimal place, then truncated to a whole number
        val ratio2 = (ratio * 1000).roundToInt() / 10
        binding.caption.text = "$pixels/$totalPixels pixels ($ratio2%)"

        view.setOnClickListener(ColorRowClickListener(activity, color, arg = 0))

        activity.binding.colorRows.addView(view)
    }
}
