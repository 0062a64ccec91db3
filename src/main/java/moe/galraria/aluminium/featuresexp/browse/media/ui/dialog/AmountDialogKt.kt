/*
 * Builds and shows a one-field numeric dialog from a FilterNumericGroup, whose label, suffix and
 * maxValue set the hint, the trailing suffix and the upper clamp. The field is built inside the
 * root layout first and stored in mEditText. The dialog is built afterwards and assigned to
 * dialog. The IME Done handler and the positive button read these two only after the user acts, so
 * both are set by then. Both paths parse the text and pass 0 to onConfirm when it is empty or not
 * a number.
 */
package moe.galraria.aluminium.featuresexp.browse.media.ui.dialog

import android.content.Context
import android.text.Editable
import android.text.InputType
import android.text.TextWatcher
import android.view.inputmethod.EditorInfo
import android.view.inputmethod.InputMethodManager
import android.widget.FrameLayout
import androidx.appcompat.app.AlertDialog
import androidx.core.content.ContextCompat
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.google.android.material.shape.MaterialShapeDrawable
import com.google.android.material.shape.ShapeAppearanceModel
import convenience.resources.Token
import convenience.resources.resolveColor
import moe.galraria.aluminium.R
import moe.galraria.aluminium.core.ui.view.TextField
import moe.galraria.aluminium.dev.convenience.programmatic.addChildView
import moe.galraria.aluminium.extensions.Helper
import moe.galraria.aluminium.extensions.setOnEditorAction
import moe.galraria.aluminium.featuresexp.browse.picker.data.FilterNumericGroup
import unnamed.setPaddings

/**
 * Shows one amount field labelled with numericGroup's label and suffix and capped at its maxValue;
 * Done and the positive button both call onConfirm with the entered amount.
 */
fun Context.showAmountDialog(
    initialValue: Int?,
    numericGroup: FilterNumericGroup,
    onConfirm: (Int) -> Unit,
) {
    val hint = numericGroup.label.toString()
    val suffix = numericGroup.suffix()
    val maxValue = numericGroup.maxValue()
    // Both the Done action and the positive button go through this wrapper, so they hand onConfirm
    // the same parsed value.
    val confirmAmount: (Int) -> Unit = {
        onConfirm(it)
    }
    // Declared lateinit because the field's Done handler is created before the dialog exists; it
    // is assigned only when show returns at the end of the function.
    lateinit var dialog: AlertDialog
    lateinit var mEditText: TextField
    val rootLayout = FrameLayout(this).also { root ->
        root.setPaddings(
            Helper.dpToPx(16),
            Helper.dpToPx(20),
            Helper.dpToPx(16)
        )
        TextField(root.context).also { editText ->
            editText.layoutParams = FrameLayout.LayoutParams(-1, Helper.dpToPx(56).toInt())
            editText.setPaddings(left = Helper.dpToPx(16), right = Helper.dpToPx(16))
            editText.hint = hint
            editText.setSuffixText(suffix)
            editText.setSuffixSpacer(null)
            editText.setSuffixTextColor(with(Helper) { resolveColor(Token.color.onSurface).withAlpha(0.54f) })
            editText.inputType = InputType.TYPE_CLASS_NUMBER
            editText.imeOptions = EditorInfo.IME_ACTION_DONE
            editText.textSize = 22f
            editText.typeface = editText.resources.getFont(R.font.font_inter_opsz32);

            val amountRoundedShapeModel = ShapeAppearanceModel.Builder()
                .setAllCornerSizes(Helper.dpToPx(8)).build()

            val amountRoundedShapeDrawable = MaterialShapeDrawable(amountRoundedShapeModel).also {
                it.setTint(resolveColor(Token.color.surface))
            }

            // Done confirms and then dismisses explicitly, since the IME action does not pass
            // through the dialog's buttons.
            editText.setOnEditorAction(EditorInfo.IME_ACTION_DONE) {
                confirmAmount(editText.text.toString().toIntOrNull() ?: 0)
                dialog.dismiss()
            }

            editText.background = amountRoundedShapeDrawable
            editText.requestFocus()
            // Selecting the whole prefilled text lets the first keystroke replace it; for
            // initialValue 25 the text is "25" and the selection spans 0 to 2.
            if (initialValue != null) {
                val value = initialValue
                editText.setText(value.toString())
                editText.setSelection(0, value.toString().length)
            }

            editText.refresh()
            // Show the keyboard once the dialog has had time to appear
            editText.postDelayed(object : Runnable {
                override fun run() {
                    val imm = ContextCompat.getSystemService(this@showAmountDialog, InputMethodManager::class.java)
                    // getSystemService can return null, in which case the keyboard request is
                    // skipped rather than failing.
                    imm?.showSoftInput(editText, InputMethodManager.SHOW_IMPLICIT)
                }
            }, 300)

            mEditText = editText

            // Keep the entered value between 1 and the maximum
            editText.addTextChangedListener(object : TextWatcher {
                override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {
                }

                override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
                }

                // Empty or non-numeric text maps to 1 and is left as is. "0" is replaced by "1",
                // and with maxValue 99 typing "150" becomes "99". Each setText fires this watcher
                // again, but the new text is then in range, so the second pass changes nothing.
                override fun afterTextChanged(s: Editable) {
                    val inputText = editText.text?.toString() ?: ""
                    val value = inputText.toIntOrNull() ?: 1
                    if (value < 1) {
                        editText.setText("1")
                    }

                    if (maxValue != null && value > maxValue) {
                        editText.setText(maxValue.toString())
                    }
                }
            })

            root.addChildView(editText)
        }
    }

    dialog = MaterialAlertDialogBuilder(this).apply {
        setTitle("Enter amount")
        // An AlertDialog button dismisses the dialog on its own after this runs, so no dismiss
        // call is needed here; an empty field confirms 0.
        setPositiveButton(R.string.Generic_label_DoneAction) { _, _ ->
            confirmAmount(mEditText.text.toString().toIntOrNull() ?: 0)
        }

        setNegativeButton(null, null)
        setView(rootLayout)
    }.show()
}
