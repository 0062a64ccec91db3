/*
 * Stateless singleton FilterOptionUiElement; as a data object it compares equal only to itself.
 */
package moe.galraria.aluminium.featuresexp.exploremedia.model

data object FilterOptionDivider : FilterOptionUiElement
