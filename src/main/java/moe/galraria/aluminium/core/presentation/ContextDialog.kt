/*
 * Shows a preview view above a menu of option rows in a full-screen, edge-to-edge dialog, anchored
 * to a rectangle given in window pixels. The constructor inflates the layout and sets the dim and
 * window flags. onCreate records the system-bar insets, and updateMenuLayout needs them before it
 * can size the preview. placePreview or applyBounds must run before the dialog starts, because the
 * entry runnable and PreviewAnimationStartListener read the bounds. Previews added with
 * enqueuePreview play one at a time from pendingPreviews, and each transition's end starts the
 * next one. Menu rows are appended in call order by addOption, its wrappers and addDivider.
 */
package moe.galraria.aluminium.core.presentation

import android.app.Dialog
import android.content.Context
import android.graphics.Color
import android.os.Build
import android.os.Bundle
import android.util.DisplayMetrics
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewGroup.LayoutParams.MATCH_PARENT
import android.view.ViewGroup.LayoutParams.WRAP_CONTENT
import android.widget.FrameLayout
import android.widget.LinearLayout

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import androidx.core.graphics.Insets
import androidx.core.view.ViewCompat
import androidx.core.view.WindowCompat
import androidx.core.view.WindowInsetsCompat
import androidx.core.view.isVisible
import androidx.core.widget.TextViewCompat
import androidx.transition.Transition
import androidx.transition.TransitionManager
import androidx.transition.TransitionSet

import com.google.android.material.divider.MaterialDivider
import com.google.android.material.transition.MaterialContainerTransform

import java.util.EnumSet

import app.callbacks.SwitchRunnable
import app.handlers.ActionDispatcher

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch

import moe.galraria.aluminium.R
import moe.galraria.aluminium.core.presentation.menus.ActionAttr
import moe.galraria.aluminium.databinding.DialogContextGenericBinding
import moe.galraria.aluminium.databinding.ItemDialogContextOptionBinding
import moe.galraria.aluminium.dev.Bounds
import moe.galraria.aluminium.dev.Location
import moe.galraria.aluminium.dev.colorStateList
import moe.galraria.aluminium.dev.convenience.Flags
import moe.galraria.aluminium.dev.convenience.Multiple
import moe.galraria.aluminium.dev.convenience.containsFlag
import moe.galraria.aluminium.extensions.Helper
import moe.galraria.aluminium.extensions.powerManager
import moe.galraria.convenience.TonalColor
import moe.galraria.convenience.resolveColor

