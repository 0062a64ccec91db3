/*
 * Groupie row with a title and an arrow whose look follows whether onClick was given. With a
 * handler, the touch area is clickable and the arrow shows at full alpha; without one, the arrow
 * hides and the label dims.
 */
package moe.galraria.aluminium.core.presentation.adapter

import android.view.View
import com.xwray.groupie.viewbinding.BindableItem
import moe.galraria.aluminium.R
import moe.galraria.aluminium.databinding.MoleculeSectionWithArrowBinding
import moe.galraria.aluminium.dev.setHidden

/**
 * Generic title, clickable area and arrow
 */
class SectionItem(val title: String, val onClick: (() -> Unit)? = null) : BindableItem<MoleculeSectionWithArrowBinding>() {

    override fun getLayout() = R.layout.molecule_section_with_arrow

    override fun bind(viewBinding: MoleculeSectionWithArrowBinding, position: Int) {
        val icon = viewBinding.icon
        val label = viewBinding.title

        //Title
        label.text = title

        //Touch area / clickability
        if(onClick != null)
            // Both branches set the listener, so a recycled view never keeps another item's
            // handler.
            viewBinding.touchArea.setOnClickListener { onClick.invoke() }
        else
            viewBinding.touchArea.setOnClickListener(null)

        // Alpha and visibility are also reset on every bind, because views are reused between
        // items.
        if(onClick == null) {
            //No action: hide right icon/arrow, reduce alpha of label
            icon.setHidden(true)
            label.alpha = 0.54f
        }else {
            icon.setHidden(false)
            label.alpha = 1.0f
        }
    }

    override fun initializeViewBinding(view: View) = MoleculeSectionWithArrowBinding.bind(view)
}
