/*
 * Listener that the activity registers in its constructor; on the first context callback it
 * fetches the component and calls inject with the activity.
 */
package moe.galraria.aluminium.featuresexp.user.profileref.presentation;

import android.content.Context;
import androidx.activity.contextaware.OnContextAvailableListener;

// Injects the activity once, as soon as its context becomes available.
class Hilt_UserActivityContextListener implements OnContextAvailableListener {

	public final  Hilt_UserActivity activity;
  
	public Hilt_UserActivityContextListener(Hilt_UserActivity activity) {
    this.activity = activity;
  }

  @Override
  public final void onContextAvailable(Context context) {
	if (!this.activity.injected) {
		// Setting the flag first means a repeat callback never injects twice.
		this.activity.injected = true;
		((UserActivity_GeneratedInjector)this.activity.generatedComponent()).inject((UserActivity)this.activity);
    }
  }
}
