/*
 * Handles clicks on the media list browser's filter controls for one activity, chosen by kind. The
 * clearing kinds reset one view model filter, rerun the filtering, and then tell the activity to
 * clear the matching chip, so the chip follows the view model's new state. The remaining kinds
 * open a sheet through the activity's support fragment manager.
 */
package app.medialist.ui;

import android.view.View;

import kotlin.Pair;

import moe.galraria.aluminium.features.medialistbrowser.ui.Filter;
import moe.galraria.aluminium.features.medialistbrowser.ui.MediaList2Activity;
import moe.galraria.aluminium.features.medialistbrowser.ui.dialog.FilterMediaListSheetFragment;
import moe.galraria.aluminium.features.medialistbrowser.ui.dialog.SelectListSheetFragment;

public final class MediaListFilterClickListener implements View.OnClickListener {
	// Selects which of the click actions this listener performs.
	public final int kind;
	public final MediaList2Activity activity;

	public MediaListFilterClickListener(final MediaList2Activity activity, final int kind) {
		this.kind = kind;
		this.activity = activity;
	}

	@Override
	public final void onClick(final View v) {
		final MediaList2Activity activity = this.activity;
		// Kinds 0 to 5 each clear one filter on the view model, reload, and then clear the
		// matching filter chip. Kind 6 opens the filter sheet, and any other kind opens the list
		// picker sheet.
		switch (kind) {
			case 0: {
				// The view model is updated before applyFilters so the reload sees the cleared
				// value; passing null to applyFilter clears the chip.
				activity.getViewModel().setMediaList(null);
				activity.getViewModel().applyFilters();
				activity.applyFilter(Filter.List, null);
				return;
			}
			case 1: {
				activity.getViewModel().setSearchQuery(null);
				activity.getViewModel().applyFilters();
				activity.applyFilter(Filter.Search, null);
				return;
			}
			case 2: {
				activity.getViewModel().setMediaFormat(null);
				activity.getViewModel().applyFilters();
				activity.applyFilter(Filter.Format, null);
				return;
			}
			case 3: {
				activity.getViewModel().setMediaStatus(null);
				activity.getViewModel().applyFilters();
				activity.applyFilter(Filter.Status, null);
				return;
			}
			case 4: {
				activity.getViewModel().setOriginCountry(null);
				activity.getViewModel().applyFilters();
				activity.applyFilter(Filter.Country, null);
				return;
			}
			case 5: {
				// The year filter is a range, so both bounds are cleared with a pair of nulls
				// rather than with a single null.
				activity.getViewModel().setYearRange(new Pair<Integer, Integer>(null, null));
				activity.getViewModel().applyFilters();
				activity.applyFilter(Filter.Year, null);
				return;
			}
			case 6: {
				// A new sheet is created on each click and shown without a tag.
				new FilterMediaListSheetFragment().show(activity.getSupportFragmentManager(), null);
				return;
			}
			default: {
				final SelectListSheetFragment fragment = new SelectListSheetFragment();
				fragment.show(activity.getSupportFragmentManager(), null);
				return;
			}
		}
	}
}
