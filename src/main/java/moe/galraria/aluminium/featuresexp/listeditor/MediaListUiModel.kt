/*
 * Common name-bearing type for the editor's list entries.
 */
package moe.galraria.aluminium.featuresexp.listeditor

interface MediaListUiModel {
    val name: String
}
