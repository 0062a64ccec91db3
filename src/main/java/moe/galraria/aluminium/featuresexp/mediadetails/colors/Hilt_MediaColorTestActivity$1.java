/*
 * Injects the activity exactly once, at the moment its context becomes available. Because the
 * activity's componentInjected flag is checked first and set before any cast, repeat callbacks
 * return early and a cast that throws ClassCastException still leaves the flag set.
 */
package moe.galraria.aluminium.featuresexp.mediadetails.colors;

import android.content.Context;
import androidx.activity.contextaware.OnContextAvailableListener;

class Hilt_MediaColorTestActivity$1 implements OnContextAvailableListener {
  public Hilt_MediaColorTestActivity$1(Hilt_MediaColorTestActivity activity) {
    this.activity = activity;
  }

  public final Hilt_MediaColorTestActivity activity;

  @Override
  public final void onContextAvailable(Context context) {
    if (activity.componentInjected) {
      return;
    }
    activity.componentInjected = true;
    // The injector declares no members; only the component and activity types are checked.
    MediaColorTestActivity_GeneratedInjector injector =
        (MediaColorTestActivity_GeneratedInjector) activity.generatedComponent();
    MediaColorTestActivity mediaColorTestActivity = (MediaColorTestActivity) activity;
    injector.getClass();
  }
}
