/*
 * Base for RecyclerView adapters whose holders extend TableViewHolder, plus a helper that builds
 * Material shape models for table cells.
 */
package moe.galraria.aluminium.featuresexp.advancedscoreseditor.presentation

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.shape.CornerFamily
import com.google.android.material.shape.ShapeAppearanceModel

abstract class TableAdapter<H : TableAdapter.TableViewHolder> : RecyclerView.Adapter<H>() {

    companion object {
        const val defaultValue = 0f
        fun createCornerShape(
            adapter2: AdvancedScoreAdapter2,
            topSize: Float = defaultValue,
            bottomSize: Float = defaultValue
        ) = ShapeAppearanceModel().toBuilder().apply {
            // Both top corners take topSize and both bottom corners take bottomSize. With the 0f
            // defaults every corner is square, so topSize = 16f alone gives a rounded top over a
            // flat bottom.
            setTopLeftCorner(CornerFamily.ROUNDED, topSize)
            setTopRightCorner(CornerFamily.ROUNDED, topSize)
            setBottomRightCorner(CornerFamily.ROUNDED, bottomSize)
            setBottomLeftCorner(CornerFamily.ROUNDED, bottomSize)
        }.build()
    }

    /**
     * The bound on H makes every subclass adapter bind a subtype of this holder.
     */
    abstract class TableViewHolder(view: View) : RecyclerView.ViewHolder(view)
}
