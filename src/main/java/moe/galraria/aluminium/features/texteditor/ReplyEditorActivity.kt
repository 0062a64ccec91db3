/*
 * Hosts a markdown editor for writing or editing a reply, comment, message or status, with the
 * kind of text taken from the view model's reason. On creation it restores the draft from the
 * model and shows the referenced post, if any, in a bottom sheet that cross-fades between a
 * rendered markdown view and a plain preview. The title, post button label and hint are all chosen
 * from the reason. Each edit writes the text back to the model and re-runs validate, and send
 * either saves directly or first offers an action sheet. Back presses go through a callback that
 * asks before discarding changed text.
 */
package moe.galraria.aluminium.features.texteditor

import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.util.Log
import android.view.DragEvent
import android.view.View

import androidx.activity.OnBackPressedCallback
import androidx.activity.viewModels
import androidx.core.view.ViewCompat
import androidx.core.view.WindowCompat
import androidx.core.view.WindowInsetsCompat
import androidx.core.view.isInvisible
import androidx.core.view.isVisible

import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.card.MaterialCardView
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.google.android.material.shape.MaterialShapeDrawable
import com.google.android.material.shape.ShapeAppearanceModel

import dagger.hilt.android.AndroidEntryPoint

import dev.chrisbanes.insetter.applyInsetter

import io.noties.markwon.Markwon
import io.noties.markwon.editor.MarkwonEditor
import io.noties.markwon.editor.MarkwonEditorTextWatcher

import moe.galraria.aluminium.R
import moe.galraria.aluminium.core.presentation.BottomActionSheetBuilder
import moe.galraria.aluminium.core.presentation.menus.ActionAttr
import moe.galraria.aluminium.dev.convenience.Multiple
import java.util.EnumSet
import moe.galraria.aluminium.databinding.ActivityEditorBinding
import moe.galraria.aluminium.dev.IntentBlueprint
import moe.galraria.aluminium.dev.convenience.HasSnackbarAnchor
import moe.galraria.aluminium.dev.convenience.programmatic.addChildView
import moe.galraria.aluminium.extensions.Helper.dpToPx
import app.browse.args.ReplyEditorClickListener
import app.browse.args.LambdaDispatcher
import moe.galraria.aluminium.featuresexp.posteditor.common.EditorToolbar

/**
 * Snackbars shown through HasSnackbarAnchor are anchored to the editor toolbar that getAnchorView
 * returns.
 */
@AndroidEntryPoint
class ReplyEditorActivity : Hilt_ReplyEditorActivity(), HasSnackbarAnchor {

    /**
     * Assigned in onCreate before anything reads it; toolbar and bottomSheetBehavior both depend
     * on it, so neither may be used before inflation.
     */
    lateinit var binding: ActivityEditorBinding

    val model: ReplyEditorViewModel by viewModels()

    /**
     * A single Markwon instance serves both the live editor highlighting and the rendering of the
     * referenced body.
     */
    val markwon: Markwon by lazy {
        Markwon.create(this)
    }
    private val markwonEditor: MarkwonEditor by lazy {
        MarkwonEditor.builder(markwon)
            .build()
    }

    /**
     * Lazy because it needs binding.editor; the first access must come after binding is set, or
     * the lateinit read throws.
     */
    private val toolbar: EditorToolbar by lazy {
        EditorToolbar(binding.editor) { }
    }

