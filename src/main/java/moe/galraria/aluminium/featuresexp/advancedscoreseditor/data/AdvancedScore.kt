/*
 * A single advanced score, whose name the editor rows overwrite in place.
 */
package moe.galraria.aluminium.featuresexp.advancedscoreseditor.data

data class AdvancedScore(var name: String)
