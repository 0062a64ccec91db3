/*
 * Base bottom sheet with a large search header, which can be dragged because searchable is true.
 * createHeader builds the header and stores its text field. onViewCreated and onPause then use
 * that field, so the header must exist before either runs. Typing is debounced into the subclass's
 * onSearch, and the keyboard is hidden whenever the sheet pauses.
 */
package moe.galraria.aluminium.core.presentation

import android.os.Bundle
import android.view.View
import android.widget.FrameLayout
import androidx.core.widget.doAfterTextChanged
import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import moe.galraria.aluminium.R
import moe.galraria.aluminium.core.ui.util.Keyboard
import moe.galraria.aluminium.core.ui.view.TextField
import moe.galraria.aluminium.features.settings.core.SheetHeaderLargeSearch
import moe.galraria.aluminium.ui.common.sheetsnew.RecyclerViewSheetFragment

abstract class SelectSheet : RecyclerViewSheetFragment() {

    final override val isDraggable get() = searchable

    final override fun createHeader(): FrameLayout {
        val header = SheetHeaderLargeSearch(requireContext(), getTitle())
        // Assigned only here, so reading the lateinit field in onViewCreated or onPause throws if
        // the header has not been built yet.
        field = header.binding.searchBar.textField
        field.hint = hint
        return header.binding.root
    }

    abstract fun onSearch(query: String)

    abstract fun getTitle() : String

    open val hint: String = "Search"

    lateinit var field: TextField

    var query = ""

    val searchable = true

    final override fun onPause() {
        super.onPause()
        Keyboard.hide(this,
            field
        )
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Kept across text changes so each keystroke cancels the pending search; typing "ab"
        // within 800 ms calls onSearch once, with "ab".
        var job : Job? = null
        field.doAfterTextChanged { char ->
            query = char?.toString() ?: ""
            // Debounce: only search once typing has paused
            job?.cancel()
            job = lifecycleScope.launch {
                delay(800)
               // Reads the query property when the delay ends, so it sees the latest text.
               onSearch(query)
            }
        }
    }

    final override fun getTheme() = R.style.ThemeOverlay_Aluminium_BottomSheetDialogEdgeless

}
