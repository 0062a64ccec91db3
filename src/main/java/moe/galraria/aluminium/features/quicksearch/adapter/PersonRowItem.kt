/*
 * Renders a person as a Groupie row in the media-list layout, showing an image, a name and an
 * optional role. Diffing keys rows by personId and rebinds one when its image URL, name or role
 * changes. On bind, Coil loads the image into a view clipped to a small person shape. The title's
 * spacing then changes depending on whether a role is present.
 */
package moe.galraria.aluminium.features.quicksearch.adapter

import android.view.View
import android.view.ViewGroup
import androidx.core.text.buildSpannedString
import androidx.core.text.color
import androidx.core.view.updatePadding
import coil.load
import com.google.android.material.shape.ShapeAppearanceModel
import com.xwray.groupie.Item
import com.xwray.groupie.viewbinding.BindableItem
import moe.galraria.aluminium.R
import moe.galraria.aluminium.databinding.ItemMediaListBinding
import moe.galraria.aluminium.extensions.dp
import moe.galraria.convenience.TonalColor
import moe.galraria.convenience.resolveColor

class PersonRowItem(
    val personId: Int,
    val imageUrl: String,
    val name: String,
    val role: String?,
    val onClick: () -> Unit
) : BindableItem<ItemMediaListBinding>() {
    override fun getLayout(): Int = R.layout.item_media_list

    override fun hasSameContentAs(other: Item<*>): Boolean = other is PersonRowItem
            && other.personId == personId
            && other.imageUrl == imageUrl
            && other.name == name
            && other.role == role

    override fun isSameAs(other: Item<*>): Boolean = other is PersonRowItem
            && other.personId == personId

    override fun bind(viewBinding: ItemMediaListBinding, position: Int) = with(viewBinding) {
        val ctx = root.context
        // A new shape model is built from the theme style on every bind; passing 0 as the overlay
        // applies none.
        val shapeAppearanceModel = ShapeAppearanceModel.builder(
            ctx, R.style.ShapeAppearance_Aluminium_Person_Small, 0
        ).build()

        coverImage.shapeAppearanceModel = shapeAppearanceModel

        coverImage.load(imageUrl)
        titleText.text = name

        // A null role gives an empty coloured subtitle, so text from a recycled view does not
        // linger.
        subtitleText.text = buildSpannedString {
            color(ctx.resolveColor(TonalColor.secondaryText)) {
                append(role.orEmpty())
            }
        }

        // Both branches set the parent's top margin, so a recycled view never keeps the other
        // case's margin. With no role, the title gets zero top padding and its parent a 32dp top
        // margin. With a role, the margin is 0 and the title's first baseline sits 40dp below its
        // top.
        when (role) {
            null -> {
                titleText.updatePadding(
                    top = 0
                )

                (titleText.parent as? ViewGroup)?.let {
                    // The cast throws if the parent's layout params are not MarginLayoutParams.
                    val lp = it.layoutParams as ViewGroup.MarginLayoutParams
                    lp.topMargin = 32.dp.toInt()
                    it.layoutParams = lp
                }
            }
            else -> {
                titleText.firstBaselineToTopHeight = 40.dp.toInt()

                (titleText.parent as? ViewGroup)?.let {
                    val lp = it.layoutParams as ViewGroup.MarginLayoutParams
                    lp.topMargin = 0
                    it.layoutParams = lp
                }
            }
        }

        // A new listener is set on each bind, so a click always runs the onClick of the item
        // currently bound.
        root.setOnClickListener { onClick() }
    }

    override fun initializeViewBinding(view: View): ItemMediaListBinding
        = ItemMediaListBinding.bind(view)
}
