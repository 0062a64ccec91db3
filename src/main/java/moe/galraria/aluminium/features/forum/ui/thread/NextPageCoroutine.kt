/*
 * Moves one page ahead, marked forward, unless currentPage already equals pageCount.
 */
package moe.galraria.aluminium.features.forum.ui.thread

internal class NextPageCoroutine(private val viewModel: ForumThreadViewModel) {
    suspend operator fun invoke() = viewModel.run {
        if (currentPage == pageCount) return@run
        forward = true
        navigateToPage(currentPage + 1)
    }
}
