/*
 * Groupie list row showing a button that calls the supplied onLoadMore callback on each click.
 */
package moe.galraria.aluminium.core.presentation.adapter

import android.view.View
import com.xwray.groupie.viewbinding.BindableItem
import moe.galraria.aluminium.R
import moe.galraria.aluminium.databinding.ItemLoadMoreBinding

class LoadMoreItem(val onLoadMore: () -> Unit) : BindableItem<ItemLoadMoreBinding>() {

    override fun getLayout(): Int {
        return R.layout.item_load_more
    }

    override fun bind(viewBinding: ItemLoadMoreBinding, position: Int) {
        // Set again on every bind, so a recycled view runs this item's callback.
        viewBinding.button.setOnClickListener {  onLoadMore() }
    }

    override fun initializeViewBinding(view: View): ItemLoadMoreBinding {
        return ItemLoadMoreBinding.bind(view)
    }
}
