/*
 * Shows a user as a list row. Rows are matched by user id and rebound only when the whole User
 * model differs by equals, and bind loads the large avatar with Coil and sets the name and click
 * action.
 */
package moe.galraria.aluminium.features.settings.core

import android.view.View
import coil.load
import com.xwray.groupie.Item
import com.xwray.groupie.viewbinding.BindableItem
import moe.galraria.aluminium.R
import moe.galraria.aluminium.core.data.api.User
import moe.galraria.aluminium.databinding.ItemUserBasicBinding

class UserItem(
    val model: User,
    val onClick: (() -> Unit)?
) : BindableItem<ItemUserBasicBinding>() {
    override fun getLayout(): Int = R.layout.item_user_basic

    override fun hasSameContentAs(other: Item<*>): Boolean =
        other is UserItem && other.model == model

    override fun isSameAs(other: Item<*>): Boolean =
        other is UserItem && other.model.id == model.id

    override fun bind(viewBinding: ItemUserBasicBinding, position: Int) = with(viewBinding) {
        avi.load(model.avatar.large)
        viewBinding.username.text = model.name
        // The listener is set even when onClick is null, so clicking such a row does nothing.
        viewBinding.rootView.setOnClickListener {
            onClick?.invoke()
        }
    }

    override fun initializeViewBinding(view: View): ItemUserBasicBinding = ItemUserBasicBinding.bind(view)
}
