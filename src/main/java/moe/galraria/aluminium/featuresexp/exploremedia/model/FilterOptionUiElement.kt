/*
 * Sealed parent of filter list elements, so an exhaustive when over it must cover every subtype.
 */
package moe.galraria.aluminium.featuresexp.exploremedia.model

sealed interface FilterOptionUiElement
