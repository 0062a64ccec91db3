/*
 * Keeps four about screen rows as shared, untracked ComposableLambda instances, each under its own
 * fixed key. They wrap SettingsContentLambda selectors 12, 14, 15 and 16.
 */
package moe.galraria.aluminium.features.settings.core.about

import androidx.compose.runtime.internal.ComposableLambda
import androidx.compose.runtime.internal.composableLambdaInstance
import app.about.compose.SettingsContentLambda

/**
 * Rows of the about screen, built once and shared: the app header, the version row, the title of
 * the build date row and the title of the licenses row.
 */
@Suppress("ClassName")
object `ComposableSingletons$SettingsAboutActivityKt` {
    @JvmField val aboutActivityThird: ComposableLambda = composableLambdaInstance(-1398306702, false, SettingsContentLambda(12))
    @JvmField val aboutActivityFifth: ComposableLambda = composableLambdaInstance(-1815376364, false, SettingsContentLambda(14))
    @JvmField val aboutActivitySixth: ComposableLambda = composableLambdaInstance(1210452563, false, SettingsContentLambda(15))
    @JvmField val aboutActivitySeventh: ComposableLambda = composableLambdaInstance(-58217516, false, SettingsContentLambda(16))
}
