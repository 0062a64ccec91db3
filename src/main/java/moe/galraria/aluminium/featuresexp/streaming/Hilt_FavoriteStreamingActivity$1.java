/*
 * Listener that the activity's constructor registers to run Hilt injection when the activity's
 * context becomes available; it reads and sets the activity's public injected flag, so injection
 * happens once per activity instance.
 */
package moe.galraria.aluminium.featuresexp.streaming;

import android.content.Context;
import androidx.activity.contextaware.OnContextAvailableListener;

class Hilt_FavoriteStreamingActivity$1 implements OnContextAvailableListener {
  public final Hilt_FavoriteStreamingActivity activity;

  public Hilt_FavoriteStreamingActivity$1(Hilt_FavoriteStreamingActivity activity) {
    this.activity = activity;
  }

  @Override
  public final void onContextAvailable(Context context) {
    Hilt_FavoriteStreamingActivity activity = this.activity;
    // The flag is set before the component is fetched, so a repeated callback skips the work.
    if (!activity.injected) {
      activity.injected = true;
      FavoriteStreamingActivity_GeneratedInjector injector =
          (FavoriteStreamingActivity_GeneratedInjector) activity.generatedComponent();
      FavoriteStreamingActivity target = (FavoriteStreamingActivity) activity;
      // No members are injected; the casts only check the component and target types.
    }
  }
}
