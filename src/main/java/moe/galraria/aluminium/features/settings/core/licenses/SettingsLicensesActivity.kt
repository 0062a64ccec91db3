/*
 * Hosts the licenses screen and loads its library data off the main thread. On first composition a
 * coroutine parses the bundled raw library JSON on Dispatchers.Default and sets the result on a
 * shared LiveData from the UI thread. The composable observes that LiveData to draw the list below
 * the fixed cards. An observer registered in onCreate reports the activity fully drawn when the
 * data arrives.
 */
package moe.galraria.aluminium.features.settings.core.licenses

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.util.Log
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.livedata.observeAsState
import androidx.lifecycle.MutableLiveData
import com.mikepenz.aboutlibraries.Libs
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import moe.galraria.aluminium.v1.features.settings.core.ui.PreferenceScreenContent

@AndroidEntryPoint
class SettingsLicensesActivity : Hilt_SettingsLicensesActivity() {

    @Composable
    override fun renderContent() {
        PreferenceScreenContent {
            // libs stays null until the first value is set, so at first only the fixed cards show.
            val libs by librariesLazy.value.observeAsState()
            // The Unit key runs this load once per entry into composition, not on every
            // recomposition.
            LaunchedEffect(Unit) {
                withContext(Dispatchers.Default) {
                    launch {
                        val loaded = loadLibraries()
                        // LiveData values must be set on the main thread, hence the hop back from
                        // the background dispatcher.
                        runOnUiThread { librariesLazy.value.value = loaded }
                    }
                }
            }
            DefaultLibraries()
            libs?.let {
                // A license with no url makes the click do nothing.
                LicensesList(it.libraries) { license ->
                    license.url?.let { link -> startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(link))) }
                }
            }
        }
    }

    override val toolbarTitle get() = "Open-Source Licenses"

    /**
     * Reading value creates the LiveData on first access, so onCreate and the composable share one
     * instance.
     */
    val librariesLazy = lazy { MutableLiveData<Libs>() }

    override fun onCreate(bundle: Bundle?) {
        super.onCreate(bundle)
        librariesLazy.value.observe(this, ::onLibrariesLoaded)
    }

    private fun onLibrariesLoaded(libs: Libs) {
        reportFullyDrawn()
    }

    internal fun loadLibraries(): Libs {
        val builder = Libs.Builder()
        // getIdentifier returns 0 when no such raw resource exists; openRawResource then throws
        // into the catch below.
        var id = resources.getIdentifier("aboutlibraries", "raw", packageName)
        try {
            builder.withJson(resources.openRawResource(id).bufferedReader().use { it.readText() })
        } catch (e: Throwable) {
            Log.e(
                "AboutLibraries",
                "Unable to retrieve library information given the `raw` resource identifier. \nPlease make sure either the gradle plugin is properly set up, or the file is manually provided. "
            )
            println("Could not retrieve libraries")
        }
        // throws IllegalStateException when no library data was provided
        return builder.build()
    }

}

/**
 * The load that LicensesLoadAction starts: parses the libraries on Dispatchers.Default and posts
 * them to the activity's LiveData on the main thread.
 */
class `SettingsLicensesActivity$Content$1$1$1$1$1`(
    private val activity: SettingsLicensesActivity,
    @Suppress("UNUSED_PARAMETER") completion: Any?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(p1: CoroutineScope) {
        // The assignment runs back in the caller's context once withContext returns.
        val loaded = withContext(Dispatchers.Default) { activity.loadLibraries() }
        activity.librariesLazy.value.value = loaded
    }
}