    override fun getAnchorView(): View {
        return toolbar
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Draws edge to edge, so the navigation bar inset is applied by hand to the sheet peek
        // height and to the toolbar padding.
        WindowCompat.setDecorFitsSystemWindows(window, false)
        super.onCreate(savedInstanceState)

        // The space kept clear at the bottom is 104 dp plus 56 dp, 160 dp in total; each term is
        // converted and truncated to Int before the two are added.
        val protectedAreaBottom = 104.dpToPx.toInt() + 56.dpToPx.toInt()

        binding = ActivityEditorBinding.inflate(layoutInflater)
        setContentView(binding.root)

        // Keeps the collapsed sheet above the navigation bar, for example 320 px plus a 48 px bar
        // gives a 368 px peek; the insets are returned unconsumed so child views still receive
        // them.
        ViewCompat.setOnApplyWindowInsetsListener(binding.root) { _, insets ->
            val navigationBars = insets.getInsets(WindowInsetsCompat.Type.navigationBars())
            bottomSheetBehavior.peekHeight = protectedAreaBottom + navigationBars.bottom
            insets
        }

        onBackPressedDispatcher.addCallback(this, onBackPressedCallback)

        // The cursor is placed after the restored text; for an empty draft both the length and the
        // selection are 0.
        binding.editor.setText(model.text)
        binding.editor.setSelection(model.text.length)
        // With no reference the whole sheet is hidden, and the author and preview text views
        // receive null.
        binding.sheet.isVisible = model.reference != null
        binding.textReplyingToAuthor.text = model.reference?.authorName
        val inReplyToText = model.reference?.body
        if (inReplyToText != null) {
            markwon.setMarkdown(
                binding.textReplyingTo,
                inReplyToText
            )
        }
        binding.textReplyingToPreview.text = model.reference?.body

        // Posted so that it runs after layout, when measuredHeight is known; the view's current
        // height then becomes its minimum, and the preview gets an extra 24 dp.
        binding.textReplyingTo.post {
            binding.textReplyingTo.minimumHeight = binding.textReplyingTo.measuredHeight
        }
        binding.textReplyingToPreview.post {
            binding.textReplyingToPreview.minimumHeight =
                binding.textReplyingToPreview.measuredHeight + 24.dpToPx.toInt()
        }

        bottomSheetBehavior.addBottomSheetCallback(object : BottomSheetBehavior.BottomSheetCallback() {
            override fun onStateChanged(bottomSheet: View, newState: Int) {
                // The cast throws ClassCastException if the sheet background is not a
                // MaterialShapeDrawable. The new drawable rounds only the top corners to 12 dp and
                // copies the fill, tint, elevation and stroke, so only the shape changes.
                if (newState == BottomSheetBehavior.STATE_EXPANDED) {
                    val originalShape = (bottomSheet.background as MaterialShapeDrawable)

                    val newShapeAppearanceModel = ShapeAppearanceModel.Builder()
                        .setTopLeftCornerSize(12.dpToPx)
                        .setTopRightCornerSize(12.dpToPx)
                        .build()

                    bottomSheet.background = MaterialShapeDrawable(newShapeAppearanceModel).apply {
                        initializeElevationOverlay(this@ReplyEditorActivity)
                        fillColor = originalShape.fillColor
                        tintList = originalShape.tintList
                        elevation = originalShape.elevation
                        strokeWidth = originalShape.strokeWidth
                        strokeColor = originalShape.strokeColor
                    }

                }

                // Scrolls the preview back to its start so that the collapsed peek shows the
                // beginning of the body.
                if (newState == BottomSheetBehavior.STATE_COLLAPSED) {
                    binding.scrollViewPreview.smoothScrollTo(0, 0)
                }
            }

            // The two views cross-fade: at an offset of 0.25 the rendered text has alpha 0.25 and
            // the preview 0.75. At exactly 0 (collapsed) the rendered view is made invisible, and
            // at 1 (expanded) the preview is.
            override fun onSlide(bottomSheet: View, slideOffset: Float) {
                val secondaryOffset = -1f * slideOffset + 1f

                binding.textReplyingTo.alpha = slideOffset
                binding.textReplyingToPreview.alpha = secondaryOffset

                binding.textReplyingTo.isInvisible = slideOffset == 0f
                binding.textReplyingToPreview.isInvisible = secondaryOffset == 0f
            }
        })

        // Re-highlights the markdown after each edit; it is registered before the watcher that
        // copies the text into the model.
        binding.editor.addTextChangedListener(
            MarkwonEditorTextWatcher.withProcess(
                markwonEditor
            )
        )

        binding.root.addChildView(toolbar)

        // The toolbar is added to the root at runtime, then padded by the navigation bar inset so
        // it sits above the bar.
        toolbar.applyInsetter {
            type(navigationBars = true) {
                padding()
            }
        }

        // Sends the navigation click through the dispatcher so that the same discard check runs as
        // for a system back.
        binding.toolbar.setNavigationOnClickListener { onBackPressedDispatcher.onBackPressed() }
        // Exhaustive when over the reason types and null, like the label, hint, send and
        // discard-title blocks; a new reason type must be added to each of them or compilation
        // fails.
        binding.toolbar.title = when (model.reason) {
            is ReplyToThread,
            is ReplyToComment -> getString(R.string.TextEditor_title_NewComment)
            is MessageUser -> getString(R.string.TextEditor_title_NewMessage)
            is EditPostReply -> getString(R.string.TextEditor_title_EditReply)
            is EditComment -> getString(R.string.TextEditor_title_EditComment)
            is EditMessage -> getString(R.string.TextEditor_title_EditMessage)
            is EditStatus -> getString(R.string.TextEditor_title_EditStatus)
            is WriteStatus -> getString(R.string.TextEditor_title_NewStatus)
            is ReplyToPost -> getString(R.string.TextEditor_title_NewReply)
            null -> "No reason"
        }

        binding.buttonPreview.setOnClickListener(ReplyEditorClickListener(this, 1))

        binding.buttonPost.setOnClickListener {
            send()
        }

        binding.buttonPost.text = when (model.reason) {
            is MessageUser -> getString(R.string.TextEditor_action_Send)
            is ReplyToThread,
            is ReplyToComment,
            is WriteStatus -> getString(R.string.TextEditor_action_Post)
            is EditMessage,
            is EditPostReply,
            is EditStatus,
            is EditComment -> getString(R.string.Generic_label_SaveAction)
            is ReplyToPost -> getString(R.string.TextEditor_action_Reply)
            null -> "Come outside"
        }
        // Run once before the watcher is added so the buttons already match the restored text.
        validate()
        binding.editor.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            }

