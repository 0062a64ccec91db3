package moe.galraria.aluminium.features.texteditor

/**
 * Marker with no members; implementers declare their own preset field, possibly nullable.
 */
sealed interface HasPresetText : ReplyReason
