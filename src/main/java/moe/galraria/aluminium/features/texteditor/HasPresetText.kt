package moe.galraria.aluminium.features.texteditor

/**
 * A reason whose editor opens with preset text, possibly none.
 */
sealed interface HasPresetText : ReplyReason {
    val presetBody: String?
}
