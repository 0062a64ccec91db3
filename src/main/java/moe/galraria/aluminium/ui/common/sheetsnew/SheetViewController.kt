/*
 * Builds the sheet's view tree: a vertical column with a header card on top and an empty frame for
 * content below it.
 */
package moe.galraria.aluminium.ui.common.sheetsnew

import android.content.Context
import android.view.LayoutInflater
import android.widget.FrameLayout
import android.widget.LinearLayout
import com.google.android.material.card.MaterialCardView
import moe.galraria.aluminium.databinding.ViewSheetHeaderBinding
import moe.galraria.aluminium.dev.convenience.programmatic.addChildView

class SheetViewController(context: Context) {

    /**
     * Declared first because the following initializers add their views to it, in declaration
     * order.
     */
    val container: LinearLayout = LinearLayout(context).apply {
        orientation = LinearLayout.VERTICAL
    }

    val header: MaterialCardView = ViewSheetHeaderBinding.inflate(LayoutInflater.from(context))
        .root
        .also(container::addChildView)

    val contentFrame: FrameLayout = FrameLayout(context).also(container::addChildView)

}
