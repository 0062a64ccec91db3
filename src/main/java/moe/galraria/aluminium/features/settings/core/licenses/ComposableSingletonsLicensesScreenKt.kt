/*
 * Keeps two license screen slots as shared, untracked ComposableLambda instances. They are built
 * from SettingsContentLambda selectors 27 and 28, each under its own fixed key.
 */
package moe.galraria.aluminium.features.settings.core.licenses

import androidx.compose.runtime.internal.ComposableLambda
import androidx.compose.runtime.internal.composableLambdaInstance
import app.about.compose.SettingsContentLambda

/**
 * Icons of the license rows, built once and shared: the link of a license and the arrow of a
 * library.
 */
object ComposableSingletonsLicensesScreenKt {
    @JvmField val licenseSlot: ComposableLambda = composableLambdaInstance(-1270873322, false, SettingsContentLambda(27))
    @JvmField val licensesScreenLambda2: ComposableLambda = composableLambdaInstance(1377389633, false, SettingsContentLambda(28))
}
