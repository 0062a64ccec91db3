/*
 * A dialog fragment for picking a media filter: it creates a FilterPickerDialog, feeds text typed
 * into its field to the view model, and draws view-model state back into the dialog. The host sets
 * pendingBrowseMedia before attach, and onAttach passes it to the view model as the provider that
 * later receives the picked filter. onCreateView collects three parts of uiState: navigation
 * reconfigures the text field, a made choice applies the filter and dismisses, and dividedChoices
 * rebuilds the option list with an animated bounds change.
 */
package moe.galraria.aluminium.featuresexp.browse.picker.ui

import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.text.Editable
import android.text.InputType
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import androidx.interpolator.view.animation.FastOutSlowInInterpolator
import androidx.transition.ChangeBounds
import androidx.transition.TransitionManager
import com.google.android.material.motion.MotionUtils
import com.xwray.groupie.viewbinding.BindableItem
import convenience.resources.Token
import dagger.hilt.android.AndroidEntryPoint
import app.browse.filter.FilterSearchActionListener
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.mapNotNull
import moe.galraria.aluminium.dev.convenience.collectOnWith
import moe.galraria.aluminium.featuresexp.browse.media.domain.filters.MediaFilter
import moe.galraria.aluminium.featuresexp.exploremedia.model.FilterOptionDivider
import moe.galraria.aluminium.featuresexp.exploremedia.model.FilterOptionUiModel
import moe.galraria.aluminium.featuresexp.exploremedia.ui.ListSource

@AndroidEntryPoint
class BrowseFilterFragment : Hilt_BrowseFilterFragment() {

    /**
     * Read only in onAttach; when it is null the provider assignment is skipped.
     */
    var pendingBrowseMedia: ListSource? = null
    val viewModel: BrowseFilterViewModel by viewModels()

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Set during attach, before onCreateView starts collecting, so applyFilter has a provider
        // to call.
        pendingBrowseMedia?.let { viewModel.valuesProvider = it }
    }

    // The dialog is always the one made in onCreateDialog.
    override fun getDialog(): FilterPickerDialog? = super.getDialog() as FilterPickerDialog?

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog = FilterPickerDialog(requireContext())

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, state: Bundle?,
    ): View? {
        // DialogFragment builds the dialog through onCreateDialog before onCreateView runs, so it
        // is present here.
        val dialog = getDialog()!!
        val binding = dialog.binding

        binding.textField.apply {
            // Text is seeded from state before the watcher is added, so this setText is not
            // reported back as a query change.
            setText(viewModel.uiState.value.fieldText)
            addTextChangedListener(object : TextWatcher {
                override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

                override fun afterTextChanged(query: Editable?) {
                    // A null Editable is sent as an empty query.
                    viewModel.onQueryChanged(query?.toString() ?: "")
                }
            })
            setOnEditorActionListener(FilterSearchActionListener(this@BrowseFilterFragment))
        }

        // distinctUntilChanged keeps the field from being reset on every state emission, such as
        // each typed query, which setText("") would otherwise wipe.
        viewModel.uiState.map { it.navigation }.distinctUntilChanged().collectOnWith(this) {
            // The collector can run while no dialog exists, so it returns early then.
            val dialog = getDialog() ?: return@collectOnWith
            val binding = dialog.binding

            binding.textField.apply {
                // Clearing the text fires the watcher, so each navigation change also sends an
                // empty query.
                setText("")
                if (it is FilterNav.NumericGroup) {
                    // Numeric groups accept digits only and hint the group's count, so a count of
                    // 5 shows hint "5".
                    inputType = InputType.TYPE_CLASS_NUMBER
                    setSuffixSpacer(null)
                    suffixText = it.group.suffix()
                    hint = it.group.count.toString()
                } else {
                    inputType = InputType.TYPE_CLASS_TEXT
                    suffixText = ""
                    hint = if (it is FilterNav.Group) {
                        getString(it.group.labelFor(viewModel.mediaType))
                    } else {
                        "Search filters"
                    }
                }
            }
        }

        // mapNotNull drops states without a choice, so only a made choice reaches applyFilter and
        // dismiss.
        viewModel.uiState.mapNotNull { it.choiceMade }.collectOnWith(this) {
            applyFilter(it)
            dismiss()
        }

        viewModel.uiState.map { it.dividedChoices }.distinctUntilChanged().collectOnWith(this) { options ->
            val dialog = getDialog() ?: return@collectOnWith
            dialog.binding?.also { binding ->
                val transition = ChangeBounds().apply { addTarget(binding.contentHolder) }
                transition.duration = 200L
                transition.interpolator = MotionUtils.resolveThemeInterpolator(
                    requireContext(),
                    Token.easing.EMPHASIZED_DECELERATE,
                    FastOutSlowInInterpolator()
                )
                TransitionManager.beginDelayedTransition(binding.root, transition)
            }

            // Divider markers become DividerItem; each other option becomes a FilterChoiceItem
            // bound to the view model's toggle and click handlers.
            val items: List<BindableItem<*>> = options.map { element ->
                when (element) {
                    FilterOptionDivider -> DividerItem()
                    is FilterOptionUiModel -> FilterChoiceItem(
                        element,
                        viewModel::onChoiceToggle,
                        viewModel::onChoiceClick,
                    )
                }
            }
            // The second argument turns on move detection in the diff.
            dialog.section.update(items, true)
            Unit
        }

        // Posting defers focus until the field has been attached and laid out.
        binding.textField.post { dialog.binding.textField.requestFocus() }
        // Null is returned because the dialog supplies its own content view.
        return null
    }

    private fun applyFilter(filter: MediaFilter) {
        // When no provider is set, the picked filter is dropped.
        viewModel.valuesProvider?.onFiltersPicked(filter)
    }
}