open class ContextDialog(private val hostContext: Context) :
    Dialog(hostContext, R.style.ContextDialogTheme) {
    /**
     * Only placePreview assigns this, and it is lateinit, so reading it before the first
     * placePreview or applyBounds call throws.
     */
    lateinit var bounds: Bounds
        private set
    /**
     * Assigned once in init; the preview listeners reach into its views, so it stays public.
     */
    val binding: DialogContextGenericBinding

    /**
     * Runs on the main thread; the SupervisorJob keeps one failing child job from cancelling the
     * scope.
     */
    private val scope = CoroutineScope(Dispatchers.Main + SupervisorJob())
    /**
     * onStart awaits this before posting the entry runnable. The default returns at once, and a
     * replacement can hold the entry back until it finishes.
     */
    var onHoldTransition: suspend () -> Unit = {}

    val previewSlots = 2
    /**
     * Used as the fade thresholds of every transform built by enqueuePreview, so the fade spans
     * progress 0 to 0.75 of each morph.
     */
    val progressThresholds = MaterialContainerTransform.ProgressThresholds(0f, 0.75f)


    /**
     * Called by PreviewAnimationEndListener when its transition ends; null means nothing runs.
     */
    var previewCallback: ActionDispatcher? = null

    var currentPreview: View? = null
    /**
     * Null until the first insets dispatch reaches the root, and updateMenuLayout does nothing
     * while it is null.
     */
    var windowInsets: Insets? = null

    /**
     * Once wrapPreviewWidth sets this it is never cleared, so every later updateMenuLayout keeps
     * the content width at WRAP_CONTENT.
     */
    private var previewWrapWidth = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Returns the insets unconsumed, so child views still receive them; only the system-bar
        // part is kept.
        ViewCompat.setOnApplyWindowInsetsListener(binding.root) { view, insets ->
            windowInsets = insets.getInsets(WindowInsetsCompat.Type.systemBars())
            insets
        }
    }

    init {
        val view = LayoutInflater.from(hostContext).inflate(R.layout.dialog_context_generic, null, false)
        val binding = DialogContextGenericBinding.bind(view)
        this.binding = binding
        setContentView(binding.root)

        // Any click on touchOutside dismisses the dialog.
        binding.touchOutside.setOnClickListener { dismiss() }

        // Below Android 12 the dim is always 0.32. From Android 12 on it is 0.24, or 0.32 while
        // battery saver is on.
        val dimAmount = if (Build.VERSION.SDK_INT < Build.VERSION_CODES.S) {
            0.32f
        } else {
            if (!context.powerManager.isPowerSaveMode) {
                0.24f
            } else {
                0.32f
            }
        }

        window?.setDimAmount(dimAmount)

        // The transparent navigation bar and the decor no longer fitting system windows let
        // content draw behind the bars; the stored insets are what keep the preview clear of them.
        window?.navigationBarColor = Color.TRANSPARENT
        window?.let { windowController -> WindowCompat.setDecorFitsSystemWindows(windowController, false) }
    }

    /**
     * Keeps the rectangle for the listeners and gives transitionDummy the same size, shifted by
     * (cx, cy) from its laid-out position. For example, 200, 120, 40, 600 gives a 200x120 box
     * moved 40 px right and 600 px down.
     */
    fun placePreview(width: Int, height: Int, cx: Int, cy: Int) {
        bounds = Bounds(width, height, Location(cx, cy))
        val params = FrameLayout.LayoutParams(width, height)

        Log.d("TAG", "x $cx | y $cy")
        binding.transitionDummy.layoutParams = params
        // The new size takes effect on the next layout pass; the translation needs no layout.
        binding.transitionDummy.requestLayout()
        binding.transitionDummy.translationX = cx.toFloat()
        binding.transitionDummy.translationY = cy.toFloat()
    }

    fun applyBounds(bounds: Bounds) {
        return placePreview(bounds.width, bounds.height, bounds.location.x, bounds.location.y)
    }


    override fun onStart() {
        super.onStart()
        Log.d("ContextDialog", "onStart")

        // The post is queued only after onHoldTransition returns.
        scope.launch {
            onHoldTransition()
            // Morphs the preview card in from the placed bounds once the dummy is laid out.
            binding.transitionDummy.post(SwitchRunnable(2, this@ContextDialog))
        }
    }

    /**
     * Previews waiting or playing. Each pairs the new view with a builder that receives the view
     * then in content, or null. The head stays here while its transition runs.
     */
    val pendingPreviews = mutableListOf<Pair<View, (View?) -> TransitionSet>>()

    /**
     * Replaces the content immediately, with no transition, and leaves pendingPreviews untouched.
     */
    fun setPreviewView(view: View) {
        currentPreview = view
        binding.content.removeAllViews()
        binding.content.addView(currentPreview)
    }

    fun wrapPreviewWidth() {
        Log.d("ContextDialog", "setPreviewWidthWrap")
        previewWrapWidth = true
        // Applies WRAP_CONTENT on both axes right away; the flag above carries the width choice
        // into later updateMenuLayout calls.
        binding.content.layoutParams = LinearLayout.LayoutParams(WRAP_CONTENT, WRAP_CONTENT)
    }


    /**
     * Plays the queue head, or returns when the queue is empty. The old view is content's first
     * child, captured before the new view is added.
     */
    fun playNextPreview() {
        val (view, transitionBuilder) = pendingPreviews.firstOrNull() ?: return
        // Hidden first and shown again after beginDelayedTransition, so the transition records the
        // change.
        view.isVisible = false

        val child = binding.content
        val oldView = if (child.childCount > 0) child.getChildAt(0) else null
        val transition = transitionBuilder(oldView)

        transition.addListener(object : Transition.TransitionListener {
            override fun onTransitionStart(transition: Transition) = Unit

            // Only this callback advances the queue: it drops the finished head and plays the
            // next. onTransitionCancel leaves the head in place.
            override fun onTransitionEnd(transition: Transition) {
                pendingPreviews.removeAt(0)
                playNextPreview()
            }

            override fun onTransitionCancel(transition: Transition) = Unit

            override fun onTransitionPause(transition: Transition) = Unit

            override fun onTransitionResume(transition: Transition) = Unit
        })

        // Changes made after this call in the same frame are animated on root by this transition:
        // the visibility switch, the content layout params and the added child.
        TransitionManager.beginDelayedTransition(
            binding.root,
            transition
        )

        view.isVisible = true
        currentPreview = view


        // Re-measures against the new preview before it is attached.
        updateMenuLayout()

        // The old view is only hidden here; PreviewReplaceListener removes it when the morph ends.
        oldView?.isVisible = false
        child.addView(view)
    }

    fun enqueuePreview(view: View) {
        // Morphs the currently shown preview into the new one and drops the old view afterwards
        pendingPreviews.add(view to { oldView: View? ->
            TransitionSet().apply {
                addTransition(MaterialContainerTransform().apply {
                    // A null oldView, when content was empty, leaves the transform without a start
                    // view.
                    startView = oldView
                    endView = view
                    fadeProgressThresholds = progressThresholds
                })
                addListener(PreviewReplaceListener(oldView, this@ContextDialog))
            }
        })
        // Only an enqueue into an empty queue starts playback; later ones wait for the running
        // transition's end.
        if (pendingPreviews.size == 1) {
            playNextPreview()
        }
    }

    /**
     * Measures the preview at screen width minus 32 dp with unbounded height. It compares that
     * with screen height minus the top and bottom insets, 48 dp and the menu height. For example:
     * screen 2400, insets 100 and 50, 48 dp as 144 px, menu 600, so the limit is 1506. A 1200 px
     * preview gets WRAP_CONTENT; a 1600 px one gets height 0 with weight 1 and fills the space the
     * menu leaves.
     */
    fun updateMenuLayout() {
        val insets = windowInsets ?: return
        val maxSize = Helper.dpToPx(48)
        val previewContainer = binding.content
        val menuLayout = binding.menuLayout
        // menuLayout.height is the last laid-out height, so a menu that has not been laid out yet
        // counts as 0.
        Log.d("ContextDialog", "menu height ${menuLayout.height}")

        val metrics = DisplayMetrics()
        window?.windowManager?.defaultDisplay?.getMetrics(metrics)
        val heightPixels = metrics.heightPixels
        val maxHeight = (heightPixels - insets.bottom - insets.top - maxSize) - binding.menuLayout.height


        val widthMetrics = DisplayMetrics()
        window?.windowManager?.defaultDisplay?.getMetrics(widthMetrics)
        val width = widthMetrics.widthPixels - Helper.dpToPx(32).toInt()
        val widthSpec = View.MeasureSpec.makeMeasureSpec(width, View.MeasureSpec.EXACTLY)
        val heightSpec = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED)


        // With no current preview, previewHeight is null and the weighted branch is taken.
        currentPreview?.measure(widthSpec, heightSpec)


        val previewHeight = currentPreview?.measuredHeight

        Log.d("ContextDialog", "preview height ${previewHeight}")

        Log.d("ContextDialog", "max height ${maxHeight}")



        if (previewHeight != null && previewHeight < maxHeight) {
            previewContainer.layoutParams = LinearLayout.LayoutParams(
                if (previewWrapWidth) WRAP_CONTENT else MATCH_PARENT,
                WRAP_CONTENT
            )
            return
        } else {
            previewContainer.layoutParams = LinearLayout.LayoutParams(
                if (previewWrapWidth) WRAP_CONTENT else MATCH_PARENT,
                0, 1f
            )
        }
    }


    fun addDivider() {
        // The row layout's root must be a MaterialDivider, or the cast below throws.
        val dQ = layoutInflater.inflate(R.layout.item_dialog_context_divider, null, false)

        dQ.apply {
            // Gives 4 dp of space above and below the divider.
            val margin = Helper.dpToPx(4).toInt()
            val divider = dQ as MaterialDivider
            divider.layoutParams = LinearLayout.LayoutParams(MATCH_PARENT, WRAP_CONTENT).apply {
                bottomMargin = margin
                topMargin = margin
            }
        }

        binding.menuLayout.addView(dQ)
    }

    /**
     * Passes a block that clears the icon tint. The block runs after addOption has tinted the row,
     * so with the Destructive flag the icon loses its error tint while the text keeps the error
     * colour.
     */
    fun addUntintedOption(
        title: String,
        @DrawableRes icon: Int,
        action: () -> Any?,
        flags: Flags<ActionAttr> = Multiple(EnumSet.noneOf(ActionAttr::class.java)),
    ) {
        addOption(
            title,
            icon,
            flags,
            AndroidView@{
                it.useUntintedIcon()
            },
            action
        )
    }

    /**
     * Resolves the title from resources at call time and adds no extra setup.
     */
    fun addStringOption(
        @StringRes title: Int,
        @DrawableRes icon: Int,
        action: () -> Any?,
        flags: Flags<ActionAttr> = Multiple(EnumSet.noneOf(ActionAttr::class.java)),
    ) {
        addOption(
            context.getString(title),
            icon,
            flags,
            AndroidView@{},
            action
        )
    }

    /**
     * Clears the row's icon tint, so the icon keeps its own colours.
     */
    private fun ItemDialogContextOptionBinding.useUntintedIcon() {
        TextViewCompat.setCompoundDrawableTintList(root, null)
    }

    companion object {

        /**
         * Read by PreviewAnimationStartListener when its transition starts.
         */
        val DEFAULT_STATE = 0x00
    }

    /**
     * Appends one row to the menu. A click runs action first and then dismisses the dialog, unless
     * the row is marked WillNotDismiss.
     */
    fun addOption(
        label: String,
        @DrawableRes icon: Int,
        attributes: Flags<ActionAttr>,
        block: (ItemDialogContextOptionBinding) -> Unit,
        action: () -> Any?,
    ) {
        // Inflated with hostContext and no parent; the row gets its layout params when it is added
        // to menuLayout.
        val option = LayoutInflater.from(hostContext).inflate(R.layout.item_dialog_context_option, null, false)
        val binding = ItemDialogContextOptionBinding.bind(option)
        binding.root.apply {
            this.text = label
            // Puts the icon at the end side at its intrinsic size.
            this.setCompoundDrawablesRelativeWithIntrinsicBounds(0, 0, icon, 0)

            setOnClickListener {
                // The return value of action is ignored. If action throws, the dismiss below does
                // not run.
                action.invoke()
                if (!attributes.containsFlag(ActionAttr.WillNotDismiss)) dismiss()
            }
        }

        binding.root.apply {
            // Destructive colours both the icon and the text with the error tone. Untinted is
            // checked afterwards, so with both flags the icon ends untinted and the text stays
            // error-coloured.
            if (attributes.containsFlag(ActionAttr.Destructive)) {
                TextViewCompat.setCompoundDrawableTintList(
                    /* textView = */ this,
                    /* tint = */ this@ContextDialog.context.resolveColor(TonalColor.Error).colorStateList()
                )
                setTextColor(this@ContextDialog.context.resolveColor(TonalColor.Error))
            }

            if (attributes.containsFlag(ActionAttr.Untinted)) {
                TextViewCompat.setCompoundDrawableTintList(
                    /* textView = */ this,
                    /* tint = */ null
                )
            }
        }
        binding.root.apply {
            this@ContextDialog.binding.menuLayout.addView(this)
        }
        // Runs after the row is in the menu, so it can override anything set above.
        block(binding)
    }
}
