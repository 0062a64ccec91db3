/*
 * Inverts the model's showStudio flag by passing negation to its updateData.
 */
package moe.galraria.aluminium.featuresexp.exploremedia.ui

internal class ToggleShowStudio(private val model: BrowseMediaViewModel) {
    suspend operator fun invoke() {
        model.showStudio.updateData(Boolean::not)
    }
}
