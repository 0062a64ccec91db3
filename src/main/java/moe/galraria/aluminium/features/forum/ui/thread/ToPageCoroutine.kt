package moe.galraria.aluminium.features.forum.ui.thread

/**
 * Jumps to any page in 1..pageCount except the current one, and sets forward when the target is
 * later. For example, toPage(5) from page 2 sets forward to true.
 */
internal class ToPageCoroutine(
    private val viewModel: ForumThreadViewModel,
    private val page: Int,
) {
    suspend operator fun invoke() = viewModel.run {
        if (1 > page) return@run
        if (page > pageCount) return@run
        if (page == currentPage) return@run
        forward = currentPage < page
        navigateToPage(page)
    }
}
