/*
 * A no-argument callback, bound to one activity and one user row, that asks the list view model to
 * toggle following that user's id.
 */
package moe.galraria.aluminium.featuresexp.user.list;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import moe.galraria.aluminium.core.data.api.UserViewBasic;

public final class ToggleFollowAction implements Function0<Unit> {
	
	public final UserListActivity activity;
	
	public final UserViewBasic userView;
	
	public ToggleFollowAction(UserListActivity activity, UserViewBasic userView) {
		this.activity = activity;
		this.userView = userView;
	}
	
	@Override
	public final Unit invoke() {
		UserListActivity.Companion companion = UserListActivity.Companion;
		UserListViewModel vm = this.activity.getViewModel();
		
		vm.toggleFollow(this.userView.getId());
		
		// Function0 of Unit still needs a return value, so the Unit singleton is returned.
		return Unit.INSTANCE;
	}
}
