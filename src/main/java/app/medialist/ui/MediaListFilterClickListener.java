package app.medialist.ui;

import android.view.View;

import kotlin.Pair;

import moe.galraria.aluminium.features.medialistbrowser.ui.Filter;
import moe.galraria.aluminium.features.medialistbrowser.ui.MediaList2Activity;
import moe.galraria.aluminium.features.medialistbrowser.ui.dialog.SelectListSheetFragment;

/**
 * Click listener for the media list screen. The kind value picks the action, so one class serves
 * several views.
 */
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
		// matching filter chip. Kind 6 opens the filter menu, and any other kind opens the list
		// picker sheet.
		switch (kind) {
			case 0: {
				final int defaultIndex = MediaList2Activity.DEFAULT_INDEX;
				activity.getViewModel().list = null;
				activity.getViewModel().reload();
				activity.applyFilter(Filter.List, null);
				return;
			}
			case 1: {
				final int defaultIndex = MediaList2Activity.DEFAULT_INDEX;
				activity.getViewModel().search = null;
				activity.getViewModel().reload();
				activity.applyFilter(Filter.Search, null);
				return;
			}
			case 2: {
				final int defaultIndex = MediaList2Activity.DEFAULT_INDEX;
				activity.getViewModel().format = null;
				activity.getViewModel().reload();
				activity.applyFilter(Filter.Format, null);
				return;
			}
			case 3: {
				final int defaultIndex = MediaList2Activity.DEFAULT_INDEX;
				activity.getViewModel().status = null;
				activity.getViewModel().reload();
				activity.applyFilter(Filter.Status, null);
				return;
			}
			case 4: {
				final int defaultIndex = MediaList2Activity.DEFAULT_INDEX;
				activity.getViewModel().country = null;
				activity.getViewModel().reload();
				activity.applyFilter(Filter.Country, null);
				return;
			}
			case 5: {
				final int defaultIndex = MediaList2Activity.DEFAULT_INDEX;
				// Year is reset to a pair of nulls, not to null, so both bounds are cleared while
				// the field itself stays non-null.
				activity.getViewModel().year = new Pair<Integer, Integer>(null, null);
				activity.getViewModel().reload();
				activity.applyFilter(Filter.Year, null);
				return;
			}
			case 6: {
				final int defaultIndex = MediaList2Activity.DEFAULT_INDEX;
				activity.getFilterMenu().show();
				return;
			}
			default: {
				final int defaultIndex = MediaList2Activity.DEFAULT_INDEX;
				final SelectListSheetFragment fragment = new SelectListSheetFragment();
				fragment.show(activity.getSupportFragmentManager(), null);
				return;
			}
		}
	}
}
