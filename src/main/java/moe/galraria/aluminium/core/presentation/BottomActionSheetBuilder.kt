/*
 * Collects sheet actions and turns them into a bottom-sheet dialog. Callers add actions and may
 * set a title, then call show. show inflates the sheet layout, puts the title row first, then adds
 * one row per action in insertion order, with dividers between rows. Tapping an enabled row
 * dismisses the sheet and then runs that action's listener. The cancel button only dismisses.
 */
package moe.galraria.aluminium.core.presentation

import android.content.Context
import android.view.LayoutInflater
import androidx.annotation.StringRes
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.divider.MaterialDivider
import moe.galraria.aluminium.R
import moe.galraria.aluminium.core.presentation.menus.ActionAttr
import moe.galraria.aluminium.databinding.LayoutActionSheetActionBinding
import moe.galraria.aluminium.databinding.LayoutActionSheetActionDescriptionBinding
import moe.galraria.aluminium.databinding.LayoutActionSheetBinding
import moe.galraria.aluminium.databinding.LayoutActionSheetTitleBinding
import moe.galraria.aluminium.dev.convenience.Flags
import moe.galraria.aluminium.dev.convenience.Multiple
import moe.galraria.aluminium.dev.convenience.containsFlag
import moe.galraria.aluminium.dev.convenience.programmatic.addChildView
import moe.galraria.convenience.TonalColor
import moe.galraria.convenience.resolveColor
import java.util.EnumSet

/** @see R.layout.layout_action_sheet */
class BottomActionSheetBuilder(private val context: Context) {

    /**
     * Created with the builder; show sets its content and displays it.
     */
    val dialog = BottomSheetDialog(context, R.style.ThemeOverlay_Aluminium_BottomSheetAction)

    /**
     * Insertion order becomes row order in the sheet.
     */
    private val actions = mutableListOf<SheetAction>()

    /** @see R.layout.layout_action_sheet_title */
    var title: String? = null

    /**
     * The label is a fixed string, not a resource. With no description the row uses the plain
     * layout, and the Destructive flag gives it the error colour.
     */
    fun addDiscardAction(onActionSelected: ActionListener) {
        actions += SheetAction(
            label = "Discard",
            description = null,
            attributes = ActionAttr.Destructive,
            actionListener = onActionSelected
        )
    }

    /**
     * String resources are resolved here, at add time, not in show. The default flags are an empty
     * set, which gives an ordinary enabled row.
     */
    fun addAction(
        @StringRes labelResId: Int,
        @StringRes descriptionResId: Int? = null,
        flags: Flags<ActionAttr> = Multiple(EnumSet.noneOf(ActionAttr::class.java)),
        onActionSelected: ActionListener
    ) {
        val sheetAction = SheetAction(
            label = context.resources.getString(labelResId),
            description = descriptionResId?.let { context.resources.getString(it) },
            attributes = flags,
            actionListener = onActionSelected
        )
        actions += sheetAction
    }

    /** @see R.layout.layout_action_sheet */
    fun show() {
        dialog.let { dialog ->
            val binding = LayoutActionSheetBinding.inflate(LayoutInflater.from(context))
            // The title row is added only when a title is set, and before any action, so it sits
            // at the top.
            title?.let { label ->
                val actionTitleLayout = LayoutActionSheetTitleBinding.inflate(LayoutInflater.from(context))
                val titleView = actionTitleLayout.root
                actionTitleLayout.label.text = label
                binding.actionContainer.addChildView(titleView)
            }
            binding.buttonCancel.setOnClickListener {
                dialog.dismiss()
            }
            actions.forEachIndexed { i, action ->
                val label = action.label
                val description = action.description
                val attrs = action.attributes
                // A description selects the two-line layout; otherwise both branches apply the
                // same colouring and click rules.
                val actionView = if (description != null) {
                    val actionLayout = LayoutActionSheetActionDescriptionBinding.inflate(LayoutInflater.from(context))
                    val actionLabel = actionLayout.label
                    val actionDescription = actionLayout.description
                    actionLabel.text = label
                    actionDescription.text = action.description
                    val actionView = actionLayout.root
                    // Destructive actions take the error colour; otherwise the layout's own text
                    // colour stays.
                    val labelColor = when {
                        attrs.containsFlag(ActionAttr.Destructive) -> context.resolveColor(TonalColor.errorColor)
                        else -> null
                    }
                    labelColor?.let(actionLabel::setTextColor)
                    // Disabled is applied after the destructive colour and overrides it. No click
                    // listener is attached, so tapping the row does nothing.
                    if (attrs.containsFlag(ActionAttr.Disabled)) {
                        actionLabel.setTextColor(context.resolveColor(TonalColor.neutralVariant40))
                        actionLabel.alpha = 0.54f
                    } else {
                        // Dismisses first, then calls the listener; the safe call skips an action
                        // with no listener.
                        actionView.setOnClickListener { v ->
                            dialog.dismiss()
                            action.actionListener?.onActionSelected()
                        }
                    }
                    actionView
                } else {
                    val actionLayout = LayoutActionSheetActionBinding.inflate(LayoutInflater.from(context))
                    val actionLabel = actionLayout.label
                    actionLabel.text = label
                    val actionView = actionLayout.root
                    val labelColor = when {
                        attrs.containsFlag(ActionAttr.Destructive) -> context.resolveColor(TonalColor.errorColor)
                        else -> null
                    }
                    labelColor?.let(actionLabel::setTextColor)
                    // Same disabled handling as the description layout: a greyed label and no
                    // click listener.
                    if (attrs.containsFlag(ActionAttr.Disabled)) {
                        actionLabel.setTextColor(context.resolveColor(TonalColor.neutralVariant40))
                        actionLabel.alpha = 0.54f
                    } else {
                        actionView.setOnClickListener { v ->
                            dialog.dismiss()
                            action.actionListener?.onActionSelected()
                        }
                    }
                    actionView
                }
                // add as child
                binding.actionContainer.addChildView(actionView)
                // add divider if there is still another item
                if (i != actions.size - 1) {
                    // Dividers go only between action rows. With 3 actions, i is 0, 1, 2; dividers
                    // follow rows 0 and 1, but not row 2 (size - 1). No divider follows the title
                    // row.
                    val divider = MaterialDivider(context, null)
                    binding.actionContainer.addChildView(divider)
                }
            }
            // Lightens the dim behind the sheet to 0.32.
            dialog.window?.setDimAmount(0.32f)
            // The content must be set before show so that the built rows are displayed.
            dialog.setContentView(binding.root)
            dialog.show()
        }
    }

}
