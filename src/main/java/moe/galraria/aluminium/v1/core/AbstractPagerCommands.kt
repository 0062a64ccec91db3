/*
 * Runs the pager's commands one at a time in its scope: NextPage queues a request for the
 * next-page worker, while RefreshList stops that worker, drops queued requests and restarts
 * loading from page one.
 */
package moe.galraria.aluminium.v1.core

import kotlinx.coroutines.cancelAndJoin
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.launch
import moe.galraria.aluminium.v1.core.AbstractPager.Command.NextPage
import moe.galraria.aluminium.v1.core.AbstractPager.Command.RefreshList

internal suspend fun <Page : moe.galraria.aluminium.core.domain.Page<Item>, Item : Any> AbstractPager<Page, Item>.processCommands() =
    with(scope) {
        for (command in commandChannel) when (command) {
            NextPage -> {
                // Waits so a next page never loads before a running refresh finishes.
                refreshJob?.join()
                if (nextJob == null) nextJob = launch { runNextPages() }
                nextRequests.trySend(Unit)
            }

            RefreshList -> {
                nextJob?.cancelAndJoin()
                nextJob = null
                nextRequests.cancel()
                nextRequests = Channel(Channel.UNLIMITED)

                refreshJob?.cancelAndJoin()
                refreshJob = launch { runRefresh() }
            }
        }
    }
