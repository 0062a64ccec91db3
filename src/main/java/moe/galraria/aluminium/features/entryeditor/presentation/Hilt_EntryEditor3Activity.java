/*
 * Base activity that sets up dependency injection for the entry editor screen. The component
 * manager is created lazily and shared by generatedComponent and onCreate. The listener registered
 * in the constructor fetches the component once, guarded by injected. onCreate then prepares the
 * saved-state holder that onDestroy clears, and the default view model factory is wrapped so view
 * models come through the component.
 */
package moe.galraria.aluminium.features.entryeditor.presentation;

import android.content.Context;
import android.os.Bundle;

import androidx.activity.contextaware.OnContextAvailableListener;
import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.android.internal.managers.SavedStateHandleHolder;
import dagger.hilt.internal.GeneratedComponentManager;

public abstract class Hilt_EntryEditor3Activity extends AppCompatActivity implements GeneratedComponentManager {

  public volatile ActivityComponentManager cachedComponentManager;

  public final Object componentLock = new Object();

  /**
   * Set on the first context callback so a repeated callback skips the injection step.
   */
  public boolean injected = false;

  public SavedStateHandleHolder savedStateHolder;

  public Hilt_EntryEditor3Activity() {
    addOnContextAvailableListener(new OnContextAvailableListener() {
      @Override public final void onContextAvailable(Context context) {
        Hilt_EntryEditor3Activity host = Hilt_EntryEditor3Activity.this;
        if (host.injected) {
          return;
        }

        host.injected = true;
        EntryEditor3Activity_GeneratedInjector injector =
            (EntryEditor3Activity_GeneratedInjector) host.generatedComponent();
        final EntryEditor3Activity activity = (EntryEditor3Activity) host;
        // nothing to inject; only fails fast when the component is missing
        injector.getClass();
      }
    });
  }

  public final ActivityComponentManager componentManager() {
    // Double-checked locking: the volatile field lets the unsynchronized read skip the lock once
    // set, and the second check inside the lock stops two threads from each creating a manager.
    if (cachedComponentManager == null) {
      Object lock = componentLock;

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
    return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
  }

  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    // The holder is fetched only when the application itself is a component manager; otherwise
    // savedStateHolder stays null, which onDestroy checks.
    if (this.getApplication() instanceof GeneratedComponentManager) {
      savedStateHolder = componentManager().getSavedStateHandleHolder();
      // Extras are supplied only when the holder reports itself invalid, leaving a still-valid
      // holder untouched.
      if (savedStateHolder.isInvalid()) {
        savedStateHolder.setExtras(getDefaultViewModelCreationExtras());
      }
    }
  }

  @Override
  public final void onDestroy() {
    super.onDestroy();
    if (savedStateHolder != null) {
      savedStateHolder.clear();
    }
  }
}
