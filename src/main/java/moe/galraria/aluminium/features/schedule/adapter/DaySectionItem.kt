/*
 * Renders the header row for one schedule day: a friendly day name, a formatted date and, when
 * available, a tinted background image. The diff callbacks treat the date as the row's identity
 * and the image URL and colours as its content, so a day whose artwork arrives later is updated in
 * place. During binding, the image path and the plain path are chosen together. Either branch
 * resets visibility and text colours before the day text is filled in.
 */
package moe.galraria.aluminium.features.schedule.adapter

import android.graphics.drawable.ColorDrawable
import android.view.View
import androidx.core.view.isGone
import coil.Coil
import coil.request.ImageRequest
import com.xwray.groupie.Item
import com.xwray.groupie.viewbinding.BindableItem
import java.time.LocalDate
import moe.galraria.aluminium.R
import moe.galraria.aluminium.databinding.ItemScheduleDayBinding
import moe.galraria.aluminium.features.schedule.view.SectionColors
import moe.galraria.aluminium.features.schedule.view.formatDate
import moe.galraria.aluminium.features.schedule.view.friendlyDayName
import moe.galraria.convenience.TonalColor
import moe.galraria.convenience.resolveColor

class DaySectionItem(
    val date: LocalDate,
    val imageUrl: String?,
    val colors: SectionColors?,
) : BindableItem<ItemScheduleDayBinding>() {
    /**
     * Identity is the date alone, so a change in image or colours only rebinds the existing header
     * row and does not replace it.
     */
    override fun isSameAs(other: Item<*>): Boolean {
        return other is DaySectionItem && other.date == date
    }

    /**
     * The date is not compared here because DiffUtil checks content only for pairs that isSameAs
     * has already matched by date.
     */
    override fun hasSameContentAs(other: Item<*>): Boolean {
        return other is DaySectionItem
            && other.imageUrl == imageUrl
            && other.colors == colors
    }

    override fun getLayout() = R.layout.item_schedule_day

    /**
     * Marks the item as a day section in Groupie's extras, so code that reads the extras can tell
     * headers from other rows.
     */
    override fun getExtras() = mapOf("daySection" to true)

    /**
     * Returns 16 whatever the span count or position is; in a 16-span grid the header fills the
     * whole row.
     */
    override fun getSpanSize(spanCount: Int, position: Int) = 16

    override fun initializeViewBinding(view: View): ItemScheduleDayBinding =
        ItemScheduleDayBinding.bind(view)

    override fun bind(binding: ItemScheduleDayBinding, position: Int) {
        val context = binding.root.context

        // The image branch runs only when both the URL and the colours are non-null; if either is
        // missing, the image and overlay are hidden and the text uses theme colours.
        imageUrl.let { imageUrl ->
            colors.let { colors ->
                if (imageUrl != null && colors != null) {
                    binding.imageBackground.isGone = false
                    binding.colorOverlay.isGone = false

                    val background = colors.background
                    val text = colors.onBackground

                    // The overlay takes the section background colour, and all three text views
                    // take onBackground to match it.
                    binding.colorOverlay.background = ColorDrawable(background)

                    binding.textDate.setTextColor(text)
                    binding.textTitle.setTextColor(text)
                    binding.textDebug.setTextColor(text)

                    // Coil loads the image asynchronously into imageBackground through the loader
                    // tied to the view's context.
                    val loader = Coil.imageLoader(binding.imageBackground.context)

                    val req = ImageRequest.Builder(binding.imageBackground.context)
                        .data(imageUrl)
                        .target(binding.imageBackground)
                        .build()

                    loader.enqueue(req)
                } else {
                    // Recycled views may still carry colours from an earlier image header, so the
                    // title and date colours are reset to theme roles here.
                    binding.imageBackground.isGone = true
                    binding.colorOverlay.isGone = true

                    binding.textTitle.setTextColor(context.resolveColor(TonalColor.onSurface))
                    binding.textDate.setTextColor(context.resolveColor(TonalColor.onSurfaceVariant))
                }
            }
        }

        binding.textTitle.text = date.friendlyDayName()
        binding.textDate.text = date.formatDate(2)
    }
}
