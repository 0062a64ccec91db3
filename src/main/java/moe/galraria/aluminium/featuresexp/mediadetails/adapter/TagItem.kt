/*
 * Shows one media tag: its name, coloured by the spoiler flag, its rank as a percentage and its
 * description. For diffing, two items are the same when their tag ids match and have the same
 * content when their models are equal. The payload-aware bind skips rebinding only for a
 * "Description" payload.
 */
package moe.galraria.aluminium.featuresexp.mediadetails.adapter

import android.view.View
import com.xwray.groupie.Item
import com.xwray.groupie.viewbinding.BindableItem
import moe.galraria.aluminium.R
import moe.galraria.aluminium.api.media.MediaTag
import moe.galraria.aluminium.databinding.ItemMediaTagBinding
import moe.galraria.convenience.TonalColor
import moe.galraria.convenience.resolveColor

class TagItem(
    val model: MediaTag,
    val clickListener: ((View) -> Unit)?,
    val longClickListener: ((View) -> Unit)?
) : BindableItem<ItemMediaTagBinding>() {
    override fun getLayout(): Int = R.layout.item_media_tag

    /**
     * Content is compared with == on the whole model; a non-TagItem gives false.
     */
    override fun hasSameContentAs(other: Item<*>): Boolean = (other as? TagItem)?.model == model

    /**
     * Identity rests only on the tag id, so an edited tag keeps its row and is rebound.
     */
    override fun isSameAs(other: Item<*>): Boolean = (other as? TagItem)?.model?.id == model.id

    // No partial payload is produced; every content change leads to a full rebind.
    override fun getChangePayload(other: Item<*>): Any? = when {
        other !is TagItem -> null
        model == other.model -> null
        else -> null
    }

    override fun bind(binding: ItemMediaTagBinding, position: Int) {
        binding.run {
            val ctx = root.context
            textName.run {
                setTextColor(
                    if (model.isMediaSpoiler == true) {
                        ctx.resolveColor(TonalColor.accentText)
                    } else {
                        ctx.resolveColor(TonalColor.defaultText)
                    }
                )
                text = model.name
            }
            // The rank is written as a percentage, for example rank 85 shows "85%".
            textPercentage.text = "${model.rank}%"
            textDescription.text = model.description
            root.run {
                // Listeners are set or cleared on every bind, so a recycled row never keeps
                // another tag's handlers.
                if (clickListener == null) {
                    setOnClickListener(null)
                } else {
                    setOnClickListener { clickListener.invoke(it) }
                }
                if (longClickListener == null) {
                    setOnLongClickListener(null)
                } else {
                    setOnLongClickListener {
                        longClickListener.invoke(it)
                        // Returning true consumes the long press, so the tap listener does not
                        // also fire.
                        true
                    }
                }
            }
        }
    }

    /**
     * If the payloads include "Description", nothing is rebound. Any other list, including an
     * empty one, triggers a full bind.
     */
    override fun bind(viewBinding: ItemMediaTagBinding, position: Int, payloads: MutableList<Any>) = when {
        payloads.contains("Description") -> Unit
        else -> bind(viewBinding, position)
    }

    override fun initializeViewBinding(view: View): ItemMediaTagBinding = ItemMediaTagBinding.bind(view)
}
