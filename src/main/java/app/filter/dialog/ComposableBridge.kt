package app.filter.dialog

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer

/**
 * Runs [content] with the composer a hand-written Compose body holds. The Compose compiler turns
 * every composable lambda into a function of (Composer, Int), which is how it is called here.
 */
@Suppress("UNCHECKED_CAST")
internal fun runComposable(composer: Composer, changed: Int, content: @Composable () -> Unit) {
    (content as (Composer, Int) -> Unit)(composer, changed)
}
