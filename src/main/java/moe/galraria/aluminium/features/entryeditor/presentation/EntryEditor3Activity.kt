/*
 * Hosts the screen for creating or editing one list entry of a media item. The activity wires each
 * view to a setter on EntryEditor3ViewModel, then collects the view model's flows to redraw the
 * same views. Edits flow out through setters and come back through combinedEntry, so text fields
 * are only rewritten when their content actually differs. The back callback starts disabled and is
 * switched by hasChanges, which decides whether leaving goes through the discard dialog. Shared
 * helpers in the companion object bind date chips and replace field text without disturbing the
 * caret.
 */
package moe.galraria.aluminium.features.entryeditor.presentation

import android.content.Context
import android.content.res.ColorStateList
import android.os.Bundle
import android.text.InputFilter
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ArrayAdapter
import android.widget.EditText
import android.widget.TextView
import androidx.activity.viewModels
import androidx.compose.runtime.currentComposer
import androidx.core.view.ViewCompat
import androidx.core.view.WindowCompat
import androidx.core.view.WindowInsetsCompat
import androidx.core.view.isVisible
import androidx.core.view.updatePadding
import androidx.core.widget.doAfterTextChanged
import app.editor.entry.EntryEditorClickListener
import app.editor.entry.EntryEditorContent
import app.editor.entry.EntryEditorLambda
import app.editor.entry.EntryEditorScoreListener
import com.google.android.material.chip.Chip
import com.google.android.material.datepicker.MaterialDatePicker
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.xwray.groupie.GroupieAdapter
import dagger.hilt.android.AndroidEntryPoint
import java.time.ZoneOffset
import java.util.GregorianCalendar
import java.util.TimeZone
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.filterNotNull
import moe.galraria.aluminium.R
import moe.galraria.aluminium.api.ext.AniListApiExt
import moe.galraria.aluminium.api.ext.MediaListStatusExt.getStatusIconSmall
import moe.galraria.aluminium.api.ext.MediaListStatusExt.getStatusNameForType
import moe.galraria.aluminium.core.domain.FullDate
import moe.galraria.aluminium.core.ui.view.TextField
import moe.galraria.aluminium.databinding.ActivityEntryEditorBinding
import moe.galraria.aluminium.databinding.ItemListPopupWindowBinding
import moe.galraria.aluminium.dev.IntentBlueprint
import moe.galraria.aluminium.dev.convenience.collectOnWith
import moe.galraria.aluminium.dev.loadCoverImage
import moe.galraria.aluminium.dev.onBackPressedCallback
import moe.galraria.aluminium.extensions.hideKeyboardOnDone
import moe.galraria.aluminium.extensions.setupLayoutTransition
import moe.galraria.aluminium.features.entryeditor.data.ExtraEntryInfo
import moe.galraria.aluminium.features.home.HasEmptyStateAdapter
import moe.galraria.aluminium.features.home.createEmptyStateItem
import moe.galraria.aluminium.features.home.EmptyStateAdapterItem
import moe.galraria.aluminium.type.MediaListStatus
import moe.galraria.aluminium.type.MediaType
import moe.galraria.aluminium.utils.format.formatPartialDate
import moe.galraria.convenience.TonalColor
import moe.galraria.convenience.resolveColor

@AndroidEntryPoint
class EntryEditor3Activity : Hilt_EntryEditor3Activity(), HasEmptyStateAdapter {

    /**
     * Assigned in onCreate; every helper that touches views (updateHeader, updateStatusView, the
     * onResume step) needs onCreate to have run first, or the access throws.
     */
    lateinit var binding: ActivityEntryEditorBinding

    val viewModel: EntryEditor3ViewModel by viewModels()

    var lists: List<Any?> = emptyList()

    /**
     * The advanced score rows, in the order of the entry's advanced scores.
     */
    var advancedScoreFields: List<AdvancedScoreField> = emptyList()

    /**
     * Created on first use and exposed through the adapter override, so HasEmptyStateAdapter and
     * the RecyclerView share a single instance.
     */
    private val groupAdapter: GroupieAdapter by lazy { GroupieAdapter() }

