package moe.galraria.aluminium.v1.core

import androidx.lifecycle.viewmodel.internal.CloseableCoroutineScope
import arrow.core.Either

/**
 * pageLoader receives 1-based page numbers: 1 on refresh, then the next page after the latest one.
 */
class PagerImpl<Page : Any, Item : Any>(
    scope: CloseableCoroutineScope,
    override val pageLoader: suspend (Int) -> Either<Any, Page>,
    override val resultHandler: suspend (Either<Any, Page>, List<Item>) -> Unit
) : AbstractPager<Page, Item>(scope)
