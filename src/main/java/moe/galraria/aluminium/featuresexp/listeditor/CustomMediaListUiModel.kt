/*
 * Holds a custom list row: an editable name, its ordinal, an exists flag and a server name.
 */
package moe.galraria.aluminium.featuresexp.listeditor

data class CustomMediaListUiModel(
    override var name: String,
    val ordinal: Int,
    val exists: Boolean,
    val serverName: String,
) : MediaListUiModel {
    companion object
}
