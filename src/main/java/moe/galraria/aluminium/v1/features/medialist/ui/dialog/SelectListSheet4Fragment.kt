/*
 * Shows a full-height bottom sheet with an "All" row and then one row per selectable list, each
 * with its item count. Tapping a row stores that choice in the activity-scoped MediaList4ViewModel
 * and closes the sheet. Every row is built once in onViewCreated from snapshot values, so the rows
 * do not update if those values change while the sheet is open.
 */
package moe.galraria.aluminium.v1.features.medialist.ui.dialog

import android.os.Bundle
import android.view.View
import android.widget.FrameLayout
import androidx.fragment.app.activityViewModels
import com.xwray.groupie.GroupieAdapter
import moe.galraria.aluminium.R
import moe.galraria.aluminium.api.ext.AniListApiExt
import moe.galraria.aluminium.features.medialistbrowser.ui.adapter.ListPickerItem
import moe.galraria.aluminium.ui.common.sheetsnew.RecyclerViewSheetFragment
import moe.galraria.aluminium.v1.features.medialist.ui.MediaList4ViewModel
import moe.galraria.sheets.components.SheetHeaderLarge

class SelectListSheet4Fragment : RecyclerViewSheetFragment() {

    private lateinit var adapter: GroupieAdapter
    /**
     * Scoped to the activity, so the selection made here is seen by the screen that opened the
     * sheet.
     */
    internal val viewModel: MediaList4ViewModel by activityViewModels()

    public override val fullHeight get() = true

    public override fun getTheme() = R.style.ThemeOverlay_Aluminium_BottomSheetDialogEdgeless

    override fun createHeader(): FrameLayout = SheetHeaderLarge(requireContext(), "Lists").root

    public override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setupSheet()
    }

    public override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        adapter = GroupieAdapter()
        recyclerView.adapter = adapter

        val type = viewModel.mediaType
        // The media type picks the plural resource. Below, each count is passed twice: once to
        // choose the plural form and once as the format argument.
        val quantityRes = AniListApiExt.selectByMediaType(type, R.plurals.someAnime, R.plurals.someManga)
        val (lists, countAll) = viewModel.selectableLists.value
        val selectedList = viewModel.readOnlyUiState.value.selectedList

        // "All" sits at adapter position 0 and is marked selected when no list is chosen. Choosing
        // it passes null to clear the selection.
        adapter.add(
            ListPickerItem(
                title = "All",
                count = resources.getQuantityString(quantityRes, countAll, countAll),
                selected = selectedList == null,
                onClick = {
                    viewModel.selectList(null)
                    dismiss()
                }
            )
        )

        adapter.addAll(
            lists.map { (list, count) ->
                ListPickerItem(
                    title = list.name,
                    count = resources.getQuantityString(quantityRes, count, count),
                    selected = selectedList == list,
                    onClick = {
                        viewModel.selectList(list)
                        dismiss()
                    }
                )
            }
        )

        // Scroll once the items have been laid out
        recyclerView.post {
            // A null result from the view model means no scroll happens.
            viewModel.scrollToActiveListIndex(lists, selectedList)
                ?.let(recyclerView::scrollToPosition)
        }
    }

}