    override val adapter: GroupieAdapter
        get() = groupAdapter
    override val emptyStateItem: EmptyStateAdapterItem = createEmptyStateItem()
    /**
     * Opens a date picker preselected on the given date, or today when it is null, and passes the
     * picker's selection to onPicked only when the positive button is pressed.
     */
    fun showDatePicker(date: FullDate?, onPicked: (Any?) -> Unit) {
        // MaterialDatePicker selections are UTC midnight milliseconds, so a UTC calendar is used
        // to keep the chosen day from shifting by the device offset.
        val calendar = GregorianCalendar(TimeZone.getTimeZone(ZoneOffset.UTC))
        // Clearing zeroes the hour, minute, second and millisecond fields that the constructor
        // filled with the current time, leaving exactly midnight of the set day.
        calendar.clear()
        val time  = if (date != null) {
            // Calendar months are zero-based, so a FullDate month of 3 is set as index 2.
            calendar.set(date.year, date.month - 1, date.day)
            calendar.timeInMillis
        } else {
            MaterialDatePicker.todayInUtcMilliseconds()
        }

        MaterialDatePicker.Builder.datePicker()
            .setTitleText("Select date")
            .setSelection(time)
            .build().apply {
                // The anonymous function adapts the picker's listener to onPicked, handing the raw
                // selection through unchanged.
                addOnPositiveButtonClickListener(fun(date: Any?) = onPicked(date))
            }
            .show(supportFragmentManager, null)
    }

    /**
     * Confirms leaving with unsaved changes; only the positive button is handled, so any other
     * dismissal keeps the editor open.
     */
    fun showDiscardDialog() {
        MaterialAlertDialogBuilder(
            this,
            R.style.ThemeOverlay_Aluminium_MaterialAlertDialog_Centered
        )
            .setTitle(R.string.EntryEditor_DiscardDialog_Title)
            .setMessage(R.string.EntryEditor_DiscardDialog_Message)
            .setIcon(R.drawable.ic_cancel_edit_24)
            .setView(null)
            .setPositiveButton("Discard") { d, _ ->
                d.dismiss()
                // Finishing here closes the editor without saving anything.
                finish()
            }
            .show()
    }

    /**
     * A non-null status marks an entry that already exists, which is the only case where the
     * delete row is offered.
     */
    fun updateHeader(status: MediaListStatus?) {
        if (status != null) {
            binding.tvActionIndicator.text = getString(R.string.EntryEditor_label_ExistingEntry)
            binding.rowDelete.visibility = View.VISIBLE
        } else {
            binding.tvActionIndicator.text = getString(R.string.EntryEditor_label_NewEntry)
            binding.rowDelete.visibility = View.GONE
        }
    }
    /**
     * With no status, a placeholder label, a neutral icon and 0.54 alpha stand in for the status
     * name and icon.
     */
    fun updateStatusView(status: MediaListStatus?) {
        if (status != null) {
            binding.tvStatus.text =
                status.getStatusNameForType(viewModel.extraInfo.mediaType, binding.tvStatus.resources)
            binding.tvStatus.alpha = 1f
            binding.iconStatus.setImageResource(status.getStatusIconSmall())
        } else {
            binding.tvStatus.text = getString(R.string.EntryEditor_label_StatusEmpty)
            binding.tvStatus.alpha = .54f
            binding.iconStatus.setImageResource(R.drawable.ic_status_none_16)
        }
    }

    /**
     * Sets the score view's flag to false and re-applies the current userEntry score; it runs from
     * onResume, so this happens on each resume.
     */
    private fun setBefuckingHaviour() {
        binding.scoreFieldView.FUCK_MY_STUPID_LIFE = false
        binding.scoreFieldView.score = viewModel.userEntry.score
    }

    /**
     * Starts disabled, so back finishes the activity normally until the callback is enabled.
     */
    private val backCallback = onBackPressedCallback(false) { showDiscardDialog() }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Called before super.onCreate so the window draws behind the system bars; the insets
        // listener below compensates.
        WindowCompat.setDecorFitsSystemWindows(window, false)

        super.onCreate(savedInstanceState)

        binding = ActivityEntryEditorBinding.inflate(layoutInflater)

        binding.composeView.setContent {
            EntryEditorContent(this@EntryEditor3Activity, 0).invoke(currentComposer, 0)
        }

        setContentView(binding.root)

        onBackPressedDispatcher.addCallback(backCallback)

        // Pads the scroll view by the system bar height so its last rows are not hidden under the
        // navigation bar; returning insets leaves them unconsumed for other views.
        ViewCompat.setOnApplyWindowInsetsListener(binding.scrollView) { _, insets ->
            val bars = insets.getInsets(WindowInsetsCompat.Type.systemBars())
            binding.scrollView.updatePadding(bottom = bars.bottom)
            insets
        }

