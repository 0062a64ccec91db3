package moe.galraria.aluminium.featuresexp.userlist.paging

import androidx.lifecycle.viewmodel.internal.CloseableCoroutineScope

import moe.galraria.aluminium.app.wrapper.Response
import moe.galraria.aluminium.core.domain.Page

@Suppress("EXPERIMENTAL_API_USAGE")
class SimplePagedDataLoader(
        scope: CloseableCoroutineScope,
        val pageLoader: suspend (Int) -> Response<Page>,
        private val merger: suspend (Response<Page>, List<Any?>) -> Unit
): SimplePagedData<Any?>(scope) {

    override suspend fun publish(page: Response<Page>) {
        // The merger gets a copy, so later changes to items don't alter the list it holds.
        val list = items.toList()
        merger(page, list)
    }
}
