/*
 * Grid cell for one shortcut that shows its label and icon, and on click builds the shortcut's
 * intent and starts that activity. It exposes its position within its owning Section as the
 * "Shortcut" extra, which ShortcutItemDecoration reads to space the grid.
 */
package moe.galraria.aluminium.features.home.adapter

import android.view.View
import com.xwray.groupie.Item
import com.xwray.groupie.Section
import com.xwray.groupie.viewbinding.BindableItem
import moe.galraria.aluminium.R
import moe.galraria.aluminium.databinding.ItemShortcutBinding
import moe.galraria.convenience.getDrawable as resolveDrawable

class ShortcutItem(val section: Section, val model: Shortcut) : BindableItem<ItemShortcutBinding>() {
  override fun getLayout() = R.layout.item_shortcut
  /**
   * Each shortcut fills exactly one span, whatever the grid's span count.
   */
  override fun getSpanSize(spanCount: Int, position: Int) = 1

  override fun isSameAs(other: Item<*>): Boolean {
    return if (other is ShortcutItem) {
      other.model == model
    } else {
      this.equals(other)
    }
  }

  override fun hasSameContentAs(other: Item<*>): Boolean {
    return if (other is ShortcutItem) {
      // Content is judged only by shortcut type, so the label and icon are not compared.
      other.model.type == model.type
    } else {
      this.equals(other)
    }
  }

  override fun getExtras(): Map<String, Any> {
    // The position is looked up afresh on each call, so it follows reordering within the section.
    return mapOf("Shortcut" to section.getPosition(this))
  }

  override fun bind(binding: ItemShortcutBinding, position: Int) {
    val container = binding.root
    val ctx = container.context

    binding.nameText.text = model.label
    binding.iconView.setImageDrawable(ctx.resolveDrawable(model.iconRes))

    container.setOnClickListener {
      model.intent.buildIntent(ctx).run {
        ctx.startActivity(this)
      }
    }
  }

  override fun initializeViewBinding(view: View) = ItemShortcutBinding.bind(view)
}
