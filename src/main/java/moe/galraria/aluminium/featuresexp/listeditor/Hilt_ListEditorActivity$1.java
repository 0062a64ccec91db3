/*
 * One-shot injection callback for the list editor activity. The first context-available event sets
 * the injected flag, gets the generated component and casts it to the injector interface. Later
 * events see the flag and return without doing anything.
 */
package moe.galraria.aluminium.featuresexp.listeditor;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;

class Hilt_ListEditorActivity$1 implements OnContextAvailableListener {
  public Hilt_ListEditorActivity$1(Hilt_ListEditorActivity activity) {
    this.activity = activity;
  }

  public final Hilt_ListEditorActivity activity;

  @Override
  public final void onContextAvailable(Context context) {
    Hilt_ListEditorActivity activity = this.activity;
    if (!activity.injected) {
      activity.injected = true;
      // A ClassCastException here or on the next line means the component or the activity is of an
      // unexpected type.
      ListEditorActivity_GeneratedInjector injector = (ListEditorActivity_GeneratedInjector) activity.generatedComponent();
      ListEditorActivity listEditorActivity = (ListEditorActivity) activity;
      // nothing to inject; only checks that the component is there
      injector.getClass();
    }
  }
}
