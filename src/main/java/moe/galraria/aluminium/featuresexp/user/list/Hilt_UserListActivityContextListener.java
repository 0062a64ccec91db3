/*
 * Listener that the activity registers on itself; on the first context callback it marks the
 * activity injected and resolves its component.
 */
package moe.galraria.aluminium.featuresexp.user.list;

import android.content.Context;
import androidx.activity.contextaware.OnContextAvailableListener;

// Injects the activity once, as soon as its context becomes available.
class Hilt_UserListActivityContextListener implements OnContextAvailableListener {

	public final Hilt_UserListActivity activity;
  
	public Hilt_UserListActivityContextListener(Hilt_UserListActivity activity) {
    this.activity = activity;
  }

  @Override
  public final void onContextAvailable(Context context) {
	if (!this.activity.injected) {
		// The flag is set before the lookup, so later callbacks skip the whole block.
		this.activity.injected = true;
		UserListActivity_GeneratedInjector generatedInjector = (UserListActivity_GeneratedInjector)this.activity.generatedComponent();
		UserListActivity userListActivity = (UserListActivity)this.activity;
		generatedInjector.getClass();
    }
  }
}
