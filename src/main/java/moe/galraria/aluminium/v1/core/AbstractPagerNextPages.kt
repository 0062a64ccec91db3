/*
 * Loads one page per queued request, skipping it while loading or when no next page exists, then
 * appends and reports the result.
 */
package moe.galraria.aluminium.v1.core

internal suspend fun <Page : moe.galraria.aluminium.core.domain.Page<Item>, Item : Any> AbstractPager<Page, Item>.runNextPages() {
    for (request in nextRequests) {
        if (loading) continue
        if (!latestPage.hasNextPage) continue
        loading = true
        // With no current page it loads page 1; after page 3, it loads page 4.
        val nextPage = latestPage.currentPage?.plus(1) ?: 1
        pageLoader(nextPage)
            .also { result ->
                // Extract new page value, if any.
                result.onRight {
                    latestPage = it
                    items += it
                }
                // Pass result to the callback.
                resultHandler(result, items)
            }
        loading = false
    }
}
