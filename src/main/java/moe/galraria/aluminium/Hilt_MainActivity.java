/*
 * Gives the activity a lazily created component manager and injects the activity through a
 * listener registered at construction. It also installs a Hilt view-model factory and ties a
 * saved-state holder to the activity lifecycle. The holder set up in onCreate is cleared in
 * onDestroy.
 */
package moe.galraria.aluminium;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.android.internal.managers.SavedStateHandleHolder;
import dagger.hilt.internal.GeneratedComponentManager;

public abstract class Hilt_MainActivity extends AppCompatActivity implements GeneratedComponentManager {
  public SavedStateHandleHolder savedStateHandleHolder;
  /**
   * Volatile, so a thread that sees a non-null value without taking the lock also sees a fully
   * built manager.
   */
  public volatile ActivityComponentManager cachedComponentManager;
  public final Object lock = new Object();
  public boolean injected = false;

  public Hilt_MainActivity() {
    addOnContextAvailableListener(new Hilt_MainActivity$1(this));
  }

  public final ActivityComponentManager componentManager() {
    // Double-checked locking: the second null check inside the lock stops two threads from each
    // creating a manager.
    if (cachedComponentManager == null) {
      synchronized (lock) {
        if (cachedComponentManager == null) {
          cachedComponentManager = new ActivityComponentManager(this);
        }
      }
    }
    return cachedComponentManager;
  }

  @Override
  public final Object generatedComponent() {
    return componentManager().generatedComponent();
  }

  @Override
  public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    // The Hilt factory is given the superclass's default factory to delegate to.
    return DefaultViewModelFactories.getActivityFactory(
        this, super.getDefaultViewModelProviderFactory());
  }

  @Override
  public void onCreate(Bundle savedInstanceState) {
    // super.onCreate dispatches the context-available listener registered in the constructor, so
    // injection has happened before the code below runs.
    super.onCreate(savedInstanceState);
    // See onDestroy for the cleanup.
    if (getApplication() instanceof GeneratedComponentManager) {
      savedStateHandleHolder = componentManager().getSavedStateHandleHolder();
      // An invalid holder gets the default creation extras; a valid one keeps the extras it
      // already has.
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
