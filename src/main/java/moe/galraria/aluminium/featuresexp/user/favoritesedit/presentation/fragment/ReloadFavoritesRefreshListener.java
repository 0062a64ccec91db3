/*
 * Swipe-to-refresh listener bound to one fragment; each pull is forwarded to that fragment's view
 * model.
 */
package moe.galraria.aluminium.featuresexp.user.favoritesedit.presentation.fragment;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;


public final class ReloadFavoritesRefreshListener implements SwipeRefreshLayout.OnRefreshListener {
	
	public final EditableFavoritesFragment fragment;
	
	public ReloadFavoritesRefreshListener(EditableFavoritesFragment fragment) {
		this.fragment = fragment;
	}
	
	@Override
	public final void onRefresh() {
		// The view model is looked up on every refresh rather than stored.
		EditableFavoritesViewModel vm = fragment.getViewModel();
		
		//Clear any cached favorites and reload them
		vm.clearCachedFavoritesAndReload();
	}
}
