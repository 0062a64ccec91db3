package language

/**
 * A language offered as a choice, by its language tag.
 */
data class LanguageOption(val tag: String)
