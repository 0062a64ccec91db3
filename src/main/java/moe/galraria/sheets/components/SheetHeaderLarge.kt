/*
 * Builds a large sheet header by inflating the header_large layout and binding it. The title is
 * always set. The subtitle button is shown and wired to onClick only when a subtitle is given.
 * root exposes the inflated FrameLayout so callers can attach it.
 */
package moe.galraria.sheets.components

import android.content.Context
import android.view.LayoutInflater
import android.widget.FrameLayout
import androidx.core.view.isVisible
import moe.galraria.aluminium.R
import moe.galraria.sheets.databinding.HeaderLargeBinding

class SheetHeaderLarge(
    context: Context,
    title: String,
    subtitle: String? = null,
    val onClick: () -> Unit = {},
) {

    private val binding: HeaderLargeBinding

    val root: FrameLayout get() = binding.root

    init {
        // The view is inflated with no parent and is not attached, so it stays detached until a
        // caller adds root to a container.
        val view = LayoutInflater.from(context).inflate(R.layout.header_large, null, false)
        binding = HeaderLargeBinding.bind(view)

        binding.textTitle.text = title
        // With a null subtitle, the button keeps whatever visibility and state the layout
        // declares.
        if (subtitle != null) {
            binding.button.apply {
                isVisible = true
                text = subtitle
                setOnClickListener { onClick() }
                // The button is left enabled, so the click listener set above fires when the
                // subtitle is tapped.
                isEnabled = true
            }
        }
    }
}
