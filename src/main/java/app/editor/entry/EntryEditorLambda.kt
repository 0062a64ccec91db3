/*
 * A one-argument function object whose action number selects a piece of entry-editor work. Actions
 * 0 and 1 show input containers and attach text watchers, keyboard-done handling and stepper
 * listeners. Actions 2 and 3 store a picked FullDate, 4 reacts to a back request, and any other
 * action parses the repeat count from text. It always returns Unit, whatever the input.
 */
package app.editor.entry

import android.os.Build
import android.text.Editable
import android.view.WindowInsets
import androidx.core.view.isVisible
import moe.galraria.aluminium.core.domain.FullDate
import moe.galraria.aluminium.core.ui.util.Keyboard
import moe.galraria.aluminium.extensions.hideKeyboardOnDone
import moe.galraria.aluminium.features.entryeditor.presentation.ChapterCountTextWatcher
import moe.galraria.aluminium.features.entryeditor.presentation.EntryEditor3Activity
import moe.galraria.aluminium.features.entryeditor.presentation.EpisodeCountTextWatcher
import moe.galraria.aluminium.features.entryeditor.presentation.VolumeCountTextWatcher

class EntryEditorLambda(
    val activity: EntryEditor3Activity,
    val action: Int,
) : Function1<Any?, Any?> {
    override fun invoke(input: Any?): Any? {
        with(activity) {
            when (action) {
                0 -> {
                    binding.run {
                        footerContainer.isVisible = true

                        scoreInput.run {
                            hideKeyboardOnDone(this@with)
                            addTextChangedListener(EpisodeCountTextWatcher(this@with, this))
                        }
                        // Score listener action 3 sends stepper values to setEntryProgress.
                        stepperEpisodes.onIncrementedListener = EntryEditorScoreListener(this@with, 3)
                    }
                }
                1 -> {
                    binding.run {
                        leftContainer.isVisible = true
                        containerStart.isVisible = true
                        titleInput.run {
                            hideKeyboardOnDone(this@with)
                            addTextChangedListener(ChapterCountTextWatcher(this@with, this))
                        }
                        // Action 1 also goes to setEntryProgress, the same call that action 3
                        // makes in the other layout.
                        stepperChapters.onIncrementedListener = EntryEditorScoreListener(this@with, 1)
                        dateInput.run {
                            hideKeyboardOnDone(this@with)
                            addTextChangedListener(VolumeCountTextWatcher(this@with, this))
                        }
                        // Action 2 sends stepper values to setProgressVolumes.
                        ratingStepper.onIncrementedListener = EntryEditorScoreListener(this@with, 2)
                    }
                }
                2 -> {
                    // The input must be a non-null FullDate; a null input or any other type fails
                    // the cast.
                    with(viewModel) { userEntry = userEntry.copy(completedAt = input as FullDate) }
                }
                3 -> {
                    with(viewModel) { userEntry = userEntry.copy(startedAt = input as FullDate) }
                }
                4 -> {
                    // Below Android 13 the keyboard check is skipped and the discard dialog is
                    // shown straight away.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                        // Close the keyboard first if it is open, otherwise leave
                        if (activity.window.decorView.rootWindowInsets.isVisible(WindowInsets.Type.ime())) {
                            Keyboard.hide(this)
                        } else {
                            showDiscardDialog()
                        }
                    } else {
                        showDiscardDialog()
                    }
                }
                else -> {
                    // A null Editable turns into the text "null", which does not parse, so it
                    // falls back to 0. For example "12" gives 12, and "abc" gives 0.
                    viewModel.setRepeats(input.let { it as Editable? }.toString().toIntOrNull() ?: 0)
                }
            }
        }
        // Unit is returned so the class fits Function1<Any?, Any?>.
        return Unit
    }
}
