/*
 * Represents a built-in list row that carries only its read-only name.
 */
package moe.galraria.aluminium.featuresexp.listeditor

data class DefaultMediaListUiModel(override val name: String) : MediaListUiModel
