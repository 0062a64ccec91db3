/*
 * Wraps a Character as an editable favorites row on the shared EditableRowItem layout, with the
 * person image shape. Its id drives Groupie's identity checks; a missing preferred name becomes an
 * empty title and a blank display name means no subtitle.
 */
package moe.galraria.aluminium.featuresexp.user.favoritesedit.presentation.adapter

import com.xwray.groupie.Item
import moe.galraria.aluminium.api.character.Character

class EditableCharacterItem(
    model: Character,
    isEditing: Boolean,
    onClickAction: () -> Unit,
    onDragAction: (Any?) -> Unit,
    onRemoveAction: () -> Unit
) : EditableRowItem(
    imageUrl = model.image,
    circleImage = false,
    title = model.name.userPreferred ?: "",
    subtitle = model.name.displayName?.ifBlank { null },
    isEditing = isEditing,
    isPerson = true,
    onClickAction = onClickAction,
    onDragAction = onDragAction,
    onRemoveAction = onRemoveAction
), EditableItem {

    private val characterId = model.id
    override fun getEntityId(): Int = characterId

    override fun getId(): Long = characterId.toLong()

    // Only another character row with this id counts as the same item, so a staff row with an
    // equal number is a different item.
    override fun isSameAs(other: Item<*>): Boolean {
        if (other is EditableCharacterItem) {
            if (this.characterId == other.characterId) {
                return true
            }
        }
        return false
    }
}
