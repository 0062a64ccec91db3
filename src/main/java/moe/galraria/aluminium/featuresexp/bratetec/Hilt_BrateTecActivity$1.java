/*
 * Injects the activity once, when its context becomes available. The activity's componentInjected
 * flag makes repeat callbacks return at once, and since it is set before the casts, a failing cast
 * still leaves it true.
 */
package moe.galraria.aluminium.featuresexp.bratetec;

import android.content.Context;
import androidx.activity.contextaware.OnContextAvailableListener;

class Hilt_BrateTecActivity$1 implements OnContextAvailableListener {
  public Hilt_BrateTecActivity$1(Hilt_BrateTecActivity activity) {
    this.activity = activity;
  }

  public final Hilt_BrateTecActivity activity;

  @Override
  public final void onContextAvailable(Context context) {
    if (activity.componentInjected) {
      return;
    }
    activity.componentInjected = true;
    // The injector declares no members; only the component and activity types are checked.
    BrateTecActivity_GeneratedInjector injector =
        (BrateTecActivity_GeneratedInjector) activity.generatedComponent();
    BrateTecActivity brateTecActivity = (BrateTecActivity) activity;
    injector.getClass();
  }
}