        binding.linear.setupLayoutTransition(default = 500L)
        binding.recyclerView.setAdapter(adapter)
        // Routing the navigation icon through the dispatcher makes it behave the same as system
        // back, including the discard dialog.
        binding.toolbar.setNavigationOnClickListener { onBackPressedDispatcher.onBackPressed() }
        binding.buttonSave.setOnClickListener(SaveEntryClickListener(this))

        val extra = viewModel.extraInfo

        binding.ivMediaCover.loadCoverImage(extra.cover) {}
        binding.tvMediaTitle.text = extra.title

        // Hides one of the two progress rows, depending on extra.mediaType, and wires the other.
        AniListApiExt.invokeByMediaType(
            extra.mediaType,
            { binding.holderProgressVolumes.visibility = View.GONE; EntryEditorLambda(this, 0)(it) },
            { binding.rowEpisodes.visibility = View.GONE; EntryEditorLambda(this, 1)(it) },
        )

        updateHeader(extra.status)
        updateStatusView(extra.status)

        binding.statusSelector.setOnClickListener(EntryEditorClickListener(this, 3))
        binding.scoreFieldView.scoreChangedListener = EntryEditorScoreListener(this, 0)
        // A tap picks a date starting from the current one; the close icon, shown only when a date
        // is set, clears it to null.
        binding.chipStartDate.setOnClickListener {
            showDatePicker(viewModel.userEntry.startedAt) { viewModel.setStartDate(it) }
        }
        binding.chipStartDate.setOnCloseIconClickListener { viewModel.setStartDate(null) }
        binding.chipFinishDate.setOnClickListener {
            showDatePicker(viewModel.userEntry.completedAt) { viewModel.setCompletedDate(it) }
        }
        binding.chipFinishDate.setOnCloseIconClickListener { viewModel.setCompletedDate(null) }

        binding.fieldRepeats.apply {
            // The 9-character limit keeps any typed value at most 999,999,999, which fits in an
            // Int and matches the stepper's maximum.
            filters = arrayOf(
                NoLeadingZero(),
                InputFilter.LengthFilter(9)
            )
            val pluralRes: Int = AniListApiExt.selectByMediaType(
                viewModel.extraInfo.mediaType,
                R.plurals.Generic_Rewatch,
                R.plurals.Generic_Reread,
            )
            hideKeyboardOnDone(this@EntryEditor3Activity)
            doAfterTextChanged { text ->
                val value = text?.toString()?.toIntOrNull() ?: 0
                viewModel.setRepeats(value)
                // The hint is recomputed on every change so its plural form follows the typed
                // count, for example one rewatch versus two.
                hint = resources.getQuantityString(pluralRes, value)
            }
        }

        binding.stepperRepeats.maxValue = 999_999_999.0
        binding.stepperRepeats.onIncrementedListener = EntryEditorScoreListener(this, 4)
        binding.fieldNotes.doAfterTextChanged { text -> viewModel.setNotes(text?.toString().orEmpty()) }
        // Tapping the row toggles the switch, which fires the checked listener, so both the row
        // and the switch reach setHidden by one path.
        binding.rowHide.setOnClickListener { binding.switchHide.toggle() }
        binding.switchHide.setOnCheckedChangeListener { _, isChecked -> viewModel.setHidden(isChecked) }
        binding.rowPrivate.setOnClickListener { binding.switchPrivate.toggle() }
        binding.switchPrivate.setOnCheckedChangeListener { _, isChecked -> viewModel.setPrivate(isChecked) }
        binding.rowDelete.setOnClickListener(EntryEditorClickListener(this, 2))

        // Load the entry when there is no entry id or no loaded data yet
        if (viewModel.staticEntry.id == -1 ||
            viewModel.response.value == null) {
            viewModel.getEntry()
        }

        viewModel.uiState.collectOnWith(this, EntryEditor3ActivityCollectFlow1(this))

        viewModel.activeSnackbar.collectOnWith(this, EntryEditor3ActivityCollectFlow2(this))

        // Receives a reference to the callback's isEnabled property, so the back handling follows
        // the hasChanges flow.
        viewModel.hasChanges.collectOnWith(this, EntryEditor3ActivityCollectFlow3(backCallback::isEnabled))


        viewModel.combinedEntry.collectOnWith(this, EntryDataCollector(this))

