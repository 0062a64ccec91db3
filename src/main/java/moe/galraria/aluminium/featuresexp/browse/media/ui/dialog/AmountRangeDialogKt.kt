/*
 * Shows a numeric dialog laid out as a horizontal row: when minValue is given, a rounded label
 * holding that number and a "-" separator come before the input field, giving a "min - value"
 * look. The field is prefilled and fully selected from initialValue, takes focus and raises the
 * keyboard after 300 ms, and clamps typed numbers to at least 1 and at most maxValue. The field is
 * stored in mEditText while the row is built, and the dialog is built afterwards and kept in
 * dialog. This lets the Done action and the positive button both reach them and report the parsed
 * amount, or 0, to onConfirm.
 */
package moe.galraria.aluminium.featuresexp.browse.media.ui.dialog

import android.content.Context
import android.text.Editable
import android.text.InputType
import android.text.TextWatcher
import android.view.Gravity
import android.view.ViewGroup.LayoutParams.MATCH_PARENT
import android.view.ViewGroup.LayoutParams.WRAP_CONTENT
import android.view.inputmethod.EditorInfo
import android.view.inputmethod.InputMethodManager
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.TextView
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
import moe.galraria.aluminium.utils.res.resolveAttributeResourceId
import unnamed.setPaddings

/*
    Dialog to prompt user to set a specific amount
 */
