package moe.galraria.aluminium.featuresexp.user.favoritesedit.presentation.fragment;

import androidx.lifecycle.ViewModelKt;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import kotlinx.coroutines.BuildersKt;

/**
 * Reloads favorites on a swipe-to-refresh gesture. It holds the fragment and reads its view model
 * on every refresh, not once.
 */
public final class ReloadFavoritesRefreshListener implements SwipeRefreshLayout.OnRefreshListener {
	
	public final EditableFavoritesFragment fragment;
	
	public ReloadFavoritesRefreshListener(EditableFavoritesFragment fragment) {
		this.fragment = fragment;
	}
	
	@Override
	public final void onRefresh() {
		EditableFavoritesViewModel vm = fragment.getViewModel();
		
		//Clear any cached favorites and reload them
		BuildersKt.c(
				ViewModelKt.getViewModelScope(vm),
				null, null,
				new EditableFavoritesViewModel$clearCachedFavoritesAndReload$1(null, vm),
				3
		);
	}
}
