package moe.galraria.aluminium.featuresexp.user.profileref.presentation;

import android.view.View;

/**
 * Handles the follow button on a profile. The view passed to onClick is ignored.
 */
public final class FollowUserClickListener implements View.OnClickListener {
	
	public final UserActivity activity;
	
	public FollowUserClickListener(UserActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public final void onClick(View view) {
		UserActivity.Companion companion = UserActivity.Companion;
		UserActivity activity = this.activity;
		UserViewModel vm;
		
		// The self check runs on every click, so a profile that becomes the user's own stops
		// toggling.
		if (activity.getViewModel().isSelf()) {
			//The shown profile is the user's own, so there is nothing to follow
			activity.handleSelfProfileClick();
			return;
		}
		
		//Toggle follow state
		vm = this.activity.getViewModel();
		// The view model is fetched again after the check; both calls go through the activity's
		// getter.
		vm.toggleFollowUser();
	}
}
