/*
 * Adds this thread's id to, or removes it from, the saved-thread set in settings, as save chooses.
 */
package moe.galraria.aluminium.features.forum.ui.thread

internal class SaveThreadCoroutine(
    private val viewModel: ForumThreadViewModel,
    private val save: Boolean,
) {
    suspend operator fun invoke() = viewModel.run {
        settingsFocus.updateData(SaveThreadIdsUpdate(this, save)::invoke)
    }
}
