/*
 * Base tabbed activity that builds a Hilt activity component manager on first use, injects through
 * its context-available listener, sends default view-model creation through Hilt's factory, and
 * keeps a saved-state holder for the activity's life. The first call of generatedComponent or
 * onCreate builds the manager. onCreate fetches the holder and onDestroy clears it.
 */
package moe.galraria.aluminium.featuresexp.user.favorites;

import android.os.Bundle;

import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.android.internal.managers.SavedStateHandleHolder;
import dagger.hilt.internal.GeneratedComponentManager;

import moe.galraria.aluminium.featuresexp.userlist.paging.TabbedActivity;

public abstract class Hilt_UserFavoritesActivity extends TabbedActivity
    implements GeneratedComponentManager {
  public volatile ActivityComponentManager componentManager;

  public final Object componentLock = new Object();

  public boolean injected = false;

  public Hilt_UserFavoritesActivity() {
    super();
    // Registering here, in the constructor, lets injection run as soon as a context exists.
    addOnContextAvailableListener(new Hilt_UserFavoritesActivity$1(this));
  }

  @Override
  public final Object generatedComponent() {
    return getComponentManager().generatedComponent();
  }

  public final ActivityComponentManager getComponentManager() {
    // Double-checked locking: the volatile read skips the lock once the manager exists, and the
    // inner check stops two threads from each building one.
    if (componentManager == null) {
      synchronized (componentLock) {
        if (componentManager == null) {
          componentManager = new ActivityComponentManager(this);
        }
      }
    }
    return componentManager;
  }

  @Override
  public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
  }

  public SavedStateHandleHolder savedStateHandleHolder;

  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    // For an application that is not a Hilt component manager, the holder stays null, and
    // onDestroy guards against that.
    if (getApplication() instanceof GeneratedComponentManager) {
      // Hand fresh creation extras to the retained holder when it has none.
      savedStateHandleHolder = getComponentManager().getSavedStateHandleHolder();
      if (savedStateHandleHolder.isInvalid()) {
        savedStateHandleHolder.setExtras(getDefaultViewModelCreationExtras());
      }
    }
  }

  @Override
  public final void onDestroy() {
    super.onDestroy();
    if (savedStateHandleHolder != null) {
      savedStateHandleHolder.clear();
    }
  }
}
