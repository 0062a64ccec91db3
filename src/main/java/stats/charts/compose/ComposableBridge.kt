package stats.charts.compose

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer

/**
 * Runs composable [content] with the composer that a decompiled chart body receives. The Compose
 * compiler gives a @Composable lambda hidden Composer and change-flag parameters, so the cast only
 * works for such a lambda.
 */
@Suppress("UNCHECKED_CAST")
internal fun runComposable(composer: Composer, changed: Int, content: @Composable () -> Unit) {
    (content as (Composer, Int) -> Unit)(composer, changed)
}
