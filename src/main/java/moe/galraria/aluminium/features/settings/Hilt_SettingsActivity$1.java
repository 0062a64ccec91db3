package moe.galraria.aluminium.features.settings;

import androidx.activity.ComponentActivity;
import androidx.activity.contextaware.OnContextAvailableListener;

class Hilt_SettingsActivity$1 implements OnContextAvailableListener {
   public final Hilt_SettingsActivity activity;

   public Hilt_SettingsActivity$1(Hilt_SettingsActivity activity) {
      this.activity = activity;
   }

   @Override
   public final void a(ComponentActivity componentActivity) {
      Hilt_SettingsActivity activity = this.activity;
      // The flag is set before injecting, so injection happens at most once even if the listener
      // fires again.
      if (!activity.injected) {
         activity.injected = true;
         ((SettingsActivity_GeneratedInjector) activity.d()).injectSettingsActivity((SettingsActivity) activity);
      }
   }
}
