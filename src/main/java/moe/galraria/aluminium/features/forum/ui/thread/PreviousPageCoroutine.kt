/*
 * Moves one page back, marked not forward, unless already on page 1.
 */
package moe.galraria.aluminium.features.forum.ui.thread

internal class PreviousPageCoroutine(private val viewModel: ForumThreadViewModel) {
    suspend operator fun invoke() = viewModel.run {
        if (currentPage == 1) return@run
        forward = false
        navigateToPage(currentPage - 1)
    }
}