        // Each emission redraws status, both date chips and notes from the combined entry;
        // setTextIfChanged stops the notes watcher's own edit from resetting the text and caret.
        viewModel.combinedEntry.collectOnWith(this) { (_, entry) ->
            updateStatusView(entry.status)
            bindDateChip(binding.chipStartDate, this, entry.startedAt, true)
            bindDateChip(binding.chipFinishDate, this, entry.completedAt, false)
            binding.fieldNotes.setTextIfChanged(entry.notes.orEmpty())
        }

        viewModel.showEpisodes.collectOnWith(this) { binding.rowEpisodes.isVisible = it }

        viewModel.showChapters.collectOnWith(this) { binding.rowChapters.isVisible = it }

        viewModel.showVolumes.collectOnWith(this) { binding.holderProgressVolumes.isVisible = it }

        viewModel.showRepeats.collectOnWith(this) { binding.fieldRepeats.isVisible = it }

        viewModel.scoreSliderEnabled.collectOnWith(this, EntryEditor3ActivityCollectFlow10(this))

        // The score format and step size are applied only after a non-null response has arrived.
        combine(
            viewModel.response.filterNotNull(),
            viewModel.scoreSliderStepSize,
            ::entryEditor3ActivityCollectFlow11,
        )
            .collectOnWith(this, EntryEditor3ActivityCollectFlow12(this))
    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume, not only the first, so the score view is re-synced after returning
        // from another screen.
        setBefuckingHaviour()
    }

    /**
     * Supplies status rows for a list popup; resource id 0 is passed because getView builds its
     * own views.
     */
    class StatusAdapter(
        context: Context,
        items: List<MediaListStatus>,
        val mediaType: MediaType
    ) : ArrayAdapter<MediaListStatus>(context, 0, items) {

        override fun getView(position: Int, convertView: View?, parent: ViewGroup): View {
            // Positions always come from the adapter's own list, so the item is expected to exist.
            val item = getItem(position)!!
            // Reuses convertView when given; otherwise inflates a row whose root must be a
            // TextView for the cast to succeed.
            val view = (convertView ?: ItemListPopupWindowBinding
                .inflate(LayoutInflater.from(context))
                .root) as TextView

            view.text = item.getStatusNameForType(mediaType, view.resources)
            view.setCompoundDrawablesRelativeWithIntrinsicBounds(item.getStatusIconSmall(), 0, 0, 0)

            return view
        }

    }
    companion object {
        fun setFieldText(field: EditText, newText: String) = field.setTextIfChanged(newText)

        /**
         * Always replaces the text, unlike setTextIfChanged, so a watcher sees exactly one pass.
         */
        fun setTextNoSpan(field: TextField, newText: String) {
            field.setText(newText)
            if (field.hasFocus()) field.setSelection(field.editableText.length)
        }

        /**
         * Compares first so an update equal to the current text, such as one echoed back from this
         * field's own watcher, does nothing; a real change moves the caret to the end if the field
         * is focused, since setText would put it at the start.
         */
        fun EditText.setTextIfChanged(newText: String) {
            if (newText != getText()?.toString()) {
                setText(newText)
                if (hasFocus())
                    setSelection(editableText.length)
            }
        }
        /**
         * A set date shows its formatted text with a close icon for clearing; a null date shows
         * the start or completed label, the leading icon tinted onSurfaceVariant, and no close
         * icon.
         */
        fun bindDateChip(
            chip: Chip,
            activity: EntryEditor3Activity,
            date: FullDate?,
            isStart: Boolean,
        ) {
            if (date != null) {
                // formatPartialDate receives the year, month and day separately, so a date missing
                // some of these parts can still be shown.
                chip.text = formatPartialDate(date.year, date.month, date.day)
                chip.isChipIconVisible = false
                chip.isCloseIconVisible = true

                // The selected state mirrors whether a date is set.
                chip.isSelected = true
            } else {
                val title = activity.getString(
                    if (isStart) R.string.EntryEditor_label_StartDate
                    else R.string.EntryEditor_label_CompletedDate
                )
                chip.text = title

                chip.isChipIconVisible = true
                chip.isCloseIconVisible = false

                chip.isSelected = false

                chip.chipIconTint =
                    ColorStateList.valueOf(resolveColor(activity, TonalColor.onSurfaceVariant))
            }
        }
        /**
         * Builds the launch intent with the entry info stored under the key "extra".
         */
        fun createIntent(context: ExtraEntryInfo) = IntentBlueprint<EntryEditor3Activity>(
            EntryEditor3Activity::class.java,
            "extra" to context
        )
    }
}
