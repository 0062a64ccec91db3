/*
 * Inverts the model's showGenres flag by passing negation to its updateData.
 */
package moe.galraria.aluminium.featuresexp.exploremedia.ui

internal class ToggleShowGenres(private val model: BrowseMediaViewModel) {
    suspend operator fun invoke() {
        model.showGenres.updateData(Boolean::not)
    }
}
