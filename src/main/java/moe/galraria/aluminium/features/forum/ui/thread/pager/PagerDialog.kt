/*
 * Shows a page picker for a forum thread: first-page and last-page rows, a grid of page numbers,
 * and a field for typing a page that moves to stay above the keyboard. Every way of choosing a
 * page (row tap, grid tap, end icon, IME Go) ends in selectPage, which calls activity.toPage and
 * then dismisses. PagerDialogTextWatcher caps the typed number at lastPage. When the IME height
 * changes while inputVisible is set, showPageInputField runs an AutoTransition whose
 * PagerDialogTransitionListener then animates the field through PagerDialogAnimatorUpdateListener.
 */
package moe.galraria.aluminium.features.forum.ui.thread.pager

import android.app.Dialog
import android.content.res.ColorStateList
import android.graphics.Color
import android.os.Build
import android.os.Build.VERSION.SDK_INT
import android.util.DisplayMetrics
import android.view.inputmethod.EditorInfo
import android.window.OnBackInvokedDispatcher
import androidx.core.view.ViewCompat
import androidx.core.view.WindowCompat
import androidx.core.view.WindowInsetsCompat
import androidx.core.view.isVisible
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.transition.AutoTransition
import androidx.transition.TransitionManager
import kotlin.jvm.internal.Ref
import kotlin.math.roundToInt
import moe.galraria.aluminium.R
import moe.galraria.aluminium.databinding.DialogPagerBinding
import moe.galraria.aluminium.dev.InsetsUtility
import moe.galraria.aluminium.extensions.dp
import moe.galraria.aluminium.extensions.setOnEditorAction
import moe.galraria.aluminium.extensions.Helper.withAlpha
import moe.galraria.aluminium.features.forum.ui.thread.ForumThreadActivity
import moe.galraria.convenience.TonalColor
import moe.galraria.convenience.tonalColor

