package moe.galraria.aluminium.featuresexp.userlist.paging

@Suppress("EXPERIMENTAL_API_USAGE")
class RefreshPage(
        private val pagedData: SimplePagedData<Any?>
) {

    suspend operator fun invoke() {
        pagedData.isLoading = true

        // Refresh always restarts from page 1, whatever was loaded before.
        val page = 1

        (pagedData as SimplePagedDataLoader).pageLoader(page).also { response ->
            response.transform {
                pagedData.page = this
                // Replaces the loaded items rather than appending them.
                pagedData.items.apply {
                    clear()
                    addAll(list)
                }
            }
        }.also {
            pagedData.publish(it)
        }

        pagedData.isLoading = false
    }
}
