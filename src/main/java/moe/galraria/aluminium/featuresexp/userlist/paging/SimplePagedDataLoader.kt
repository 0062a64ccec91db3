/*
 * Paged data that fetches pages through the pageLoader callback and hands publishing to merger,
 * which receives each response together with a snapshot copy of the current items.
 */
package moe.galraria.aluminium.featuresexp.userlist.paging

import kotlinx.coroutines.CoroutineScope

import moe.galraria.aluminium.app.wrapper.Response
import moe.galraria.aluminium.core.domain.Page

@Suppress("EXPERIMENTAL_API_USAGE")
class SimplePagedDataLoader(
        scope: CoroutineScope,
        val pageLoader: suspend (Int) -> Response<Page<Any?>>,
        private val merger: suspend (Response<Page<Any?>>, List<Any?>) -> Unit
): SimplePagedData<Any?>(scope) {

    override suspend fun publish(page: Response<Page<Any?>>) {
        val list = items.toList()
        merger(page, list)
    }
}
