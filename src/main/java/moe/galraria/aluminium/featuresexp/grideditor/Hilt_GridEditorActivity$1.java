/*
 * One-shot injection callback for the grid editor activity. On the first context-available event
 * it sets the activity's injected flag, fetches the generated component and casts it to the
 * injector interface. Any later event finds the flag already set and does nothing.
 */
package moe.galraria.aluminium.featuresexp.grideditor;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;

class Hilt_GridEditorActivity$1 implements OnContextAvailableListener {
  public Hilt_GridEditorActivity$1(Hilt_GridEditorActivity activity) {
    this.activity = activity;
  }

  public final Hilt_GridEditorActivity activity;

  @Override
  public final void onContextAvailable(Context context) {
    Hilt_GridEditorActivity activity = this.activity;
    if (!activity.injected) {
      activity.injected = true;
      // Either cast throws ClassCastException if the component or the activity has some other
      // type.
      GridEditorActivity_GeneratedInjector injector = (GridEditorActivity_GeneratedInjector) activity.generatedComponent();
      GridEditorActivity gridEditorActivity = (GridEditorActivity) activity;
      // nothing to inject; only checks that the component is there
      injector.getClass();
    }
  }
}
