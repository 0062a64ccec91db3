/*
 * Lists the page numbers of the picker, one row per page, with position 0 showing page 1. Each
 * holder gets its click listener once at creation and has its page field updated on every bind.
 */
package moe.galraria.aluminium.features.forum.ui.thread.pager

import android.graphics.Typeface
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.recyclerview.widget.RecyclerView
import app.sheet.ActionClickListener
import moe.galraria.aluminium.R
import moe.galraria.aluminium.databinding.ItemPagerPageBinding
import moe.galraria.convenience.TonalColor
import moe.galraria.convenience.tonalColor

/**
 * The page numbers 1 to pageForLastRow of the page picker. The page in jumpToPage is marked, and a
 * tap passes the page to jumpToPageListener.
 */
class PageNumberAdapter(
    val pageForLastRow: Int,
    val jumpToPage: Int,
    val jumpToPageListener: (Int) -> Unit,
) : RecyclerView.Adapter<PageNumberAdapter.ViewHolder>() {

    class ViewHolder(
        val binding: ItemPagerPageBinding,
        val onPageClick: (Int) -> Unit,
    ) : RecyclerView.ViewHolder(binding.root) {
        /**
         * -1 until the holder is bound to a page.
         */
        var page = -1
    }

    /**
     * With pageForLastRow 0 the picker has no rows.
     */
    override fun getItemCount(): Int = pageForLastRow

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val root = LayoutInflater.from(parent.context).inflate(R.layout.item_pager_page, parent, false) as FrameLayout
        // The binding is put together from the inflated root and its pageText child.
        val binding = ItemPagerPageBinding(root, root.findViewById(R.id.pageText))
        return ViewHolder(binding, jumpToPageListener).also { holder ->
            binding.root.setOnClickListener(ActionClickListener(19, holder))
        }
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        // Position 4 shows page 5.
        val page = position + 1
        holder.page = page
        val text = holder.binding.pageText
        text.text = page.toString()
        // The current page stands out in the primary tone and bold.
        if (page == jumpToPage) {
            text.setTextColor(text.context.tonalColor(TonalColor.primary))
            text.setTypeface(null, Typeface.BOLD)
        } else {
            text.setTextColor(text.context.tonalColor(TonalColor.onSurface))
            text.setTypeface(null, Typeface.NORMAL)
        }
    }
}
