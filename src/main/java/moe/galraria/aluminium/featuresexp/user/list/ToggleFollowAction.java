package moe.galraria.aluminium.featuresexp.user.list;

import androidx.lifecycle.ViewModelKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import kotlinx.coroutines.BuildersKt;

import moe.galraria.aluminium.core.data.api.UserViewBasic;

/**
 * Toggles follow state for one listed user. It keeps no in-flight state, so a repeat tap is not
 * skipped here.
 */
public final class ToggleFollowAction implements Function0<Unit> {
	
	public final UserListActivity activity;
	
	public final UserViewBasic userView;
	
	public ToggleFollowAction(UserListActivity activity, UserViewBasic userView) {
		this.activity = activity;
		this.userView = userView;
	}
	
	@Override
	public final Unit invoke() {
		UserListActivity.Companion companion = UserListActivity.companion;
		UserListViewModel vm = this.activity.getViewModel();
		
		BuildersKt.c(
				ViewModelKt.getViewModelScope(vm),
				null, null,
				new UserListViewModel$toggleFollow$1(vm, this.userView.userId, null),
				3
		);
		
		// Function0 requires a return value; the action has no result of its own.
		return Unit.INSTANCE;
	}
}
