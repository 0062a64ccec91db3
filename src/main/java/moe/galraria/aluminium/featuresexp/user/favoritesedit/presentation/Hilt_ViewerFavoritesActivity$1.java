/*
 * Listener that the activity's constructor registers to inject through Hilt once the activity's
 * context is available; it reads and sets the activity's public injected flag, so injection runs
 * once per activity instance.
 */
package moe.galraria.aluminium.featuresexp.user.favoritesedit.presentation;

import android.content.Context;
import androidx.activity.contextaware.OnContextAvailableListener;

class Hilt_ViewerFavoritesActivity$1 implements OnContextAvailableListener {
  public final Hilt_ViewerFavoritesActivity activity;

  public Hilt_ViewerFavoritesActivity$1(Hilt_ViewerFavoritesActivity activity) {
    this.activity = activity;
  }

  @Override
  public final void onContextAvailable(Context context) {
    Hilt_ViewerFavoritesActivity activity = this.activity;
    // The flag is set before the component is fetched, so a second dispatch of the callback skips
    // the body.
    if (!activity.injected) {
      activity.injected = true;
      ViewerFavoritesActivity_GeneratedInjector injector =
          (ViewerFavoritesActivity_GeneratedInjector) activity.generatedComponent();
      ViewerFavoritesActivity target = (ViewerFavoritesActivity) activity;
      // No members are injected; the casts only check the component and target types.
    }
  }
}
