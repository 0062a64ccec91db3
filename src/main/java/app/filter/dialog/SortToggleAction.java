/*
 * Sets the media list's sort direction from a sheet toggle. Descending becomes the inverse of the
 * captured expanded flag and is written into the list view model's UI state flow.
 */
package app.filter.dialog;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import kotlinx.coroutines.flow.MutableStateFlow;

import moe.galraria.aluminium.v1.features.medialist.ui.MediaList4ViewModel;
import moe.galraria.aluminium.v1.features.medialist.ui.MediaListUiState;
import moe.galraria.aluminium.v1.features.medialist.ui.dialog.SortMediaListSheetCompose4Fragment;

public final class SortToggleAction implements Function0 {
    public final SortMediaListSheetCompose4Fragment fragment;
    public final boolean expanded;

    public SortToggleAction(SortMediaListSheetCompose4Fragment sortMediaListSheetCompose4Fragment, boolean z) {
        this.fragment = sortMediaListSheetCompose4Fragment;
        this.expanded = z;
    }

    @Override
    public final Object invoke() {
        MediaList4ViewModel viewModel = this.fragment.getViewModel();
        boolean z = !this.expanded;
        MutableStateFlow<MediaListUiState> mutableStateFlow = viewModel.getUiState();
        // For example, expanded true gives z false. If the list is already ascending, no copy is
        // built and the state is left alone.
        if (mutableStateFlow.getValue().getDescending() != z) {
            MediaListUiState value;
            // Only the sixth property is replaced in the copy
            do {
                // A failed compareAndSet rebuilds the copy from the latest value, so a concurrent
                // change to another field is not lost.
                value = mutableStateFlow.getValue();
            } while (!mutableStateFlow.compareAndSet(value, value.copy(value.isLoading(), value.getError(), value.getSelectedList(), value.getData(), value.getFilters(), z, value.getRevealAnimationsRan(), value.getComparator())));
        }
        return Unit.INSTANCE;
    }
}
