/*
 * Performs the activity's injection a single time once its context is available. The
 * componentInjected flag on the activity sends later callbacks straight back, and because it is
 * set ahead of the casts, a cast that throws still leaves the flag true.
 */
package moe.galraria.aluminium.featuresexp.mediadetails;

import android.content.Context;
import androidx.activity.contextaware.OnContextAvailableListener;

class Hilt_MediaPage2Activity$1 implements OnContextAvailableListener {
  public Hilt_MediaPage2Activity$1(Hilt_MediaPage2Activity activity) {
    this.activity = activity;
  }

  public final Hilt_MediaPage2Activity activity;

  @Override
  public final void onContextAvailable(Context context) {
    if (activity.componentInjected) {
      return;
    }
    activity.componentInjected = true;
    // The injector declares no members; only the component and activity types are checked.
    MediaPage2Activity_GeneratedInjector injector =
        (MediaPage2Activity_GeneratedInjector) activity.generatedComponent();
    MediaPage2Activity mediaPage2Activity = (MediaPage2Activity) activity;
    injector.getClass();
  }
}
