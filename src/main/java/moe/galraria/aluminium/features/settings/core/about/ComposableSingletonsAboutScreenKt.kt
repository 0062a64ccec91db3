/*
 * Keeps the about screen's row slots as single shared, untracked ComposableLambda instances, each
 * created when the object loads. Four wrap SettingsComposables selectors; developerLabel wraps a
 * SettingsContentLambda instead.
 */
package moe.galraria.aluminium.features.settings.core.about

import androidx.compose.runtime.internal.ComposableLambda
import androidx.compose.runtime.internal.composableLambdaInstance
import app.about.compose.SettingsContentLambda
import settings.compose.SettingsComposables

/**
 * Titles and icons of the rows of the about screen, built once and shared: the GitHub row
 * (previewHeader, aboutTitle), the Play Store row (aboutFooter, developerLabel) and the name of
 * the developer (designerLabel).
 */
object ComposableSingletonsAboutScreenKt {
    /**
     * Selectors 27 to 29 run in field order across the first three fields, while designerLabel's
     * 24 sits apart from them.
     */
    @JvmField val previewHeader: ComposableLambda = composableLambdaInstance(-1745064035, false, SettingsComposables(27))
    @JvmField val aboutTitle: ComposableLambda = composableLambdaInstance(2020231396, false, SettingsComposables(28))
    @JvmField val aboutFooter: ComposableLambda = composableLambdaInstance(1490702203, false, SettingsComposables(29))
    /**
     * This is the only field here built from SettingsContentLambda, with selector 0.
     */
    @JvmField val developerLabel: ComposableLambda = composableLambdaInstance(-1058964514, false, SettingsContentLambda(0))
    @JvmField val designerLabel: ComposableLambda = composableLambdaInstance(652712917, false, SettingsComposables(24))
}
