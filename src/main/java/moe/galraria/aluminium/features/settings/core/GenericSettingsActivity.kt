/*
 * Base activity for settings screens: subclasses give a toolbar title and may hide the scroll
 * area, and onCreate builds the whole screen from ActivitySettingsGenericBinding. The window is
 * set to draw behind the system bars before super.onCreate. The binding is then inflated, its
 * compose view is given content and its root becomes the content view. Visibility, the back
 * action, the layout transition and the title are applied last.
 */
package moe.galraria.aluminium.features.settings.core

import android.os.Bundle
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import app.settings.compose.GenericSettingsContent
import androidx.core.view.WindowCompat
import moe.galraria.aluminium.databinding.ActivitySettingsGenericBinding
import moe.galraria.aluminium.dev.InsetsUtility
import moe.galraria.aluminium.extensions.setupLayoutTransition

abstract class GenericSettingsActivity : AppCompatActivity() {

    /**
     * Assigned in onCreate, so reading it earlier throws. observe() reads binding.root to anchor
     * its snackbar, which means it needs onCreate to have run.
     */
    lateinit var binding: ActivitySettingsGenericBinding

    abstract val toolbarTitle: String
    /**
     * When true, the scroll view is made INVISIBLE rather than GONE, so it keeps its layout space
     * while nothing in it is shown.
     */
    open val isProgressHidden = false

    @Composable
    abstract fun renderContent()

    companion object {
        const val DEFAULT_MODE = 0
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // The content will lay out behind the status and navigation bars; any insets are left for
        // the views to handle.
        WindowCompat.setDecorFitsSystemWindows(window, false)
        super.onCreate(savedInstanceState)
        binding = ActivitySettingsGenericBinding.inflate(layoutInflater)

        // The content is drawn inside the app theme.
        binding.composeView.setContent {
            GenericSettingsContent(this, 0).invoke(currentComposer, 0)
        }

        setContentView(binding.root)

        InsetsUtility.syncScrollViewWithIme(binding.scrollView)

        if (isProgressHidden) {
            binding.scrollView.visibility = View.INVISIBLE
        } else {
            binding.scrollView.visibility = View.VISIBLE
        }
        // The toolbar's navigation icon closes the activity without any extra handling.
        binding.toolbar.setNavigationOnClickListener {
            finish()
        }
        binding.coordinatorLayout.setupLayoutTransition()
        binding.toolbar.title = toolbarTitle
    }
}
