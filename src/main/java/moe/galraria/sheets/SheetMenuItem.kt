/*
 * Describes one sheet menu row and, when the list shows it, binds its label, icon tint, text color
 * and click action onto the row's view binding.
 */
package moe.galraria.sheets

import android.graphics.drawable.Drawable
import android.view.View

import moe.galraria.aluminium.R
import moe.galraria.convenience.TonalColor
import moe.galraria.convenience.resolveColor
import moe.galraria.sheets.databinding.SheetMenuDialogItemBinding

data class SheetMenuItem(
    val label: String,
    val icon: Drawable?,
    val description: String? = null,
    val theme: MenuItemTheme = MenuItemTheme(
        0
    ),
    val onClick: () -> Unit
) : SheetItem<SheetMenuDialogItemBinding>() {
    override fun bind(viewBinding: SheetMenuDialogItemBinding, position: Int) = viewBinding.run {
        // Variant 0 tints the icon with onSurfaceVariant and colors the label with onSurface.
        // Variant 1 uses error for both. Any other value gives 0, which is fully transparent.
        val (primary, secondary) =
            when (theme.variant) {
                0 -> {
                    Pair(
                        root.context.resolveColor(TonalColor.onSurfaceVariant),
                        root.context.resolveColor(TonalColor.onSurface)
                    )
                }
                1 -> {
                    Pair(
                        root.context.resolveColor(TonalColor.error),
                        root.context.resolveColor(TonalColor.error)
                    )
                }
                else -> Pair(0, 0)
            }

        tvName.text = label
        tvName.setTextColor(secondary)
        // The listener is set again on every bind, so a reused row view calls this item's onClick.
        this.root.setOnClickListener { onClick() }
        // The qualified this separates the item's icon property from the binding's icon view; with
        // no icon, the image view is left as it was.
        if (this@SheetMenuItem.icon != null) {
            this.icon.setImageDrawable(this@SheetMenuItem.icon)
            this.icon.drawable.setTint(primary)
        }
    }

    override fun getLayout(): Int = R.layout.sheet_menu_dialog_item

    override fun initializeViewBinding(view: View): SheetMenuDialogItemBinding =
        SheetMenuDialogItemBinding.bind(view)

    companion object {
        const val viewType = 0
    }


}
