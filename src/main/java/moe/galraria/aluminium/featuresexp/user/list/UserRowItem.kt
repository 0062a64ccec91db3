/*
 * Shows one user in a Groupie list as a row with an avatar, a name and a follow toggle. Diffing
 * pairs old and new rows by id in isSameAs and flags changes by full model equality in
 * hasSameContentAs. When the follow flag differs, getChangePayload returns "Follow", and the
 * payload bind then only sets the toggle. Any other change runs the full bind.
 */
package moe.galraria.aluminium.featuresexp.user.list

import android.view.View
import coil.Coil
import coil.request.ImageRequest
import com.xwray.groupie.Item
import com.xwray.groupie.viewbinding.BindableItem
import moe.galraria.aluminium.R
import moe.galraria.aluminium.core.data.api.UserViewBasic
import moe.galraria.aluminium.databinding.ItemUserRowBinding
import moe.galraria.aluminium.extensions.toColorStateList
import moe.galraria.convenience.TonalColor
import moe.galraria.convenience.resolveColor
import app.media.roles.PageNavigationAction
import app.userlist.UserRowClickListener

class UserRowItem(
    val model: UserViewBasic,
    val listener: PageNavigationAction,
    val callback: ToggleFollowAction
) : BindableItem<ItemUserRowBinding>() {

    override fun bind(binding: ItemUserRowBinding, index: Int) {
        // The avatar loads asynchronously through Coil's shared image loader into the avi view.
        val imageLoader = Coil.imageLoader(binding.avi.context)
        val request = ImageRequest.Builder(binding.avi.context);
        request.data(model.avatar);
        imageLoader.enqueue(request.target(binding.avi).build())

        binding.username.text = model.name

        with(binding.root) {
            val toggle = binding.buttonFollow
            // A checked toggle takes the accent pair. Every other state falls to the surface pair,
            // because the empty state set matches anything and is listed last.
            toggle.backgroundTintList = toColorStateList(
                intArrayOf(android.R.attr.state_checked) to TonalColor.Accent.resolveColor(context),
                intArrayOf() to TonalColor.Surface.resolveColor(context)
            )

            toggle.iconTint = toColorStateList(
                intArrayOf(android.R.attr.state_checked) to TonalColor.OnAccent.resolveColor(context),
                intArrayOf() to TonalColor.OnSurface.resolveColor(context)
            )

            toggle.isChecked = model.isFollowing

            // Row taps and toggle taps share one listener type, told apart by the second argument:
            // 0 for the row, 1 for the button.
            setOnClickListener(UserRowClickListener(this@UserRowItem, 0))
            toggle.setOnClickListener(UserRowClickListener(this@UserRowItem, 1))
        }
    }

    override fun bind(viewBinding: ItemUserRowBinding, index: Int, payloads: MutableList<Any>) {
        // A follow-state change only updates the button instead of rebinding the whole row
        if (payloads.contains("Follow")) {
            viewBinding.buttonFollow.isChecked = model.isFollowing
            return
        }
        bind(viewBinding, index)
    }

    override fun initializeViewBinding(view: View): ItemUserRowBinding =
        ItemUserRowBinding.bind(view)

    /**
     * For example, old isFollowing false and new true gives "Follow". Equal flags give null, which
     * leads to a full rebind.
     */
    override fun getChangePayload(newItem: Item<*>): Any? {
        return if (newItem is UserRowItem && model.isFollowing != newItem.model.isFollowing) "Follow"
        else null
    }


    override fun getLayout(): Int = R.layout.item_user_row

    override fun hasSameContentAs(other: Item<*>): Boolean {
        return if (other is UserRowItem) other.model == model
        else false
    }

    override fun isSameAs(other: Item<*>): Boolean {
        return if (other is UserRowItem) other.model.id == model.id
        else false
    }
}
