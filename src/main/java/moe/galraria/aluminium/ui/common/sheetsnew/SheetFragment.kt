package moe.galraria.aluminium.ui.common.sheetsnew

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.core.view.ViewCompat
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import moe.galraria.aluminium.dev.getChildOrNull
import moe.galraria.sheets.components.SheetHeaderLarge

open class SheetFragment : BottomSheetDialogFragment() {

    /**
     * Defaults to true; subclasses override this getter, not the private field.
     */
    open val isDraggable: Boolean get() = draggable

    private val draggable: Boolean = true

    /**
     * True makes the sheet fill the window's height and open expanded. Defaults to false.
     */
    open val fullHeight: Boolean get() = false

    /**
     * Whether the sheet opens expanded: when it is full height or setupSheet asked for it.
     */
    fun shouldExpand(): Boolean = fullHeight || expandOnStart

    private var expandOnStart = false

    /**
     * Makes the sheet open expanded, skipping the collapsed state. Call it before the dialog
     * shows, e.g. from onCreate.
     */
    fun setupSheet() {
        expandOnStart = true
    }
    lateinit var viewController: SheetViewController
    open fun createInnerView(): View? = null
    open fun createHeader(): FrameLayout = SheetHeaderLarge(requireContext(), "Sheet header", "Button") {
    }.root
    open fun getContentView(): View {
        return viewController.contentFrame
    }
    final override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // A fresh controller on each onCreateView, so views from an earlier creation are never
        // reused.
        viewController = SheetViewController(requireContext())
        viewController.apply {
            val layout = createHeader()
            // The header arrives with an inflated child; swap it only when createHeader returned a
            // different view.
            if (layout != header.getChildOrNull(0)) {
                header.removeAllViews()
                header.addView(layout)
            }
        }
        // A null inner view leaves contentFrame empty.
        createInnerView()?.let(viewController.contentFrame::addView)
        return viewController.container
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        getContentView().apply {
            // A set listener replaces the view's own inset handling; insets are passed on
            // unchanged.
            ViewCompat.setOnApplyWindowInsetsListener(this) { _, insets ->
                insets
            }
        }
    }

    override fun onStart() {
        super.onStart()
        val behavior = dialog?.behavior ?: return
        behavior.isDraggable = isDraggable
        if (shouldExpand()) {
            behavior.skipCollapsed = true
            behavior.state = BottomSheetBehavior.STATE_EXPANDED
        }
        // A full-height sheet's content is at least as tall as the window.
        if (fullHeight) getContentView().minimumHeight = requireActivity().window.decorView.height
    }

    final override fun getDialog(): BottomSheetDialog? {
        // Null before the dialog exists; the cast holds while the dialog is a BottomSheetDialog.
        return super.getDialog() as BottomSheetDialog?
    }

}
