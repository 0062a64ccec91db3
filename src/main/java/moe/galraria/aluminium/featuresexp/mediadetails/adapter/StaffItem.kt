/*
 * Binds one staff connection into the shared person row. It shows the image, the full name and the
 * role string exactly as given, and forwards taps to an optional listener.
 */
package moe.galraria.aluminium.featuresexp.mediadetails.adapter

import android.view.View
import coil.load
import com.xwray.groupie.viewbinding.BindableItem
import moe.galraria.aluminium.R
import moe.galraria.aluminium.core.data.api.media.StaffConnection
import moe.galraria.aluminium.databinding.ItemPersonBinding

class StaffItem(val model: StaffConnection.Media,
                val listener: ((View) -> Unit)?) : BindableItem<ItemPersonBinding>() {
    override fun getLayout(): Int = R.layout.item_person

    override fun bind(binding: ItemPersonBinding, position: Int) {
        binding.run {
            personImage.load(model.node.image)
            nameText.text = model.node.name.full
            // The role is shown unlocalized, and a null role leaves the field empty.
            roleText.text = model.role
            // A null listener clears any click handler a recycled row kept from an earlier bind.
            root.setOnClickListener(listener?.let { View.OnClickListener(it) })
        }
    }

    override fun initializeViewBinding(view: View): ItemPersonBinding = ItemPersonBinding.bind(view)
}
