/*
 * Binds one character connection into the shared person row. It loads the character image, gives
 * the image a transition name built from the character id, and shows a name and a localized role.
 * Taps are forwarded to the optional listener.
 */
package moe.galraria.aluminium.featuresexp.mediadetails.adapter

import android.view.View
import coil.load
import com.xwray.groupie.viewbinding.BindableItem
import moe.galraria.aluminium.R
import moe.galraria.aluminium.api.ext.CharacterRoleExt
import moe.galraria.aluminium.core.data.api.media.CharacterConnection
import moe.galraria.aluminium.databinding.ItemPersonBinding

class CharacterItem(val model: CharacterConnection.Media,
                    val listener: ((View) -> Unit)?) : BindableItem<ItemPersonBinding>() {
    override fun getLayout(): Int = R.layout.item_person

    override fun bind(binding: ItemPersonBinding, position: Int) {
        binding.run {
            val ctx = root.context

            personImage.run {
                load(model.node.image)
                model.node.run {
                    // The transition name is unique per character id, for example "character42"
                    // for id 42.
                    transitionName = "character$id"
                }
            }

            // The media-specific name wins, and the character's full name is used only when
            // mediaName is null.
            nameText.text = model.mediaName ?: model.node.name.full
            // A null role sets the role text to null, so the field shows nothing.
            roleText.text = model.role?.let { CharacterRoleExt.localizedName(it, ctx.resources) }
            // Passing null when there is no listener clears any click handler left on a recycled
            // row from an earlier bind.
            root.setOnClickListener(listener?.let { View.OnClickListener(it) })
        }
    }

    override fun initializeViewBinding(view: View): ItemPersonBinding = ItemPersonBinding.bind(view)
}
