/*
 * Injects the about screen's activity once a context becomes available. It casts the activity's
 * component to SettingsAboutActivity_GeneratedInjector and the activity to SettingsAboutActivity.
 */
package moe.galraria.aluminium.features.settings.core.about;

import android.content.Context;
import androidx.activity.contextaware.OnContextAvailableListener;

class Hilt_SettingsAboutActivity$1 implements OnContextAvailableListener {
   public final Hilt_SettingsAboutActivity activity;

   public Hilt_SettingsAboutActivity$1(Hilt_SettingsAboutActivity activity) {
      this.activity = activity;
   }

   @Override
   public final void onContextAvailable(Context componentActivity) {
      Hilt_SettingsAboutActivity activity = this.activity;
      // Checking and setting the activity's injected flag first means a repeated callback does not
      // inject a second time.
      if (!activity.injected) {
         activity.injected = true;
         ((SettingsAboutActivity_GeneratedInjector) activity.generatedComponent()).injectSettingsAboutActivity((SettingsAboutActivity) activity);
      }
   }
}
