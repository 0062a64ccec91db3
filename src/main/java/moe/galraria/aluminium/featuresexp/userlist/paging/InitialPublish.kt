package moe.galraria.aluminium.featuresexp.userlist.paging

import moe.galraria.aluminium.app.wrapper.Response

/**
 * Should be used when you've fetched your initial
 * items to mutate on.
 */
@Suppress("EXPERIMENTAL_API_USAGE")
class InitialPublish(
        private val pagedData: SimplePagedData<Any?>,
        private val initialItems: List<Any?>
) {
    /**
     * Republishes the current page as a success without fetching anything.
     */
    suspend operator fun invoke() {
        pagedData.publish(Response.Success(pagedData.page))
    }
}
