/*
 * Holds the shared state of a command-driven pager: the command channel, the current refresh and
 * next-page jobs, a loading flag, the latest page and the items loaded so far. Building an
 * instance immediately launches processCommands in the given scope. Commands sent before
 * processing starts are buffered by the unlimited channel, not dropped. Subclasses supply
 * pageLoader and resultHandler, while pager() builds a PagerImpl from two plain lambdas.
 */
package moe.galraria.aluminium.v1.core

import arrow.core.Either
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.channels.SendChannel
import kotlinx.coroutines.launch

/**
 * Loads pages one after another on demand. Commands sent to [commands] are handled one at a time
 * in [scope]: RefreshList reloads page 1 and replaces the items, NextPage appends the page after
 * the latest one while more pages exist.
 */
abstract class AbstractPager<Page : moe.galraria.aluminium.core.domain.Page<Item>, Item : Any>(
    val scope: CoroutineScope,
) {
    sealed interface Command {
        data object NextPage : Command
        data object RefreshList : Command

        /**
         * Next and Refresh expose the two command objects as static fields for Java callers.
         */
        companion object {
            @JvmField
            val Next: Command = NextPage

            @JvmField
            val Refresh: Command = RefreshList
        }
    }

    /** Loads the page with the given 1-based number. */
    abstract val pageLoader: suspend (Int) -> Either<Any, Page>

    /** Gets every load result together with all items loaded so far. */
    abstract val resultHandler: suspend (Either<Any, Page>, List<Item>) -> Unit

    /**
     * With unlimited capacity, a send never suspends for lack of space, however fast commands
     * arrive.
     */
    internal val commandChannel = Channel<Command>(Channel.UNLIMITED)

    /**
     * Exposed only as a SendChannel, so outside code can send commands but cannot receive them.
     */
    val commands: SendChannel<Command> get() = commandChannel

    internal var refreshJob: Job? = null
    internal var nextJob: Job? = null
    internal var nextRequests = Channel<Unit>(Channel.UNLIMITED)
    internal var loading = false

    /** Before the first load: no page number yet, and a page to ask for. */
    internal var latestPage: moe.galraria.aluminium.core.domain.Page<Item> =
        moe.galraria.aluminium.core.domain.Page(null, true, null, emptyList())

    internal var items: List<Item> = emptyList()

    /**
     * Command handling starts as soon as the pager is built and stops when scope is cancelled.
     */
    init {
        scope.launch { processCommands() }
    }
}

/**
 * A pager in scope that loads pages with loadPage and reports each result to onLoadFinished.
 */
fun <Page : moe.galraria.aluminium.core.domain.Page<Item>, Item : Any> pager(
    scope: CoroutineScope,
    loadPage: suspend (Int) -> Either<Any, Page>,
    onLoadFinished: suspend (Either<Any, Page>, List<Item>) -> Unit,
): PagerImpl<Page, Item> = PagerImpl(scope, loadPage, onLoadFinished)
