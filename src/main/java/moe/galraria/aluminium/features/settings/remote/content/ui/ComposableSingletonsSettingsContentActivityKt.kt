/*
 * Keeps two content settings slots as shared, untracked ComposableLambda instances over
 * ComposeContentLambda selectors 13 and 14. Each has 0 as the second argument and its own fixed
 * key.
 */
package moe.galraria.aluminium.features.settings.remote.content.ui

import androidx.compose.runtime.internal.ComposableLambda
import androidx.compose.runtime.internal.composableLambdaInstance
import app.compose3.ComposeContentLambda

/**
 * The title and the icon of the adult content switch of the content settings, built once and
 * shared.
 */
@Suppress("ClassName")
object `ComposableSingletons$SettingsContentActivityKt` {
    @JvmField val lambda1: ComposableLambda = composableLambdaInstance(-1521390361, false, ComposeContentLambda(13, 0))
    @JvmField val lambda2: ComposableLambda = composableLambdaInstance(1206712262, false, ComposeContentLambda(14, 0))
}
