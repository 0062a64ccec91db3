/*
 * Edit reason naming a status by id, carrying body text.
 */
package moe.galraria.aluminium.features.texteditor

data class EditStatus(
    override val body: String,
    val id: Int
) : EditReason
