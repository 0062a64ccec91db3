/*
 * Sends touch events on a row's view to its item's drag callback. A value of 0 treats the item as
 * EditableRowItem and consumes the event; any other value uses EditableStudioItem and does not
 * consume it.
 */
package favorites.edit.rows

import android.view.MotionEvent
import android.view.View
import com.xwray.groupie.viewbinding.BindableItem
import moe.galraria.aluminium.featuresexp.user.favoritesedit.presentation.adapter.EditableRowItem
import moe.galraria.aluminium.featuresexp.user.favoritesedit.presentation.adapter.EditableStudioItem

internal class EditableItemTouchListener(
	private val item: BindableItem<*>,
	private val value: Int
) : View.OnTouchListener {
	override fun onTouch(v: View, event: MotionEvent): Boolean {
		return when (value) {
			0 -> {
				(item as EditableRowItem).onDragAction.invoke(event)
				true
			}
			else -> {
				(item as EditableStudioItem).onDragAction.invoke(event)
				false
			}
		}
	}
}
