/*
 * Injects the settings activity the first time it reports that a context is available. It casts
 * the activity's component to SettingsActivity_GeneratedInjector and the activity itself to
 * SettingsActivity.
 */
package moe.galraria.aluminium.features.settings;

import android.content.Context;
import androidx.activity.contextaware.OnContextAvailableListener;

class Hilt_SettingsActivity$1 implements OnContextAvailableListener {
   public final Hilt_SettingsActivity activity;

   public Hilt_SettingsActivity$1(Hilt_SettingsActivity activity) {
      this.activity = activity;
   }

   @Override
   public final void onContextAvailable(Context componentActivity) {
      Hilt_SettingsActivity activity = this.activity;
      // The injected flag, shared with the activity, makes a repeated callback skip injection.
      if (!activity.injected) {
         activity.injected = true;
         ((SettingsActivity_GeneratedInjector) activity.generatedComponent()).injectSettingsActivity((SettingsActivity) activity);
      }
   }
}
