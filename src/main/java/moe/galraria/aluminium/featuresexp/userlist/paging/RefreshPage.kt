/*
 * Reloads from page 1 and publishes the response; unlike NextPage, it does not check whether a
 * load is already running.
 */
package moe.galraria.aluminium.featuresexp.userlist.paging

import moe.galraria.aluminium.app.wrapper.Response

@Suppress("EXPERIMENTAL_API_USAGE")
class RefreshPage(
        private val pagedData: SimplePagedData<Any?>
) {

    suspend operator fun invoke() {
        pagedData.isLoading = true

        val page = 1

        (pagedData as SimplePagedDataLoader).pageLoader(page).also { response ->
            if (response is Response.Success) {
                pagedData.page = response.data
                // Items are cleared only on success, so a failed refresh keeps the old list.
                pagedData.items.apply {
                    clear()
                    addAll(response.data)
                }
            }
        }.also {
            pagedData.publish(it)
        }

        pagedData.isLoading = false
    }
}
