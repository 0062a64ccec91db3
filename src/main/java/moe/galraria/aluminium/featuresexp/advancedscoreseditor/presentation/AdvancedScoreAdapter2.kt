/*
 * Drives an editable table of advanced score rows backed by the mutable scores list, which the
 * rows edit directly. Binding styles each row by its position and writes text edits into the
 * matching list entry. The last row's button appends a blank entry, while every other row's button
 * deletes its own. After each change the affected range is rebound so dividers, corners and labels
 * follow the new last row.
 */
package moe.galraria.aluminium.featuresexp.advancedscoreseditor.presentation

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.widget.doAfterTextChanged
import moe.galraria.aluminium.R
import moe.galraria.aluminium.databinding.ItemAdvancedScoreEditRowBinding
import moe.galraria.aluminium.extensions.dp
import moe.galraria.aluminium.featuresexp.advancedscoreseditor.data.AdvancedScore

class AdvancedScoreAdapter2 : TableAdapter<AdvancedScoreAdapter2.AdvancedScore2ViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): AdvancedScore2ViewHolder {
        val binding =
            ItemAdvancedScoreEditRowBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return AdvancedScore2ViewHolder(binding)
    }

    override fun getItemCount(): Int = scores.size

    override fun onBindViewHolder(holder: AdvancedScore2ViewHolder, position: Int) {
        with(holder.binding) {
            divider.alpha = 1f
            card.shapeAppearanceModel =
                createCornerShape(this@AdvancedScoreAdapter2, 0f, 0f)
            divider.alpha = if (position == scores.size - 1) 0f else 1f
            // Only the first row rounds its top and only the last row its bottom
            card.shapeAppearanceModel = when (position) {
                // With a single row, position 0 matches this branch before the last-row branch, so
                // only topSize is passed for it.
                0 -> {
                    createCornerShape(this@AdvancedScoreAdapter2, topSize = 8.dp)
                }

                scores.size - 1 -> {
                    createCornerShape(this@AdvancedScoreAdapter2, bottomSize = 8.dp)
                }

                else -> {
                    createCornerShape(this@AdvancedScoreAdapter2, 0f, 0f)
                }
            }

            val item = scores[position]
            tvNameEditable.setText(item.name)
            // The listener reads holder.adapterPosition when the text changes rather than the
            // bound position, which goes stale after rows above are removed.
            tvNameEditable.doAfterTextChanged {
                scores[holder.adapterPosition].name = it.toString()
            }

            iconButton.setText(if (position == scores.size - 1) R.string.Generic_label_AddAction else R.string.Generic_label_DeleteAction)
            iconButton.setOnClickListener {
                if (scores.size - 1 == holder.adapterPosition) {
                    scores.add(holder.adapterPosition + 1, AdvancedScore(""))
                    notifyItemInserted(holder.adapterPosition + 1)
                    // Example: with 3 rows and a click on row 2, a blank row goes in at 3 and rows
                    // 2 and 3 are rebound, turning row 2's button into a delete.
                    notifyItemRangeChanged(holder.adapterPosition, itemCount - holder.adapterPosition)
                } else {
                    val removedPosition = holder.adapterPosition
                    scores.removeAt(removedPosition)
                    notifyItemRemoved(removedPosition)
                    notifyItemRangeChanged(removedPosition, itemCount - removedPosition)
                }
            }
        }
    }

    class AdvancedScore2ViewHolder(val binding: ItemAdvancedScoreEditRowBinding)
        : TableAdapter.TableViewHolder(binding.root)

    var scores: ArrayList<AdvancedScore> = ArrayList()
    lateinit var onRowClick: (AdvancedScore2ViewHolder, Int, () -> Any?) -> Unit
    lateinit var onRowFocus: (AdvancedScore2ViewHolder, Int) -> Unit
}
