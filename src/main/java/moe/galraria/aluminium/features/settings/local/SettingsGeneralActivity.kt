/*
 * Hosts the general settings screen. Hilt fills settings and apolloClient during creation.
 * renderContent composes SettingsContentLambda inside PreferenceScreenContent and hands it this
 * activity, which gives the drawn rows access to the activity's fields and to setFixedTheme.
 */
package moe.galraria.aluminium.features.settings.local

import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import com.apollographql.apollo.ApolloClient
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import moe.galraria.aluminium.R
import moe.galraria.aluminium.core.data.settings.Settings
import moe.galraria.aluminium.v1.features.settings.core.ui.PreferenceScreenContent

/**
 * General settings: theme, dark theme, home page, posts, media, users, the entry editor and the
 * response cache. SettingsContentLambda draws the screen.
 */
@AndroidEntryPoint
class SettingsGeneralActivity : Hilt_SettingsGeneralActivity() {

    /**
     * Both fields are lateinit, so reading one before Hilt has injected it throws
     * UninitializedPropertyAccessException.
     */
    @Inject
    lateinit var settings: Settings

    /**
     * The client whose normalized cache the Cache group clears.
     */
    @Inject
    lateinit var apolloClient: ApolloClient

    /**
     * The title is read from resources on every access, so it follows the current locale.
     */
    override val toolbarTitle: String get() = getString(R.string.Preferences_General_Title)

    @Composable
    override fun renderContent() {
        PreferenceScreenContent {
            SettingsContentLambda(this, 0).invoke(currentComposer, 0)
        }
    }

    /**
     * Draws the screen again with the dark theme now stored, which the activity callbacks apply
     * while the activity is created.
     */
    fun setFixedTheme() = recreate()
}
