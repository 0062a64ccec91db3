/*
 * Shows a full-height bottom sheet for picking which media list to browse. It reads section groups
 * and entry counts from the activity-scoped MediaList3ViewModel and builds an "All" row, one row
 * per section and a combined "Completed" row, each handing the pick off as an action. The adapter
 * only exists after onViewCreated, so rows are built there.
 */
package moe.galraria.aluminium.features.medialistbrowser.ui.dialog

import android.os.Bundle
import android.view.View
import android.widget.FrameLayout
import androidx.fragment.app.activityViewModels
import app.callbacks2.LazyActionProvider
import app.media.roles.PageNavigationAction
import com.xwray.groupie.GroupieAdapter
import moe.galraria.aluminium.R
import moe.galraria.aluminium.api.ext.AniListApiExt
import moe.galraria.aluminium.core.data.api.medialist.DefaultMediaList
import moe.galraria.aluminium.core.data.api.medialist.getListStatus
import moe.galraria.aluminium.features.medialistbrowser.ui.MediaList3ViewModel
import moe.galraria.aluminium.features.medialistbrowser.ui.adapter.ListPickerItem
import moe.galraria.aluminium.type.MediaListStatus
import moe.galraria.aluminium.ui.common.sheetsnew.RecyclerViewSheetFragment
import moe.galraria.sheets.components.SheetHeaderLarge

class SelectListSheetFragment : RecyclerViewSheetFragment() {
    override val fullHeight = true

    /**
     * Scoped to the activity, so the sheet reads the same list selection as the screen that opened
     * it.
     */
    val viewModel: MediaList3ViewModel by activityViewModels()

    private lateinit var adapter: GroupieAdapter

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setupSheet()
    }

    override fun createHeader(): FrameLayout {
        return SheetHeaderLarge(requireContext(), "Lists").root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        adapter = GroupieAdapter()
        recyclerView.adapter = adapter

        // Plural resource id chosen by media type; it formats every row's entry count.
        val subtitle = AniListApiExt.selectByMediaType(viewModel.mediaType, R.plurals.someAnime, R.plurals.someManga)

        val sectionGroups = viewModel.sectionGroups
        val withLengths = sectionGroups
            .map { it.section to it.entries.size }.toMutableList()

        // Orders rows by list status; rows sharing a status keep their relative order because
        // sortWith is stable.
        withLengths.sortWith(compareBy { it.first.getListStatus() })

        // one extra entry totalling all completed lists, placed at the index of the first completed list
        val index = sectionGroups.indexOfFirst { it.section.getListStatus() == MediaListStatus.COMPLETED }
        // The combined row's position comes from sectionGroups' own order, not the sorted list;
        // e.g. sections with 3 and 5 completed entries yield one "Completed" row counting 8.
        if (index != -1) {
            val total = sectionGroups.filter { it.section.getListStatus() == MediaListStatus.COMPLETED }.fold(0) { acc, x -> acc + x.entries.size }
            val item = DefaultMediaList("Completed", MediaListStatus.COMPLETED, null)

            withLengths.add(index, item to total)
        }

        val entryPairs = withLengths.toList()

        run {
            // The count is passed twice: once to pick the plural form, once as the format
            // argument.
            val subtitleAmount = requireContext().resources.getQuantityString(subtitle, viewModel.countEntries(), viewModel.countEntries())
            // Marked as current when the view model has no list selected.
            adapter.add(ListPickerItem("All", subtitleAmount, viewModel.mediaList == null) {
                LazyActionProvider(11, this).invoke()
            })
        }
        adapter.addAll(entryPairs.map { (list, count) ->
            val title = list.name
            val subtitleAmount = requireContext().resources.getQuantityString(subtitle, count, count)
            ListPickerItem(title, subtitleAmount, viewModel.mediaList == list) {
                PageNavigationAction(this, 3, list).invoke()
            }
        })
    }

    override fun getTheme(): Int = R.style.ThemeOverlay_Aluminium_BottomSheetDialogEdgeless
}
