/*
 * Lets code inside a Raise block stop early with a WorkManager Result.
 */
package moe.galraria.aluminium.v1.util

import androidx.work.ListenableWorker
import arrow.core.raise.Raise

fun Raise<ListenableWorker.Result>.raiseResult(result: ListenableWorker.Result): Nothing {
    raise(result)
}
