/*
 * Concrete pager whose loader fetches a page by number and whose handler receives each result with
 * the accumulated items.
 */
package moe.galraria.aluminium.v1.core

import arrow.core.Either
import kotlinx.coroutines.CoroutineScope

class PagerImpl<Page : moe.galraria.aluminium.core.domain.Page<Item>, Item : Any>(
    scope: CoroutineScope,
    override val pageLoader: suspend (Int) -> Either<Any, Page>,
    override val resultHandler: suspend (Either<Any, Page>, List<Item>) -> Unit
) : AbstractPager<Page, Item>(scope)
