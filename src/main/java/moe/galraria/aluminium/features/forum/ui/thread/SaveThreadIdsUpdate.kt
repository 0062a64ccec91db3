/*
 * Returns a new set with the thread id added or removed. Adding a present id, or removing an
 * absent one, gives an equal set.
 */
package moe.galraria.aluminium.features.forum.ui.thread

internal class SaveThreadIdsUpdate(
    private val viewModel: ForumThreadViewModel,
    private val save: Boolean,
) {
    suspend operator fun invoke(ids: Set<Int>): Set<Int> {
        val id = viewModel.threadId
        return if (save) {
            ids + id
        } else {
            ids - id
        }
    }
}
