/*
 * Runs one of many small actions chosen by an integer kind, each acting on a single target object
 * given at construction. The instance is a no-argument function, so it can be passed wherever a
 * `() -> Any?` is expected and run later. Each branch casts the target to the type that kind
 * expects, so a caller must pair kind and target correctly or the cast throws ClassCastException.
 * Branches return whatever their action yields (an object, a number, a pair) or Unit when the
 * action has no result. Any kind above 28 falls to the last branch, which needs an Iterable.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.handlers

import android.util.DisplayMetrics
import android.util.Log
import android.view.ViewConfiguration
import android.widget.EditText
import android.widget.ImageView
import android.widget.Toast
import androidx.room.BaseRoomConnectionManager
import androidx.room.InvalidationTracker
import androidx.room.SharedSQLiteStatement
import app.actions.ClickAction
import app.forum.thread.CommentAction
import app.listeners2.PostActionRunnable
import app.work.DatabaseTask
import java.util.concurrent.Callable
import kotlinx.coroutines.flow.MutableStateFlow
import moe.galraria.aluminium.R
import moe.galraria.aluminium.ToggleFavoriteMutation
import moe.galraria.aluminium.core.presentation.ContextDialogFragment
import moe.galraria.aluminium.core.presentation.dialogs.MediaPreviewFragment
import moe.galraria.aluminium.dev.IntentBlueprint
import moe.galraria.aluminium.dev.convenience.showAnchoredSnackbar
import moe.galraria.aluminium.dev.getScreenLocation
import moe.galraria.aluminium.features.entryeditor.presentation.EntryEditor3Activity
import moe.galraria.aluminium.features.entryeditor.presentation.SnackbarMessage
import moe.galraria.aluminium.features.forum.ui.browser.ForumSearchFragment
import moe.galraria.aluminium.features.settings.core.createDecorator
import moe.galraria.aluminium.featuresexp.advancedscoreseditor.presentation.AdvancedScoresEditorActivity
import moe.galraria.aluminium.featuresexp.advancedscoreseditor.presentation.SettingsAdvancedScoresActivity
import moe.galraria.aluminium.featuresexp.grideditor.GridEditorActivity
import moe.galraria.aluminium.featuresexp.grideditor.GridEditorTouchCallback
import moe.galraria.aluminium.featuresexp.grideditor.move.SelectMediaSheet
import moe.galraria.aluminium.featuresexp.listeditor.ListEditorActivity
import moe.galraria.aluminium.featuresexp.media.details.social.MediaSocialViewModel
import moe.galraria.aluminium.featuresexp.media.details.stats.MediaStatsViewModel
import moe.galraria.aluminium.ui.common.Aniloupe
import moe.galraria.aluminium.ui.common.recycler.BackgroundOnLiftListener
import moe.galraria.aluminium.ui.common.sheetsnew.NestedScrollViewSheetFragment
import moe.galraria.aluminium.ui.common.sheetsnew.RecyclerViewSheetFragment
import moe.galraria.aluminium.ui.common.sheetsnew.SheetFragment
import moe.galraria.convenience.resolveColor

/**
 * Both values are fixed at construction, so each invoke() repeats the same action on the same
 * target.
 */
