/*
 * Context-available callback that runs the activity's one-time Hilt step. On the first call it
 * sets the owner's injected flag and resolves the owner's component; on later calls it does
 * nothing.
 */
package moe.galraria.aluminium.featuresexp.exploremedia.ui;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;

class BrowseMediaContextListener implements OnContextAvailableListener {
  public final Hilt_BrowseMediaActivity owner;

  public BrowseMediaContextListener(Hilt_BrowseMediaActivity owner) {
    this.owner = owner;
  }

  @Override
  public final void onContextAvailable(Context context) {
    Hilt_BrowseMediaActivity owner = this.owner;
    // The flag lives on the activity, so a repeated callback finds it already set and skips.
    if (!owner.injected) {
      owner.injected = true;
      // The entry point declares no members, so only the component is resolved.
      BrowseMediaActivity_GeneratedInjector injector = (BrowseMediaActivity_GeneratedInjector) owner.generatedComponent();
      BrowseMediaActivity target = (BrowseMediaActivity) owner;
    }
  }
}
