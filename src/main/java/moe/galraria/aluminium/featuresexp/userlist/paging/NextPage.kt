/*
 * Appends the page after the current one to pagedData and publishes the response, skipped while a
 * load is running or when no next page exists; pagedData must be a SimplePagedDataLoader.
 */
package moe.galraria.aluminium.featuresexp.userlist.paging

import moe.galraria.aluminium.app.wrapper.Response

@Suppress("EXPERIMENTAL_API_USAGE")
class NextPage(
        private val pagedData: SimplePagedData<Any?>
) {

    suspend operator fun invoke() {
        if (pagedData.isLoading) return

        val currentPage = pagedData.page

        if (!currentPage.hasNextPage) return

        pagedData.lastAction = SimplePagedData.Companion.LastAction.LoadMore
        pagedData.isLoading = true

        // A null currentPage counts as 0, so the first call requests page 1.
        val page = (currentPage.currentPage ?: 0) + 1

        (pagedData as SimplePagedDataLoader).pageLoader(page).also { response ->
            if (response is Response.Success) {
                pagedData.page = response.data
                pagedData.items.addAll(response.data)
            }
        }.also {
            pagedData.publish(it)
        }

        pagedData.isLoading = false
    }
}
