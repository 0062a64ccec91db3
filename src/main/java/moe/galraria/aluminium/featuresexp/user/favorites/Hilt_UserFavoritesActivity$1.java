/*
 * Listener that the activity's constructor registers to inject through Hilt when the activity's
 * context becomes available; it shares the activity's public injected flag, so only the first
 * callback does any work.
 */
package moe.galraria.aluminium.featuresexp.user.favorites;

import android.content.Context;
import androidx.activity.contextaware.OnContextAvailableListener;

class Hilt_UserFavoritesActivity$1 implements OnContextAvailableListener {
  public final Hilt_UserFavoritesActivity activity;

  public Hilt_UserFavoritesActivity$1(Hilt_UserFavoritesActivity activity) {
    this.activity = activity;
  }

  @Override
  public final void onContextAvailable(Context context) {
    Hilt_UserFavoritesActivity activity = this.activity;
    // Setting the flag before fetching the component makes any later callback a no-op.
    if (!activity.injected) {
      activity.injected = true;
      UserFavoritesActivity_GeneratedInjector injector =
          (UserFavoritesActivity_GeneratedInjector) activity.generatedComponent();
      UserFavoritesActivity target = (UserFavoritesActivity) activity;
      // No members are injected; the casts only check the component and target types.
    }
  }
}
