/*
 * Full-screen dialog that holds the filter picker list and keeps its content card above the
 * keyboard and the navigation bar. The window is laid out edge to edge and the root is padded for
 * the status bar. The card's bottom margin follows the larger of the IME and navigation-bar
 * insets: during IME animations it is updated every frame, and at other times the insets listener
 * sets it. Items come through section, which shows its placeholder when it holds no items. Callers
 * fill section after they create the dialog.
 */
package moe.galraria.aluminium.featuresexp.browse.picker.ui

import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.view.View
import android.view.ViewGroup.MarginLayoutParams

import androidx.core.view.ViewCompat
import androidx.core.view.WindowCompat
import androidx.core.view.WindowInsetsAnimationCompat
import androidx.core.view.WindowInsetsCompat
import androidx.core.view.updateLayoutParams

import com.xwray.groupie.GroupieAdapter
import com.xwray.groupie.Section

import dev.chrisbanes.insetter.applyInsetter

import moe.galraria.aluminium.R
import moe.galraria.aluminium.databinding.DialogFilterPickerBinding
import moe.galraria.aluminium.extensions.dp
import moe.galraria.aluminium.features.settings.core.deco.buildConcatAdapter

class FilterPickerDialog(context: Context) : Dialog(context, R.style.FilterPickerDialogTheme) {
    /**
     * Inflated at construction, so binding and section can be used before show() triggers
     * onCreate.
     */
    val binding = DialogFilterPickerBinding.inflate(layoutInflater)
    val section: Section = Section().apply {
        setPlaceholder(FilterNothingFoundItem())
    }

    init {
        setContentView(binding.root)
        window?.apply {
            // Turning off decor fitting makes the window pass raw insets to the listeners below,
            // which handle them themselves.
            WindowCompat.setDecorFitsSystemWindows(this, false)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding.root.applyInsetter {
            type(statusBars = true) { padding(top = true) }
        }

        fun View.setBottomMargin(input: Int) {
            updateLayoutParams<MarginLayoutParams> { bottomMargin = input }
        }


        // while the IME animates, the callback below positions the card instead of the insets listener
        var animating = false
        // DISPATCH_MODE_STOP stops the animation callback from being passed on to the card's
        // children.
        ViewCompat.setWindowInsetsAnimationCallback(binding.contentHolder, object : WindowInsetsAnimationCompat.Callback(
                WindowInsetsAnimationCompat.Callback.DISPATCH_MODE_STOP
        ) {
            override fun onPrepare(animation: WindowInsetsAnimationCompat) {
                animating = true
            }

            override fun onEnd(animation: WindowInsetsAnimationCompat) {
                animating = false
            }

            override fun onProgress(
                    insets: WindowInsetsCompat,
                    runningAnimations: MutableList<WindowInsetsAnimationCompat>
            ): WindowInsetsCompat {
                val ime = insets.getInsets(WindowInsetsCompat.Type.ime())
                val navBar = insets.getInsets(WindowInsetsCompat.Type.navigationBars())
                // Example: an IME bottom of 800px and a nav bar of 48px give a margin of 800px
                // plus 16dp. With the keyboard hidden, the margin is 48px plus 16dp.
                binding.contentHolder.setBottomMargin(navBar.bottom.coerceAtLeast(ime.bottom) + 16.dp.toInt())

                return insets
            }
        })

        ViewCompat.setOnApplyWindowInsetsListener(binding.contentHolder) { v, insets ->
            if (!animating) {
                val ime = insets.getInsets(WindowInsetsCompat.Type.ime())
                val navBar = insets.getInsets(WindowInsetsCompat.Type.navigationBars())
                binding.contentHolder.updateLayoutParams<MarginLayoutParams> { bottomMargin = navBar.bottom.coerceAtLeast(ime.bottom) + 16.dp.toInt() }
            }
            insets
        }

        // Tapping the area outside the card closes the dialog.
        binding.touchOutside.setOnClickListener { dismiss() }
        binding.recyclerView.apply {
            adapter = buildConcatAdapter {
                adapters.add(GroupieAdapter().apply { add(section) })
            }
            itemAnimator = null
        }
    }
}
