/*
 * One-shot injection callback for the list-settings activity. On the first context-available event
 * it marks the activity injected, obtains the generated component and casts it to the injector
 * interface. Repeated events are ignored because the flag stays true.
 */
package moe.galraria.aluminium.featuresexp.listeditor;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;

class Hilt_SettingsEditListsActivity$1 implements OnContextAvailableListener {
  public Hilt_SettingsEditListsActivity$1(Hilt_SettingsEditListsActivity activity) {
    this.activity = activity;
  }

  public final Hilt_SettingsEditListsActivity activity;

  @Override
  public final void onContextAvailable(Context context) {
    Hilt_SettingsEditListsActivity activity = this.activity;
    if (!activity.injected) {
      activity.injected = true;
      // The casts here and on the next line throw ClassCastException if the component or the
      // activity is not the expected type.
      SettingsEditListsActivity_GeneratedInjector injector = (SettingsEditListsActivity_GeneratedInjector) activity.generatedComponent();
      SettingsEditListsActivity settingsEditListsActivity = (SettingsEditListsActivity) activity;
      // nothing to inject; only checks that the component is there
      injector.getClass();
    }
  }
}
