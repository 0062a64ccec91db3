/*
 * Builds a bottom app bar of Markdown formatting buttons tied to one EditText. Clicking a button
 * reads the editor's current selection and passes it to a SyntaxApplier (bold, italic,
 * strikethrough, code, quote or heading), which edits the text in place. The buttons sit in a
 * horizontally scrolling row, and the bar is pinned to the bottom of a CoordinatorLayout and
 * raised above sibling views.
 */
package moe.galraria.aluminium.featuresexp.posteditor.common

import android.annotation.SuppressLint
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.HorizontalScrollView
import android.widget.LinearLayout
import androidx.coordinatorlayout.widget.CoordinatorLayout
import com.google.android.material.bottomappbar.BottomAppBar
import com.google.android.material.button.MaterialButton
import moe.galraria.aluminium.R
import moe.galraria.aluminium.dev.colorStateList
import moe.galraria.aluminium.dev.convenience.programmatic.addChildView
import moe.galraria.aluminium.extensions.Helper.dpToPx
import moe.galraria.convenience.resolveColor
import unnamed.dpToPx as dpToPixels

@SuppressLint("ViewConstructor")
class EditorToolbar(text: EditText, callback: () -> Unit): BottomAppBar(text.context, null) {
  private val editText = text
  companion object { const val NO_FLAGS = 0 }

  /**
   * Inflates the shared button layout without a parent, so the button takes its layout parameters
   * from the LinearLayout it is added to; the label also serves as the tooltip.
   */
  private fun createActionButton(action: FormatAction): MaterialButton = (LayoutInflater.from(context).inflate(R.layout.widget_editor_action_button, null, false) as MaterialButton).apply {
    setIconResource(action.icon)
    text = action.label
    tooltipText = action.label
    setOnClickListener { action.onClick.onClick(this) }
  }

  /**
   * Does nothing when the editor reports no selection, so an applier always receives non-negative
   * offsets.
   */
  fun applySyntax(applier: SyntaxApplier) {
    editText.createSelection?.let { applier.apply(editText, it) }
  }

  init {

    var linearLayout = LinearLayout(context)
    linearLayout.orientation = LinearLayout.HORIZONTAL
    linearLayout.gravity = Gravity.CENTER
    minimumHeight = 56.dpToPx.toInt()
    setBackgroundTint(colorStateList(context.resolveColor(R.attr.colorSurfaceContainerHigh)))
    setPadding(4.dpToPx.toInt(), 4.dpToPx.toInt(), 4.dpToPx.toInt(), 4.dpToPx.toInt())
    setContentInsetsAbsolute(0, 0)
    // The height -2 is ViewGroup.LayoutParams.WRAP_CONTENT, and the BOTTOM gravity only takes
    // effect when the parent is a CoordinatorLayout.
    setLayoutParams(CoordinatorLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, -2).apply {
      gravity = Gravity.BOTTOM
    })
    // The Z translation draws the bar above siblings that have lower elevation.
    this.translationZ = dpToPixels(100)
    this.fitsSystemWindows = true
    this.requestLayout()
    var horizontalScrollView = HorizontalScrollView(context)
    horizontalScrollView.isHorizontalScrollBarEnabled = false
    horizontalScrollView.clipToPadding = false
    // The scroll view wraps the row so buttons wider than the screen can be scrolled into view.
    horizontalScrollView.addChildView(linearLayout)
    this.addChildView(horizontalScrollView)
    linearLayout.addView(createActionButton(FormatAction(R.drawable.ic_format_bold_24, "Bold") {
      applySyntax(BoldApplier)
    }))
    linearLayout.addView(createActionButton(FormatAction(R.drawable.ic_format_italic_24, "Italic") {
      applySyntax(ItalicApplier)
    }))
    linearLayout.addView(createActionButton(FormatAction(R.drawable.ic_format_strikethrough_24, "Strikethrough") {
      applySyntax(StrikethroughApplier)
    }))
    linearLayout.addView(createActionButton(FormatAction(R.drawable.ic_format_code_24, "Code") {
      applySyntax(CodeApplier)
    }))
    linearLayout.addView(createActionButton(FormatAction(R.drawable.ic_format_quote_24, "Quote") {
      applySyntax(QuoteApplier)
    }))
    linearLayout.addView(createActionButton(FormatAction(R.drawable.ic_format_heading_24, "Heading") {
      applySyntax(HeadingApplier)
    }))
  }

  /**
   * Pairs an icon resource and a label with the handler that the button's click listener forwards
   * to.
   */
  internal data class FormatAction(
    val icon: Int,
    val label: String,
    val onClick: View.OnClickListener
  )

  /**
   * Offsets into the editor text; start equal to end means a bare cursor with nothing selected.
   */
  data class TextSelection(val start: Int, val end: Int)
  /**
   * Returns null when either selection index is negative, which is how an EditText reports that it
   * has no selection.
   */
  private val EditText.createSelection: TextSelection?
    get() = selectionStart.takeIf { it >= 0 && selectionEnd >= 0 }?.let { TextSelection(it, selectionEnd) }
}
