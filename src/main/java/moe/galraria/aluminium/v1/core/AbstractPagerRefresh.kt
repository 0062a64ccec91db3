package moe.galraria.aluminium.v1.core

internal suspend fun <Page : moe.galraria.aluminium.core.domain.Page<Item>, Item : Any> AbstractPager<Page, Item>.runRefresh() {
    loading = true
    pageLoader(1)
        .also { result ->
            // Extract new page & items, if any.
            result.onRight {
                latestPage = it
                // Replaces the list instead of appending, so earlier pages are discarded.
                items = it
            }
            // Pass result to the callback.
            resultHandler(result, items)
        }
    loading = false
}
