/*
 * Shows a RecyclerView of media lists as stacked cards, where only the top corners of the first
 * card and the bottom corners of the last are rounded. A DefaultMediaListUiModel row shows a fixed
 * name. A CustomMediaListUiModel row shows an editable name, writes each edit back into models,
 * and wires its button to ClickHandler. Every row's drag icon gets a MediaHolderTouchListener
 * bound to this adapter and that holder. models must be assigned before the adapter is used,
 * because getItemCount reads it.
 */
package moe.galraria.aluminium.featuresexp.listeditor

import android.annotation.SuppressLint
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.handlers.ClickHandler
import app.listeditor.ListEditorCallback
import app.listeditor.MediaHolderTouchListener
import com.google.android.material.shape.RoundedCornerTreatment
import com.google.android.material.shape.ShapeAppearanceModel
import moe.galraria.aluminium.databinding.ItemAnimeListBinding
import moe.galraria.aluminium.extensions.Helper

@SuppressLint("ClickableViewAccessibility")
class ListEditorAdapter : RecyclerView.Adapter<ListEditorAdapter.MediaListViewHolder>(),
	ItemDragCallback.ItemTouchHelperContract<ListEditorAdapter.MediaListViewHolder> {
	
	
	/**
	 * This is lateinit, so getItemCount or onBindViewHolder throws
	 * UninitializedPropertyAccessException if it runs before models is assigned.
	 */
	lateinit var models: ArrayList<MediaListUiModel>
	lateinit var dragHelper: ListEditorCallback
	lateinit var itemActionListener: app.ui.lambdas.DispatchLambda
	lateinit var listEditorCallback: app.listeditor.DispatchingFunction1
	lateinit var editorListener: app.browse.args.LambdaDispatcher
	
	companion object {}
	
	override fun getItemCount(): Int = models.size
	
	/**
	 * Takes every row out, so reloadItems can insert the saved lists afresh.
	 */
	fun refresh() {
		// The old size is read before the list is replaced, so the removal range covers the rows
		// that were shown.
		val count = models.size
		models = arrayListOf()
		notifyItemRangeRemoved(0, count)
	}
	
	override fun onBindViewHolder(
		holder: ListEditorAdapter.MediaListViewHolder,
		position: Int
	) {
		with(holder.binding) {
			val m = models[position]
			divider.alpha = 1f
			
			val shapeAppearanceModel =
				ShapeAppearanceModel()
					.toBuilder()
					.setTopLeftCorner(RoundedCornerTreatment())
					.setTopLeftCornerSize(0f)
					.setTopRightCorner(RoundedCornerTreatment())
					.setTopRightCornerSize(0f)
					.setBottomRightCorner(RoundedCornerTreatment())
					.setBottomRightCornerSize(0f)
					.setBottomLeftCorner(RoundedCornerTreatment())
					.setBottomLeftCornerSize(0f).build()
			card.shapeAppearanceModel = shapeAppearanceModel
			
			// Holders are reused, so both name views are hidden first and the when branch then
			// shows only the view that matches the model type.
			tvName.visibility = View.GONE
			tvNameEditable.visibility = View.GONE
			val iconButton = iconButton
			val iconDrag = iconDrag
			when (m) {
				is DefaultMediaListUiModel -> {
					tvName.visibility = View.VISIBLE
					tvName.text = m.name
					iconButton.visibility = View.GONE
				}
				is CustomMediaListUiModel -> {
					tvNameEditable.visibility = View.VISIBLE
					tvNameEditable.setText(m.name)
					tvNameEditable.addTextChangedListener(object : TextWatcher {
						override fun beforeTextChanged(
							s: CharSequence?,
							start: Int,
							count: Int,
							after: Int
						) {
						}
						
						override fun onTextChanged(
							s: CharSequence?,
							start: Int,
							before: Int,
							count: Int
						) {
						}
						
						// The row is looked up by bindingAdapterPosition when the edit happens,
						// not by the position it was bound at, so the edit follows the row after a
						// move. The cast expects that row to hold a CustomMediaListUiModel.
						override fun afterTextChanged(editable: Editable?) {
							(models[holder.bindingAdapterPosition] as CustomMediaListUiModel)
								.name = editable.toString()
						}
						
					})
					iconButton.visibility = View.VISIBLE
					iconButton.setOnClickListener(
						ClickHandler(
							this@ListEditorAdapter,
							4,
							holder
						)
					)
				}
			}
			iconDrag.setOnTouchListener(
				MediaHolderTouchListener(
					this@ListEditorAdapter,
					holder
				)
			)
			iconDrag.performClick()
			divider.alpha = if (position == models.size - 1) 0f else 1f
			// With three models, position 0 gets 8dp top corners, position 2 gets 8dp bottom
			// corners, and position 1 stays square. With one model, the first branch matches, so
			// only its top corners round.
			card.shapeAppearanceModel = when (position) {
				0 -> buildShapeAppearance(Helper.dpToPx(8).toFloat(), 0f)
				models.size - 1 -> buildShapeAppearance(0f, Helper.dpToPx(8).toFloat())
				else -> buildShapeAppearance()
			}
		}
	}
	
	/**
	 * Both top corners take top and both bottom corners take bottom, and the defaults give a
	 * square card.
	 */
	fun buildShapeAppearance(
		top: Float = 0F,
		bottom: Float = 0F
	): ShapeAppearanceModel {
		return ShapeAppearanceModel()
			.toBuilder()
			.setTopLeftCorner(RoundedCornerTreatment())
			.setTopLeftCornerSize(top)
			.setTopRightCorner(RoundedCornerTreatment())
			.setTopRightCornerSize(top)
			.setBottomRightCorner(RoundedCornerTreatment())
			.setBottomRightCornerSize(bottom)
			.setBottomLeftCorner(RoundedCornerTreatment())
			.setBottomLeftCornerSize(bottom).build()
	}
	
	override fun onCreateViewHolder(
		parent: ViewGroup,
		ViewType: Int
	): MediaListViewHolder {
		val inflater = LayoutInflater.from(parent.context)
		val binding = ItemAnimeListBinding.inflate(inflater, parent, false)
		return MediaListViewHolder(binding)
	}
	
	class MediaListViewHolder(val binding: ItemAnimeListBinding) :
		RecyclerView.ViewHolder(binding.root)
	
	
}
