/*
 * Holds one shared, untracked ComposableLambda, created once when the object loads, that wraps
 * SettingsContentLambda selector 29 under a fixed key.
 */
package moe.galraria.aluminium.features.settings.core.licenses

import androidx.compose.runtime.internal.ComposableLambda
import androidx.compose.runtime.internal.composableLambdaInstance
import app.about.compose.SettingsContentLambda

/**
 * The title of the row that loads every license, built once and shared.
 */
@Suppress("ClassName")
object `ComposableSingletons$SettingsLicensesActivityKt` {
    @JvmField val settingsLicensesActivityLambda1: ComposableLambda = composableLambdaInstance(-735180929, false, SettingsContentLambda(29))
}
