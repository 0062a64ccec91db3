/*
 * Base activity that lazily builds a single ActivityComponentManager, shared by generatedComponent
 * and the saved-state handling, and injects through a listener registered in its constructor.
 * onCreate asks the manager for its SavedStateHandleHolder only when the application also
 * implements GeneratedComponentManager; if that holder is invalid, it gets the default view model
 * creation extras. onDestroy clears whatever holder onCreate stored.
 */
package moe.galraria.aluminium.featuresexp.review;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.android.internal.managers.SavedStateHandleHolder;
import dagger.hilt.internal.GeneratedComponentManager;

public abstract class Hilt_ReviewActivity extends AppCompatActivity implements GeneratedComponentManager {
  public volatile ActivityComponentManager componentManager;

  public final Object componentManagerLock = new Object();

  public boolean injected = false;

  public Hilt_ReviewActivity() {
    // Added in the constructor so the listener is in place before the context becomes available.
    addOnContextAvailableListener(new Hilt_ReviewActivity$1(this));
  }

  @Override
  public final Object generatedComponent() {
    return getComponentManager().generatedComponent();
  }

  public final ActivityComponentManager getComponentManager() {
    // Double-checked under componentManagerLock, so concurrent first calls share one manager.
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
  public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
  }

  public SavedStateHandleHolder savedStateHandleHolder;

  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    // The assignment inside the condition runs only when the application check passes; otherwise
    // the field stays null and onDestroy skips clearing.
    if (getApplication() instanceof GeneratedComponentManager
        && (savedStateHandleHolder = getComponentManager().getSavedStateHandleHolder()).isInvalid()) {
      savedStateHandleHolder.setExtras(getDefaultViewModelCreationExtras());
    }
  }

  @Override
  public final void onDestroy() {
    super.onDestroy();
    SavedStateHandleHolder holder = savedStateHandleHolder;
    // Null when onCreate skipped the holder because the application was not a
    // GeneratedComponentManager.
    if (holder != null) {
      holder.clear();
    }
  }
}
