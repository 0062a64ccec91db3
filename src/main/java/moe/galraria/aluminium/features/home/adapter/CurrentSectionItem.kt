/*
 * Draws a section header row with a title, a count and an expand icon that points down when
 * expanded and is turned -90° when collapsed. The owner changes the mutable `count` and `expanded`
 * fields and then notifies the item with a "Count" or "Expanded" payload, which the payload bind
 * applies in place. An empty payload list falls back to a full bind. Without a click handler, the
 * icon is hidden and the title is dimmed to 54% alpha.
 */
package moe.galraria.aluminium.features.home.adapter

import android.view.View
import com.xwray.groupie.Item
import com.xwray.groupie.viewbinding.BindableItem
import moe.galraria.aluminium.R
import moe.galraria.aluminium.databinding.ItemSectionCurrentBinding
import moe.galraria.aluminium.dev.hidden
import moe.galraria.convenience.Interpolator
import moe.galraria.convenience.resolveInterpolator

class CurrentSectionItem(private val title: String?, private val onClick: (() -> Unit)?) : BindableItem<ItemSectionCurrentBinding>() {
  var count = 0
  var expanded = true

  override fun getLayout() = R.layout.item_section_current
  /**
   * Diffing produces no payload, so only the payload strings the owner sends explicitly reach the
   * partial bind below.
   */
  override fun getChangePayload(newItem: Item<*>) = null

  override fun bind(binding: ItemSectionCurrentBinding, position: Int) {
    val icon = binding.icon
    val title = binding.title

    title.text = this.title
    binding.count.text = count.toString()

    // A full bind snaps the icon to its end angle, because a recycled view may still hold another
    // item's rotation.
    updateExpandIcon(binding, false)

    if (onClick != null) {
      binding.touchArea.setOnClickListener { onClick.invoke() }
    }

    if (onClick == null) {
      icon.hidden = true
      title.alpha = 0.54F
    } else {
      icon.hidden = false
      title.alpha = 1F
    }
  }

  override fun bind(binding: ItemSectionCurrentBinding, position: Int, payloads: MutableList<Any>) {
    for (payload in payloads) {
      when (payload) {
        "Count" -> {
          binding.count.text = count.toString()
        }
        "Expanded" -> {
          updateExpandIcon(binding, true)
        }
      }
    }
    // Payload strings other than "Count" and "Expanded" are ignored, so the full bind only runs
    // when no payload was sent at all.
    if (payloads.isEmpty()) {
      bind(binding, position)
    }
  }

  override fun initializeViewBinding(view: View) = ItemSectionCurrentBinding.bind(view)

  private fun updateExpandIcon(binding: ItemSectionCurrentBinding, animate: Boolean) {
    if (animate) {
      binding.icon.clearAnimation()
      binding.icon
        .animate()
        .rotation(if (expanded) 0F else -90F)
        .setDuration(450)
        .setInterpolator(binding.root.context.resolveInterpolator(Interpolator.emphasizedDecelerateInterpolator))
        .start()
    } else {
      binding.icon.rotation = if (expanded) 0F else -90F
    }
  }
}
