/*
 * Base activity that connects a Hilt activity component. The constructor registers
 * BrowseMediaContextListener, which resolves the component once a context is available.
 * activityComponentManager creates the manager lazily under componentLock. onCreate takes the
 * saved-state holder only when the application is itself a component manager, and onDestroy clears
 * that holder.
 */
package moe.galraria.aluminium.featuresexp.exploremedia.ui;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.android.internal.managers.SavedStateHandleHolder;
import dagger.hilt.internal.GeneratedComponentManager;

public abstract class Hilt_BrowseMediaActivity extends AppCompatActivity implements GeneratedComponentManager {
  public SavedStateHandleHolder savedStateHolder;

  public volatile ActivityComponentManager componentManager;

  public final Object componentLock = new Object();

  public boolean injected = false;

  public Hilt_BrowseMediaActivity() {
    // Registered in the constructor so the listener exists before creation makes the context
    // available.
    addOnContextAvailableListener(new BrowseMediaContextListener(this));
  }

  public final ActivityComponentManager activityComponentManager() {
    // Double-checked under componentLock with a volatile field, so at most one manager is created.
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
  public final Object generatedComponent() {
    return activityComponentManager().generatedComponent();
  }

  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    // Otherwise the holder stays null, and onDestroy skips clearing it.
    if (getApplication() instanceof GeneratedComponentManager) {
      savedStateHolder = activityComponentManager().getSavedStateHandleHolder();
      // An invalid holder is given this activity's default view-model creation extras.
      if (savedStateHolder.isInvalid()) {
        savedStateHolder.setExtras(getDefaultViewModelCreationExtras());
      }
    }
  }

  @Override
  public final void onDestroy() {
    super.onDestroy();
    SavedStateHandleHolder holder = savedStateHolder;
    if (holder != null) {
      holder.clear();
    }
  }

  @Override
  public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
  }
}
