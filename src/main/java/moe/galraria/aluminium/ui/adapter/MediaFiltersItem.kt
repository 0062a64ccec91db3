/*
 * A list row holding a filter-chip group with a sort chip and an optional language chip, which
 * keeps the group's active filter index in step with the item. A full bind pushes the labels,
 * click callbacks and activeFilter into the views. It also registers a listener that writes each
 * chosen index back to activeFilter before forwarding it to filterListener. Setting sortLabel
 * calls notifyChanged with the "SortLabel" payload, and the payload bind answers it by animating
 * only the sort chip's text. An empty payload list falls back to the full bind.
 */
package moe.galraria.aluminium.ui.adapter

import android.view.View
import androidx.core.view.isVisible
import androidx.transition.AutoTransition
import androidx.transition.TransitionManager
import com.xwray.groupie.viewbinding.BindableItem
import moe.galraria.aluminium.R
import moe.galraria.aluminium.core.presentation.FilterGroupListener
import moe.galraria.aluminium.core.ui.fastOutExtraSlowInInterpolator
import moe.galraria.aluminium.databinding.ItemStudioFiltersBinding
import moe.galraria.aluminium.features.settings.core.deco.DividerDeco

class MediaFiltersItem(
    sortLabel: String,
    val sortCallback: ((Any?) -> Unit)?,
    val showLanguage: Boolean,
    languageLabel: String?,
    val languageCallback: ((Any?) -> Unit)?,
    var activeFilter: Int?,
    val filterListener: FilterGroupListener?,
) : BindableItem<ItemStudioFiltersBinding>() {

    /**
     * A row without the language chip: onSort gets the sort chip, and onSelectedIndexChanged the
     * active filter, or null when none is.
     */
    constructor(
        sortLabel: String,
        onSort: (View) -> Unit,
        onFilter: (Any?) -> Unit,
        selectedIndex: Int?,
        onSelectedIndexChanged: (Int?) -> Unit,
    ) : this(
        sortLabel,
        { onSort(it as View) },
        false,
        null,
        onFilter,
        selectedIndex,
        FilterGroupListener { index, activated -> onSelectedIndexChanged(if (activated) index else null) },
    )

    var sortLabel: CharSequence = sortLabel
        set(value) {
            field = value
            notifyChanged("SortLabel")
        }

    var languageLabel: CharSequence? = languageLabel

    override fun getLayout(): Int = R.layout.item_studio_filters

    override fun bind(binding: ItemStudioFiltersBinding, position: Int) {
        with(binding) {
            filterGroup.apply {
                chipSort.apply {
                    text = sortLabel
                    // sortCallback receives the clicked view as Any?, and the secondary
                    // constructor casts it back to View.
                    setOnClickListener { sortCallback?.invoke(it) }
                }
                chipLanguage.apply {
                    isVisible = showLanguage
                    text = languageLabel
                    setOnClickListener { languageCallback?.invoke(it) }
                }

                // Restores the stored index on every full bind, because the bound views may have
                // been recycled from another row.
                activeFilter = this@MediaFiltersItem.activeFilter

                // The item records the index only while it is activated, so (2, true) stores 2 and
                // (2, false) stores null, which keeps activeFilter valid across later rebinds.
                setFilterChangedListener { index, activated ->
                    this@MediaFiltersItem.activeFilter = if (activated) index else null
                    filterListener?.onFilterChanged(index, activated)
                }
            }
        }
    }

    override fun bind(binding: ItemStudioFiltersBinding, position: Int, payloads: MutableList<Any>) {
        val root = binding.root
        payloads.forEach {
            when (it) {
                "SortLabel" -> {
                    // The transition must start before the text changes, so that AutoTransition
                    // captures the old layout and animates the chip resizing to the new label.
                    TransitionManager.beginDelayedTransition(root, createTransition(binding))
                    binding.chipSort.text = sortLabel
                }
                "LangLabel" -> {
                    TransitionManager.beginDelayedTransition(root, createTransition(binding))
                    binding.chipLanguage.text = languageLabel
                }
            }
        }

        if (payloads.isEmpty()) {
            bind(binding, position)
        }
    }

    override fun initializeViewBinding(view: View): ItemStudioFiltersBinding {
        return ItemStudioFiltersBinding.bind(view)
    }

    /**
     * Returning false means the row itself reacts to no taps, and only the chips inside it handle
     * clicks.
     */
    override fun isClickable(): Boolean {
        return false
    }

    override fun getExtras(): Map<String, Any> {
        return mapOf(DividerDeco.SKIP_TAG to true)
    }

    companion object {
        const val defaultIndex = 0

        fun createTransition(binding: ItemStudioFiltersBinding) = AutoTransition().apply {
            addTarget(binding.chipSort)
            addTarget(binding.chipLanguage)
            addTarget(binding.filterGroup)
            addTarget(binding.layout)

            setDuration(400L)
            setInterpolator(fastOutExtraSlowInInterpolator())
        }
    }

}
