/*
 * Edit reason naming a message by id, carrying body text.
 */
package moe.galraria.aluminium.features.texteditor

data class EditMessage(
    override val body: String,
    val id: Int
) : EditReason
