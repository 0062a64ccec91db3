/*
 * Shows text in a draggable bottom sheet, either rendered as Markdown by Markwon with tappable
 * links or as plain selectable text. newInstance stores the text, the format flag and an optional
 * title in the argument bundle under "Text", "Format" and "Title", and createHeader and
 * onViewCreated read them back. Both call requireArguments, so the fragment must be built through
 * newInstance or given a bundle with the same keys.
 */
package moe.galraria.aluminium.featuresexp.posteditor

import android.os.Bundle
import android.view.View
import android.widget.FrameLayout
import io.noties.markwon.Markwon
import me.saket.bettermovementmethod.BetterLinkMovementMethod
import moe.galraria.aluminium.R
import moe.galraria.aluminium.databinding.FragmentPostPreviewBinding
import moe.galraria.aluminium.ui.common.sheetsnew.NestedScrollViewSheetFragment
import moe.galraria.sheets.components.SheetHeaderLarge

class PreviewPostFragment : NestedScrollViewSheetFragment() {
  lateinit var binding: FragmentPostPreviewBinding
  private val markwon: Markwon by lazy { Markwon.create(requireContext()) }
  override val isDraggable: Boolean = true

  /**
   * The header's Done action dismisses the sheet, and its button is enabled explicitly after the
   * header is built.
   */
  override fun createHeader(): FrameLayout {
    return SheetHeaderLarge(
      requireContext(),
      requireArguments().getString("Title") ?: "Preview",
      "Done",
      { dismiss() }
    ).root.apply { findViewById<View>(R.id.button).isEnabled = true }
  }

  override fun getTheme(): Int = R.style.ThemeOverlay_Aluminium_BottomSheetDialogEdgeless
  override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    super.onViewCreated(view, savedInstanceState)
    // The binding is inflated here and handed to the sheet's setContentView instead of being
    // returned from onCreateView.
    binding = FragmentPostPreviewBinding.inflate(layoutInflater).also { setContentView(it.root) }
    binding.text.setTextIsSelectable(true)
    // Format defaults to true when the key is absent, so plain text is shown only when
    // enableFormat was passed as false.
    if (requireArguments().getBoolean("Format", true)) {
      markwon.setMarkdown(binding.text, requireArguments().getString("Text") ?: "")
      binding.text.movementMethod = BetterLinkMovementMethod.getInstance()
    } else {
      binding.text.text = requireArguments().getString("Text") ?: ""
    }
  }

  companion object {
    fun newInstance(text: String, title: String? = null, enableFormat: Boolean = true): PreviewPostFragment {
      return PreviewPostFragment()
        .apply {
          arguments = Bundle().apply {
            putString("Text", text)
            putBoolean("Format", enableFormat)
            // A null title is left out of the bundle, so createHeader falls back to "Preview".
            if (title != null) putString("Title", title)
          }
        }
    }
  }
}