class ActionDispatcher(val kind: Int, val target: Any?) : () -> Any? {
  @Suppress("UNCHECKED_CAST")
  override fun invoke(): Any? {
    when (kind) {
      0 -> return with(target as SettingsAdvancedScoresActivity) {
            startActivity(
                IntentBlueprint<AdvancedScoresEditorActivity>(AdvancedScoresEditorActivity::class.java, null).buildIntent(this))
          }
      1 -> return (target as ToggleFavoriteMutation)
      2 -> {
        (target as ContextDialogFragment).onDialogShown()
        return Unit
      }
      3 -> {
        // The image view is held through a reference that can be cleared, in which case this
        // returns 0 as the slop.
        val v = (target as Aniloupe).imageViewRef.get() as ImageView? ?: return 0
        return ViewConfiguration.get(v.context).scaledTouchSlop
      }
      4 -> return with(target as MediaPreviewFragment) {
            dismiss()
            Unit
          }
      5 -> {
        (target as CommentAction).invoke()
        return Unit
      }
      6 -> {
        (target as CommentAction).invoke()
        return Unit
      }
      7 -> {
        (target as PostActionRunnable).invoke()
        return Unit
      }
      8 -> {
        (target as PostActionRunnable).invoke()
        return Unit
      }
      9 -> {
        (target as ClickAction).invoke()
        return Unit
      }
      // Flips the flag atomically: it rereads the value and retries until compareAndSet succeeds,
      // so concurrent toggles are not lost. The block ends in a loop, so it yields Unit.
      10 -> return with(target as MutableStateFlow<Boolean>) {
        do {
          val current = value
        } while (!compareAndSet(current, !current))
      }
      // Builds a listener that gives the sheet header a low surface colour and a high one from the
      // theme; kind 12 does the same for the recycler-view sheet.
      11 -> return with(target as NestedScrollViewSheetFragment) {
        val onLiftListener =
            BackgroundOnLiftListener(
                viewController.header,
                requireContext().resolveColor(R.attr.colorSurfaceContainerLow),
                requireContext().resolveColor(R.attr.colorSurfaceContainerHigh))

        return@with onLiftListener
      }
      12 -> return with(target as RecyclerViewSheetFragment) {
        val onLiftListener =
            BackgroundOnLiftListener(
                viewController.header,
                requireContext().resolveColor(R.attr.colorSurfaceContainerLow),
                requireContext().resolveColor(R.attr.colorSurfaceContainerHigh))

        return@with onLiftListener
      }
      // show() returns Unit, so that is what this kind returns.
      13 -> return Toast.makeText((target as SheetFragment).requireContext(), "Click!", Toast.LENGTH_SHORT).show()
      14 -> return GridEditorTouchCallback((target as GridEditorActivity))
      15 -> return (target as SelectMediaSheet).requireContext().createDecorator()
      16 ->
          return with(target as String) {
            // Splits a path into the file name without its extension and the extension with its
            // dot. With no '/', lastIndexOf gives -1, so the name starts at index 0. For example
            // "a/b/photo.tar.gz" gives ("photo.tar", ".gz"); "notes" has no dot and gives
            // ("notes", "").
            val (name, suffix) =
                substring(startIndex = lastIndexOf('/') + 1).let {
                  val index = it.lastIndexOf('.')
                  if (index < 0) Pair(it, "") else Pair(it.substring(0, index), it.substring(startIndex = index))
                }
            return@with Pair(name, suffix)
          }
      17 ->
          return with(target as ListEditorActivity) {
            unlockUi()
            showAnchoredSnackbar(binding.root, "Couldn't delete custom list")
            Unit
          }
      18 ->
          return (target as MediaSocialViewModel).savedStateHandle.get<Int>("MediaID") ?: -1
      19 -> {
        val activity = target as EntryEditor3Activity
        // Returns the screen height and a Y position in screen pixels: the focused view's top, or
        // -1 replaced by 0 when nothing has focus. For an EditText the top of the cursor's line
        // inside it is added.
        val (height, y) =
            activity.run {
              val metrics = DisplayMetrics()
              windowManager.defaultDisplay.getMetrics(metrics)

              val screenHeight = metrics.heightPixels

              window.currentFocus.let { currentFocus ->
                val viewLocation = currentFocus?.getScreenLocation()
                val viewY = viewLocation?.y

                val editText = window.currentFocus as? EditText
                if (editText == null) {
                  Pair(screenHeight, viewY ?: 0)
                } else {
                  // Offset of the cursor line inside the focused field
                  val layout = editText.layout
                  val line = layout.getLineForOffset(editText.selectionStart)
                  // The ascent is negative, so baseline plus ascent is the top of the line. For
                  // example, a baseline of 40 and an ascent of -30 give 10.
                  val cursorY = layout.getLineBaseline(line) + layout.getLineAscent(line)
                  Log.d("", "viewY: $viewY | calc Y: $cursorY")
                  Pair(screenHeight, (viewY ?: 0) + cursorY)
                }
              }
            }

        return height to y
      }
      20 -> return with(target as SnackbarMessage) { shown = true }
      21 -> {
        val tracker = target as InvalidationTracker
        // False only when the database is in compatibility mode and not yet open internally; true
        // in every other case.
        return !(tracker.database.inCompatibilityMode() && !tracker.database.isOpenInternal)
      }
      22 -> return (target as Callable<*>).call()
      23 -> {
        (target as DatabaseTask).run()
        return Unit
      }
      // The statement's lazy creation; Room keeps that private, and acquire() is its public way
      // to the statement.
      24 -> return (target as SharedSQLiteStatement).acquire()
      25 -> {
        (target as ForumSearchFragment).viewModel.querySearch()
        return Unit
      }
      26 ->
          return (target as MediaStatsViewModel).savedStateHandle.get<Int>("MediaID") ?: -1
      // Opens a database in memory only, through the driver wrapper.
      27 -> return (target as BaseRoomConnectionManager.DriverWrapper).open(":memory:")
      // Kind 28 and the fallback both return an iterator, over an array or an Iterable.
      28 -> return (target as Array<*>).iterator()
      else -> return (target as Iterable<*>).iterator()
    }
  }
}