fun Context.showAmountRangeDialog(
    title: String?,
    initialValue: Int? = null,
    hint: String? = null,
    suffix: String?,
    minValue: Int? = null,
    maxValue: Int?,
    onConfirm: (Int) -> Unit,
) {
    // Nullable rather than lateinit, so the Done handler dismisses through a safe call; it stays
    // null only until show returns.
    var dialog: AlertDialog? = null
    lateinit var mEditText: TextField
    val rootLayout = LinearLayout(this).also { root ->
        root.setPaddings(Helper.dpToPx(16), Helper.dpToPx(20), Helper.dpToPx(16))
        // Children are added left to right in the order they are created below: min label,
        // separator, then the field.
        root.orientation = LinearLayout.HORIZONTAL
        root.gravity = Gravity.CENTER

        // The min label only displays minValue as text. It takes the surface-container tint, which
        // sets it apart from the surface-tinted field.
        if (minValue != null) {
            val minAmount =
                TextView(root.context).also { minAmountTextView ->
                    minAmountTextView.layoutParams = LinearLayout.LayoutParams(
                        WRAP_CONTENT,
                        MATCH_PARENT
                    )
                    minAmountTextView.setPaddings(
                        left = Helper.dpToPx(16),
                        right = Helper.dpToPx(16)
                    )
                    minAmountTextView.text = "$minValue"
                    val containerRoundedShapeModel = ShapeAppearanceModel.Builder()
                        .setAllCornerSizes(Helper.dpToPx(8)).build()
                    val containerRoundedShapeDrawable =
                        MaterialShapeDrawable(containerRoundedShapeModel).also {
                            it.setTint(resolveColor(Token.color.surfaceContainer))
                        }
                    minAmountTextView.background = containerRoundedShapeDrawable
                    minAmountTextView.gravity = Gravity.CENTER
                    minAmountTextView.setTextAppearance(
                        resolveAttributeResourceId(
                            Token.typography.amountLarge
                        )
                    )
                    // Weight 400 and optical size 32, the same variation settings the separator
                    // and the field use.
                    minAmountTextView.setFontVariationSettings("'wght' 400, 'opsz' 32")
                }

            root.addChildView(minAmount)
        }

        // Uses the same condition as the label above, so the label and the separator are always
        // added together or not at all.
        if (minValue != null) {
            val minMaxSeparator = TextView(root.context).also { minMaxSeparatorTextView ->
                minMaxSeparatorTextView.layoutParams = LinearLayout.LayoutParams(
                    WRAP_CONTENT,
                    WRAP_CONTENT
                ).also {
                    it.leftMargin = Helper.dpToPx(12).toInt()
                    it.rightMargin = Helper.dpToPx(12).toInt()
                }
                minMaxSeparatorTextView.text = "-"
                minMaxSeparatorTextView.setTextAppearance(
                    resolveAttributeResourceId(
                        Token.typography.amountLarge
                    )
                )
                minMaxSeparatorTextView.setFontVariationSettings("'wght' 400, 'opsz' 32")
            }

            root.addChildView(minMaxSeparator)
        }

        // Text size and font come from the amountLarge typography token plus font variations,
        // matching the min label, rather than a fixed size.
        val editText = TextField(root.context).also { editText ->
            editText.layoutParams = FrameLayout.LayoutParams(-1, Helper.dpToPx(56).toInt())
            editText.setPaddings(left = Helper.dpToPx(16), right = Helper.dpToPx(16))
            editText.hint = hint
            editText.setSuffixText(suffix)
            editText.setSuffixSpacer(null)
            editText.setSuffixTextColor(with(Helper) { resolveColor(Token.color.onSurface).withAlpha(0.54f) })
            editText.inputType = InputType.TYPE_CLASS_NUMBER
            editText.imeOptions = EditorInfo.IME_ACTION_DONE
            editText.setTextAppearance(resolveAttributeResourceId(Token.typography.amountLarge))
            editText.setFontVariationSettings("'wght' 400, 'opsz' 32")

            val amountRoundedShapeModel = ShapeAppearanceModel.Builder()
                .setAllCornerSizes(Helper.dpToPx(8)).build()

            val amountRoundedShapeDrawable = MaterialShapeDrawable(amountRoundedShapeModel).also {
                it.setTint(resolveColor(Token.color.surface))
            }

            // Done reports the parsed text, or 0 when it is empty or not a number, and then closes
            // the dialog itself.
            editText.setOnEditorAction(EditorInfo.IME_ACTION_DONE) {
                onConfirm(editText.text.toString().toIntOrNull() ?: 0)
                dialog?.dismiss()
            }

            editText.background = amountRoundedShapeDrawable
            editText.requestFocus()
            // Prefilled text is fully selected so typing replaces it; initialValue 120 gives "120"
            // selected from 0 to 3.
            if (initialValue != null) {
                val value = initialValue
                editText.setText(value.toString())
                editText.setSelection(0, value.toString().length)
            }

            editText.refresh()
            // Show the keyboard once the dialog has had time to appear
            editText.postDelayed(object : Runnable {
                override fun run() {
                    val imm = ContextCompat.getSystemService(this@showAmountRangeDialog, InputMethodManager::class.java)
                    imm?.showSoftInput(editText, InputMethodManager.SHOW_IMPLICIT)
                }
            }, 300)
        }

        // Stored for the positive button, which is built after this block and has no other
        // reference to the field.
        mEditText = editText

        // Keep the entered value between 1 and the maximum
        editText.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
            }

            // Empty or non-numeric text maps to 1 and is left unchanged, while a value below 1 is
            // rewritten to "1". The rewrite fires this watcher again with an in-range value, so it
            // stops after one extra pass.
            override fun afterTextChanged(s: Editable) {
                val inputText = editText.text?.toString() ?: ""
                val value = inputText.toIntOrNull() ?: 1
                if (value < 1) {
                    editText.setText("1")
                }

                // Read before the max clamp replaces the text, so the cursor can be put back near
                // where it was. With maxValue 50 and "512" typed, the cursor at 3 is cut to 2, the
                // end of "50".
                val selectionStart = editText.selectionStart

                if (maxValue != null && value > maxValue) {
                    editText.setText(maxValue.toString())
                    editText.setSelection(selectionStart.coerceAtMost(maxValue.toString().length))
                }
            }
        })

        root.addChildView(editText)
    }

    dialog = MaterialAlertDialogBuilder(this).apply {
        setTitle(title)
        // The button closes the dialog on its own after calling onConfirm; an empty field reports
        // 0.
        setPositiveButton(R.string.Generic_label_DoneAction) { _, _ ->
            onConfirm(
                mEditText.text.toString().toIntOrNull() ?: 0
            )
        }

        setNegativeButton(null, null)
        setView(rootLayout)
    }.show()

}