class PagerDialog(
  val activity: ForumThreadActivity,
  val lastPage: Int,
  currentPage: Int,
) : Dialog(activity, R.style.PagerDialogTheme) {
  /**
   * Inflated with no parent and kept public so the listener classes can reach textInputLayout and
   * textField.
   */
  val binding = activity.layoutInflater.inflate(
    R.layout.dialog_pager,
    null,
    false
  ).let(DialogPagerBinding::bind)

  companion object {
    const val NONE = 0
  }

  /**
   * Only the type-in row's click sets this to true, and the insets listener reads it before it
   * runs the field transition.
   */
  var inputVisible = false

  init {
    setContentView(binding.root)

    val displayMetrics = DisplayMetrics()
    window?.windowManager?.defaultDisplay?.getMetrics(displayMetrics)
    // Display height in pixels. It is used here to place the field and is passed on to the
    // transition listener.
    val height = displayMetrics.heightPixels

    InsetsUtility.run {
      // Starting bottom margin; for example, a height of 2400 gives (2400 - 56) / 2 = 1172.
      binding.textInputLayout.setMargins(bottom = (height - 56).div(2))

      binding.root.run {
        applyAndSyncWithIme(this, endOffset = 16.dp.roundToInt().toFloat())

        // Holds the last IME bottom inset it saw, starting at 0, so the transition runs only when
        // that height actually changes.
        val imeLock = Ref.IntRef()

        // Re-run the input field transition whenever the IME height changes
        ViewCompat.setOnApplyWindowInsetsListener(this) { _, insets ->
          val imeBottom = insets.getInsets(WindowInsetsCompat.Type.ime()).bottom
          if (imeBottom != imeLock.element) {
            imeLock.element = imeBottom
            if (inputVisible) showPageInputField(imeBottom, height)
          }
          // Insets are returned unchanged so other inset handling still sees them.
          insets
        }
      }

      binding.touchOutside.setOnClickListener { dismiss() }

      window?.setDimAmount(0.24f)

      // The current page's row is marked with the primary color and a heavier font weight.
      if (currentPage == 1) {
        binding.rowFirstPageText.run {
          setTextColor(this@PagerDialog.context.tonalColor(TonalColor.primary))
          setFontVariationSettings("'wght' 700, 'opsz' 16")
        }
      }
      binding.rowFirstPage.setOnClickListener { selectPage(1) }
      if (currentPage == lastPage) {
        binding.rowLastPageText.run {
          setTextColor(this@PagerDialog.context.tonalColor(TonalColor.primary))
          setFontVariationSettings("'wght' 700, 'opsz' 16")
        }
      }
      binding.rowLastPageText.text = context.getString(R.string.Forum_Pager_LastPage, lastPage)
      binding.rowLastPage.setOnClickListener { selectPage(lastPage) }


      binding.recyclerView.run {
        adapter = PageNumberAdapter(
          pageForLastRow = lastPage,
          jumpToPage = currentPage,
          jumpToPageListener = { page -> selectPage(page) }
        )
        // Page numbers above 999 have four digits, so the grid uses three columns instead of four.
        val columnCount = if (lastPage > 999) 3 else 4
        val manager: LinearLayoutManager = GridLayoutManager(context, columnCount)
        layoutManager = manager
        // Four-digit page numbers get fewer columns and extra padding
        if (lastPage > 999) setPadding(12.dp.toInt(), 8.dp.toInt(), 12.dp.toInt(), 8.dp.toInt())

        // On the last page the grid scrolls to position currentPage - 3; otherwise position
        // currentPage - 2 is placed 76dp from the top. For page 10 that is position 8.
        when (currentPage) {
          lastPage -> manager.scrollToPosition(currentPage - 3)
          else -> manager.scrollToPositionWithOffset(currentPage - 2, 76.dp.toInt())
        }
      }
      // The flag is set before focus and the IME request, so the insets change caused by the
      // keyboard appearing starts the field transition.
      binding.rowTypeInPage.setOnClickListener {
        inputVisible = true
        binding.textField.requestFocus()
        window?.let { WindowCompat.getInsetsController(it, binding.textField).show(WindowInsetsCompat.Type.ime()) }
      }

      binding.textInputLayout.run {
        placeholderText = this@PagerDialog.context.getString(R.string.Forum_Pager_hint_BetweenRange, lastPage)
        placeholderTextColor = this@PagerDialog.context.tonalColor(TonalColor.onSurface)
          .withAlpha(0.54f)
          .let { ColorStateList.valueOf(it) }
        setEndIconOnClickListener { submitTypedPage() }
      }
      binding.textField.run {
        addTextChangedListener(PagerDialogTextWatcher(dialog = this@PagerDialog))
        setOnEditorAction(EditorInfo.IME_ACTION_GO) { submitTypedPage() }
      }


      // If there is no window, the rest of the setup is skipped.
      val window = window ?: return@run
      window.navigationBarColor = Color.TRANSPARENT
      WindowCompat.setDecorFitsSystemWindows(window, false)
      // On API 34 and newer, back gestures go through BlurDialogBackAnimation on pagerLayout,
      // which ends by dismissing.
      if (SDK_INT >= Build.VERSION_CODES.UPSIDE_DOWN_CAKE) {
        window.onBackInvokedDispatcher.registerOnBackInvokedCallback(
          OnBackInvokedDispatcher.PRIORITY_DEFAULT,
          BlurDialogBackAnimation(binding.pagerLayout, window) {
            dismiss()
          }
        )
      }
    }
  }

  /**
   * The visibility change happens inside beginDelayedTransition, so it is animated, and the
   * listener reacts once the layout has settled.
   */
  private fun showPageInputField(imeInset: Int, screenHeight: Int) {
    TransitionManager.beginDelayedTransition(
      binding.root,
      AutoTransition().addListener(PagerDialogTransitionListener(imeInset, this, screenHeight))
    )
    binding.textInputLayout.isVisible = inputVisible
  }

  private fun submitTypedPage() {
    // Empty or non-integer text returns without navigating or dismissing.
    val page = binding.textField.text?.toString()?.toIntOrNull() ?: return
    selectPage(page)
  }

  private fun selectPage(page: Int) {
    activity.toPage(page)
    dismiss()
  }
}
