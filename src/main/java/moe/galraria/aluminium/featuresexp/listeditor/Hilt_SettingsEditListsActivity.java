/*
 * Base for the list-settings screen, built on ProminentSettingsActivity, that connects it to Hilt.
 * Construction registers the injection listener. A lazily created ActivityComponentManager serves
 * component lookups and the saved-state holder, and the ViewModel factory is wrapped by Hilt's
 * activity factory. onCreate is final here, so subclasses cannot override it and skip the holder
 * setup that onDestroy relies on.
 */
package moe.galraria.aluminium.featuresexp.listeditor;

import android.os.Bundle;

import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.android.internal.managers.SavedStateHandleHolder;
import dagger.hilt.internal.GeneratedComponentManager;

import moe.galraria.aluminium.features.settings.core.ProminentSettingsActivity;

public abstract class Hilt_SettingsEditListsActivity extends ProminentSettingsActivity implements
    GeneratedComponentManager {
  /**
   * volatile for double-checked locking in getComponentManager; componentManagerLock serialises
   * only the first creation.
   */
  public volatile ActivityComponentManager componentManager;

  public final Object componentManagerLock = new Object();

  /**
   * Flipped by the listener on first context availability, so injection runs at most once.
   */
  public boolean injected = false;

  public Hilt_SettingsEditListsActivity() {
    addOnContextAvailableListener(new Hilt_SettingsEditListsActivity$1(this));
  }

  public final ActivityComponentManager getComponentManager() {
    if (componentManager == null) {
      synchronized (componentManagerLock) {
        if (componentManager == null) {
          componentManager = new ActivityComponentManager(this);
        }
      }
    }
    return componentManager;
  }

  @Override
  public final Object generatedComponent() {
    return getComponentManager().generatedComponent();
  }

  @Override
  public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
  }

  public SavedStateHandleHolder savedStateHandleHolder;

  @Override
  public final void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    // The holder is taken only when the Application is a Hilt component manager; otherwise it
    // stays null and onDestroy does nothing extra.
    if (getApplication() instanceof GeneratedComponentManager) {
      savedStateHandleHolder = getComponentManager().getSavedStateHandleHolder();
      // Extras are assigned only while the holder is invalid, so existing extras are not replaced.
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