            // The model is updated first because validate reads model.text; a null Editable
            // becomes an empty string.
            override fun afterTextChanged(s: Editable?) {
                model.text = s?.toString().orEmpty()
                validate()
            }

        })

        binding.editor.hint = when (model.reason) {
            is ReplyToComment,
            is EditComment,
            is ReplyToThread -> getString(R.string.TextEditor_hint_comment)
            is WriteStatus,
            is EditStatus -> getString(R.string.TextEditor_hint_status)
            is MessageUser,
            is EditMessage -> getString(R.string.TextEditor_hint_message)
            is EditPostReply,
            is ReplyToPost -> getString(R.string.TextEditor_hint_reply)
            null -> "Hello world!"
        }

        // A drop appends the first clip item, coerced to text, to the end of the editor rather
        // than at the cursor. Returning true for every event, including the start of the drag,
        // keeps this view receiving later drag events.
        binding.textReplyingTo.setOnDragListener { _, event ->
            if (event.action == DragEvent.ACTION_DROP) {
                val clip = event.clipData
                if (clip != null && clip.itemCount > 0) {
                    binding.editor.text.append(clip.getItemAt(0).coerceToText(this))
                }
            }
            true
        }
        // Logs each drag event over the editor area and accepts all of them.
        binding.editorHolder.setOnDragListener { _, event ->
            Log.d("drag", event.toString())
            true
        }

        // Loading locks the inputs, a failure offers a retry, and a success returns the result and
        // closes the editor.
        model.result
            .observe(this) { LambdaDispatcher(0, this).invoke(it) }

        // Posted so that focus is requested once the editor is attached and laid out.
        binding.editor.post {
            binding.editor.requestFocus()
        }
    }

    /**
     * Looked up again from the sheet's layout params on each access; BottomSheetBehavior.from
     * throws if the sheet does not carry that behavior.
     */
    val bottomSheetBehavior: BottomSheetBehavior<MaterialCardView>
        get() = BottomSheetBehavior.from(binding.sheet)

    fun send() {

        when (model.reason) {
            is MessageUser -> {
                // For messages nothing is saved until one of the two send actions is chosen; the
                // second is flagged Destructive, and each listener gets the activity and a
                // different number.
                BottomActionSheetBuilder(this).apply {
                    addAction(R.string.TextEditor_action_Send, onActionSelected = ReplyEditorSaveListener(this@ReplyEditorActivity, 0))
                    addAction(R.string.TextEditor_action_SendPrivate, flags = Multiple(EnumSet.of(ActionAttr.Destructive)),
                        onActionSelected = ReplyEditorSaveListener(this@ReplyEditorActivity, 1))
                }.show()
            }
            is ReplyToThread,
            is ReplyToComment,
            is WriteStatus,
            is EditStatus,
            is EditComment,
            is EditMessage,
            is ReplyToPost,
            is EditPostReply -> {
                // Every other non-null reason saves at once through the model.
                model.save()
            }
            null -> {
                model.testSaveAlwaysFails()
            }
        }
    }

    /**
     * The preview needs at least one non-whitespace character, while the post button counts the
     * raw length, whitespace included. For example, three spaces enable post but not preview for a
     * comment, and "abcd" leaves post disabled for a status, whose minimum is 5.
     */
    fun validate() {
        binding.buttonPreview.isEnabled = model.text.isNotBlank()
        binding.buttonPost.isEnabled = model.text.run {
            val minLength = if (model.reason is WriteStatus || model.reason is EditStatus) 5 else 1

            Log.d("text validation", "text: $this | replyReason: ${model.reason}")

            val isValid = length >= minLength

            Log.d("text validation", "minLength: $minLength | length: ${this@run.length} | isValid: $isValid")

            isValid
        }
    }

    /**
     * Leaving is gated on whether the text differs from initialText. A changed draft gets an
     * action sheet whose title depends on the reason; an unchanged one leaves at once.
     */
    private val onBackPressedCallback = object : OnBackPressedCallback(true) {
        override fun handleOnBackPressed() {
            if (model.text != model.initialText) {

                BottomActionSheetBuilder(this@ReplyEditorActivity).apply {
                    title = when (model.reason) {
                        is ReplyToThread,
                        is ReplyToComment -> "Discard comment?"
                        is ReplyToPost -> "Discard reply?"
                        is MessageUser -> "Discard message?"
                        is EditComment,
                        is EditMessage,
                        is EditPostReply,
                        is EditStatus -> "Discard changes?"
                        is WriteStatus -> "Discard status?"
                        null -> "Discard?"
                    }

                    // The callback disables itself before re-dispatching back; otherwise the
                    // dispatcher would call this same callback again instead of its default
                    // handling.
                    addDiscardAction {
                        isEnabled = false
                        onBackPressedDispatcher.onBackPressed()
                    }
                }.show()
            } else {
                isEnabled = false
                onBackPressedDispatcher.onBackPressed()
            }
        }
    }

    /**
     * Re-enables the inputs that a pending save disabled.
     */
    fun enableInputs() {
        binding.replyInput.isEnabled = true
        binding.formattingBar.isEnabled = true
    }

    override fun onSaveInstanceState(outState: Bundle) {
        // The draft is stored under the "Text" key before the superclass saves its own state.
        outState.putString("Text", model.text)
        super.onSaveInstanceState(outState)
    }


    /**
     * Each factory builds a blueprint for this activity that carries the reason under the "Reason"
     * key, with the text as the reason's first argument and an id as its second.
     */
    companion object {
        fun replyToPost(presetBody: String?, postId: Int): IntentBlueprint<*> {
            return IntentBlueprint<ReplyEditorActivity>(ReplyEditorActivity::class.java, "Reason" to ReplyToPost(presetBody, postId))
        }

        fun editStatus(body: String, statusId: Int): IntentBlueprint<*> {
            return IntentBlueprint<ReplyEditorActivity>(ReplyEditorActivity::class.java, "Reason" to EditStatus(body, statusId))
        }

        fun editMessage(text: String, messageId: Int): IntentBlueprint<*> {
            return IntentBlueprint<ReplyEditorActivity>(ReplyEditorActivity::class.java, "Reason" to EditMessage(text, messageId))
        }

    }
}
