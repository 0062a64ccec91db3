/*
 * Wraps a Staff member as an editable favorites row. The subtitle is the occupations joined by
 * commas, and an empty list gives null. Identity checks use the staff id.
 */
package moe.galraria.aluminium.featuresexp.user.favoritesedit.presentation.adapter

import com.xwray.groupie.Item
import moe.galraria.aluminium.api.staff.Staff

class EditableStaffItem(
    model: Staff,
    isEditing: Boolean,
    onClickAction: () -> Unit,
    onDragAction: (Any?) -> Unit,
    onRemoveAction: () -> Unit
) : EditableRowItem(
    imageUrl = model.image,
    circleImage = false,
    title = model.name.userPreferred ?: "",
    subtitle = model.occupations.joinToString(separator = ", ").ifBlank { null },
    isEditing = isEditing,
    isPerson = true,
    onClickAction = onClickAction,
    onDragAction = onDragAction,
    onRemoveAction = onRemoveAction
), EditableItem {

    private val staffId = model.id
    override fun getEntityId(): Int = staffId

    override fun getId(): Long = staffId.toLong()

    // Only another staff row with the same id counts as the same item.
    override fun isSameAs(other: Item<*>): Boolean {
        if (other is EditableStaffItem) {
            if (this.staffId == other.staffId) {
                return true
            }
        }
        return false
    }
}
