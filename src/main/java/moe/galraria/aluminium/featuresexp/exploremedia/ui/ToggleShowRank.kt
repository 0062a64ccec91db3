/*
 * Inverts the model's showRank flag by passing negation to its updateData.
 */
package moe.galraria.aluminium.featuresexp.exploremedia.ui

internal class ToggleShowRank(private val model: BrowseMediaViewModel) {
    suspend operator fun invoke() {
        model.showRank.updateData(Boolean::not)
    }
}
