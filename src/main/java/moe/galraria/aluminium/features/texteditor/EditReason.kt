/*
 * Sealed branch of reply reasons for edits; every implementation supplies a body string.
 */
package moe.galraria.aluminium.features.texteditor

sealed interface EditReason : ReplyReason {
    val body: String
}
