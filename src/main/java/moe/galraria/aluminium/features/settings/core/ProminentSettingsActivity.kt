/*
 * Works like the generic settings activity but uses ActivitySettingsBinding and
 * ProminentSettingsContent. It inflates the binding, gives the compose view its content and sets
 * the root as the content view. It then shows the scroll view, makes back finish the activity and
 * sets the title. There is no way to hide the scroll view, and no layout transition is set up.
 */
package moe.galraria.aluminium.features.settings.core

import android.os.Bundle
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import app.settings.compose.ProminentSettingsContent
import androidx.core.view.WindowCompat
import moe.galraria.aluminium.databinding.ActivitySettingsBinding
import moe.galraria.aluminium.dev.InsetsUtility

abstract class ProminentSettingsActivity : AppCompatActivity() {

    /**
     * Available only after onCreate has assigned it.
     */
    lateinit var binding: ActivitySettingsBinding

    abstract val toolbarTitle: String

    @Composable
    abstract fun renderContent()

    companion object {
        const val DEFAULT_MODE = 0
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        WindowCompat.setDecorFitsSystemWindows(window, false)
        super.onCreate(savedInstanceState)
        binding = ActivitySettingsBinding.inflate(layoutInflater)

        // The content is drawn inside the app theme.
        binding.composeView.setContent {
            ProminentSettingsContent(this, 0).invoke(currentComposer, 0)
        }

        setContentView(binding.root)

        InsetsUtility.syncScrollViewWithIme(binding.scrollView)
        // Always shown, unlike the generic screen, which has an isProgressHidden switch.
        binding.scrollView.visibility = View.VISIBLE
        binding.toolbar.setNavigationOnClickListener {
            finish()
        }
        binding.toolbar.title = toolbarTitle
    }
}
