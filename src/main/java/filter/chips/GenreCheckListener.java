/*
 * Keeps one genre in step with a checkbox. On each change it adds or removes the genre in the Set
 * held by a Compose MutableState, pushes that set to the sheet's view model, updates the host
 * activity's filters, and finally asks the view model to apply filters.
 */
package filter.chips;

import android.widget.CompoundButton;

import androidx.compose.runtime.MutableState;

import java.util.Set;

import moe.galraria.aluminium.features.medialistbrowser.ui.Filter;
import moe.galraria.aluminium.features.medialistbrowser.ui.MediaList2Activity;
import moe.galraria.aluminium.features.medialistbrowser.ui.dialog.FilterMediaListSheetFragment;

public final class GenreCheckListener implements CompoundButton.OnCheckedChangeListener {
    public final String genre;
    public final FilterMediaListSheetFragment filterSheet;
    public final MutableState selection;

    public GenreCheckListener(String str, FilterMediaListSheetFragment filterMediaListSheetFragment, MutableState mutableState) {
        this.genre = str;
        this.filterSheet = filterMediaListSheetFragment;
        this.selection = mutableState;
    }

    @Override // android.widget.CompoundButton.OnCheckedChangeListener
    public final void onCheckedChanged(CompoundButton compoundButton, boolean z) {
        String str = this.genre;
        MutableState mutableState = this.selection;
        // The Set is changed in place and the state gets no new value; adding a present genre or
        // removing an absent one changes nothing.
        if (z) {
            ((Set) mutableState.getValue()).add(str);
        } else {
            ((Set) mutableState.getValue()).remove(str);
        }
        FilterMediaListSheetFragment filterMediaListSheetFragment = this.filterSheet;
        // An empty set is sent as null, so unchecking the last genre, e.g. {Action} minus Action,
        // clears the genre filter instead of passing an empty set.
        filterMediaListSheetFragment.getViewModel().setGenres(((Set) mutableState.getValue()).isEmpty() ? null : (Set) mutableState.getValue());
        // requireActivity throws when the fragment is not attached, and the cast fails unless the
        // host is a MediaList2Activity.
        if (z) {
            ((MediaList2Activity) filterMediaListSheetFragment.requireActivity()).applyFilter(Filter.Genre, str);
        } else {
            ((MediaList2Activity) filterMediaListSheetFragment.requireActivity()).removeFilter(Filter.Genre, str);
        }
        filterMediaListSheetFragment.getViewModel().applyFilters();
    }
}
