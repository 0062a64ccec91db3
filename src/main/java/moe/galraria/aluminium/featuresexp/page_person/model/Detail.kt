/*
 * Holds one labelled value, with a flag marking it as a spoiler.
 */
package moe.galraria.aluminium.featuresexp.page_person.model

data class Detail(
    val label: String,
    val value: String,
    val isSpoiler: Boolean
)
