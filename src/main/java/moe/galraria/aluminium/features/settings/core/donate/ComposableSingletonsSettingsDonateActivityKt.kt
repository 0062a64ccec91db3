/*
 * Keeps two donate screen slots as shared, untracked ComposableLambda instances, built from
 * SettingsContentLambda selectors 25 and 26, each under a fixed key.
 */
package moe.galraria.aluminium.features.settings.core.donate

import androidx.compose.runtime.internal.ComposableLambda
import androidx.compose.runtime.internal.composableLambdaInstance
import app.about.compose.SettingsContentLambda

/**
 * The title and the link icon of the row that leads to the AniList donation thread, built once
 * and shared.
 */
object ComposableSingletonsSettingsDonateActivityKt {
    @JvmField val donateLambda3: ComposableLambda = composableLambdaInstance(-1622103215, false, SettingsContentLambda(25))
    @JvmField val donateLambda4: ComposableLambda = composableLambdaInstance(1426170930, false, SettingsContentLambda(26))
}
