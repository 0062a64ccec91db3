/*
 * No-argument action bound to a UserListActivity that asks its view model to load users when
 * invoked. The variant field selects a branch, but both branches make the same call, so every
 * variant behaves the same.
 */
package app.userlist;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import moe.galraria.aluminium.featuresexp.user.list.UserListActivity;

public final class UserListRefreshAction implements Function0 {
    public final int variant;
    public final UserListActivity activity;

    public UserListRefreshAction(UserListActivity userListActivity, int i) {
        this.variant = i;
        this.activity = userListActivity;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        int i = this.variant;
        UserListActivity activity = this.activity;
        switch (i) {
            case 0:
                UserListActivity.Companion companion = UserListActivity.Companion;
                // The view model is fetched from the activity on each call, not captured at
                // construction.
                activity.getViewModel().loadUsers();
                return Unit.INSTANCE;
            default:
                UserListActivity.Companion companion2 = UserListActivity.Companion;
                activity.getViewModel().loadUsers();
                return Unit.INSTANCE;
        }
    }
}
