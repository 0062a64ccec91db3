/*
 * Binds a thread's page controls: the previous and next buttons are enabled only inside
 * 1..lastPage, and the indicator shows "current / last". Page numbers leave through onPageClick as
 * currentPage ± 1, and a tap on the indicator calls onPagerClick.
 */
package moe.galraria.aluminium.features.forum.ui.thread.adapter

import android.view.View
import app.views.ThreadPagerClickListener
import com.xwray.groupie.Item
import com.xwray.groupie.viewbinding.BindableItem
import moe.galraria.aluminium.R
import moe.galraria.aluminium.databinding.ItemThreadPagerBinding

/**
 * The page controls above or below a thread's comments: previous and next page, and the page
 * indicator, which opens the page picker.
 */
class ThreadPagerItem(
    val location: PagerLocation,
    val currentPage: Int,
    val lastPage: Int,
    val onPagerClick: () -> Unit,
    val onPageClick: (Int) -> Unit,
) : BindableItem<ItemThreadPagerBinding>() {

    enum class PagerLocation { Top, Bottom }

    /**
     * These compute the target page only, and the disabled buttons keep it in range. On page 1 of
     * 5, previous is off and next passes 2.
     */
    val onPreviousClick: () -> Unit = { onPageClick(currentPage - 1) }
    val onNextClick: () -> Unit = { onPageClick(currentPage + 1) }

    /**
     * One pager per location, so a page change rebinds it in place.
     */
    override fun getId(): Long = location.ordinal.toLong()

    override fun getLayout(): Int = R.layout.item_thread_pager

    override fun isSameAs(other: Item<*>): Boolean =
        other is ThreadPagerItem && other.location == location

    /**
     * Location is left out because isSameAs has already matched it; a new page number rebinds the
     * existing row.
     */
    override fun hasSameContentAs(other: Item<*>): Boolean =
        other is ThreadPagerItem && other.currentPage == currentPage && other.lastPage == lastPage

    override fun bind(viewBinding: ItemThreadPagerBinding, position: Int) {
        viewBinding.buttonPrevious.isEnabled = currentPage > 1
        viewBinding.buttonNext.isEnabled = currentPage < lastPage
        // For page 3 of 10 this reads "3 / 10".
        viewBinding.pageIndicator.text = "$currentPage / $lastPage"
        viewBinding.buttonPrevious.setOnClickListener(ThreadPagerClickListener(this, 0))
        viewBinding.buttonNext.setOnClickListener(ThreadPagerClickListener(this, 1))
        viewBinding.pageIndicator.setOnClickListener { onPagerClick() }
    }

    override fun initializeViewBinding(view: View) = ItemThreadPagerBinding.bind(view)
}
