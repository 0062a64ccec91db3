/*
 * Hosts the settings root screen in an activity that gets Settings and AccountMgmt through Hilt
 * and draws SettingsContent inside PreferenceScreenContent. The top-level functions each wrap one
 * row as a composable lambda, and SettingsContent places those lambdas in its preference groups.
 * SettingsContent reads both injected fields through the activity, so they must be set before
 * renderContent runs.
 */
package moe.galraria.aluminium.features.settings

import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import app.settings.ui.SettingsPreferenceLambda
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import moe.galraria.aluminium.R
import moe.galraria.aluminium.core.data.settings.Settings
import moe.galraria.aluminium.v1.core.data.accounts.AccountMgmt
import moe.galraria.aluminium.v1.features.settings.core.ui.PreferenceScreenContent

@AndroidEntryPoint
class SettingsActivity : Hilt_SettingsActivity() {

    /**
     * SettingsContent reads this to observe the DevOptions flag and to seed its first value; being
     * lateinit, any read before injection throws.
     */
    @Inject lateinit var settings: Settings

    /**
     * SettingsContent casts this to AccountMgmtImplNew, so binding any other implementation makes
     * that cast throw ClassCastException.
     */
    @Inject
    lateinit var accountMgmt: AccountMgmt

    @Composable
    override fun renderContent() {
        // Here `this` must be a SettingsActivity, which is the type SettingsContent takes.
        PreferenceScreenContent {
            SettingsContent(this)
        }
    }

    /**
     * A getter, so the title is read again from resources at each access rather than stored.
     */
    override val toolbarTitle: String get() {
        return getString(R.string.Preferences_Settings_Title)
    }
}

// The rows of the settings root. Each draws one SettingsPreferenceLambda row, which opens the
// screen of that row when clicked.

fun themePreference(activity: SettingsActivity): @Composable () -> Unit =
    { SettingsPreferenceLambda(activity, 1, 0).invoke(currentComposer, 0) }

fun notificationPreference(activity: SettingsActivity): @Composable () -> Unit =
    { SettingsPreferenceLambda(activity, 2, 0).invoke(currentComposer, 0) }

fun displayPreference(activity: SettingsActivity): @Composable () -> Unit =
    { SettingsPreferenceLambda(activity, 3, 0).invoke(currentComposer, 0) }

fun shortcutsPreference(activity: SettingsActivity): @Composable () -> Unit =
    { SettingsPreferenceLambda(activity, 4, 0).invoke(currentComposer, 0) }

/**
 * SettingsContent shows this row only while the DevOptions flag is true.
 */
fun developerOptionsPreference(activity: SettingsActivity): @Composable () -> Unit =
    { SettingsPreferenceLambda(activity, 5, 0).invoke(currentComposer, 0) }

/**
 * This row and the two below form the account group, whose header can name the active user.
 */
fun restPreference(activity: SettingsActivity): @Composable () -> Unit =
    { SettingsPreferenceLambda(activity, 6, 0).invoke(currentComposer, 0) }

fun gqlPreference(activity: SettingsActivity): @Composable () -> Unit =
    { SettingsPreferenceLambda(activity, 7, 0).invoke(currentComposer, 0) }

fun oauthPreference(activity: SettingsActivity): @Composable () -> Unit =
    { SettingsPreferenceLambda(activity, 8, 0).invoke(currentComposer, 0) }
