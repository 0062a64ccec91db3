/*
 * Base class giving the thread editor activity Hilt support. The component manager is built lazily
 * under a lock. The default view-model factory is wrapped by Hilt's activity factory. A
 * saved-state holder is taken in onCreate and cleared in onDestroy.
 */
package moe.galraria.aluminium.features.forum.ui.threadeditor;

import android.content.Context;
import android.os.Bundle;

import androidx.activity.contextaware.OnContextAvailableListener;
import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.android.internal.managers.SavedStateHandleHolder;
import dagger.hilt.internal.GeneratedComponentManager;

public abstract class Hilt_ThreadEditorActivity extends AppCompatActivity implements GeneratedComponentManager {
  public SavedStateHandleHolder savedStateHandleHolder;

  public volatile ActivityComponentManager componentManager;

  public final Object componentManagerLock = new Object();

  /**
   * Set on the first context-available callback and never reset, so any later callback does
   * nothing.
   */
  public boolean injected = false;

  public Hilt_ThreadEditorActivity() {
    super();
    // Marks the activity as injected once its context is available; the injector has nothing to inject
    this.addOnContextAvailableListener(new OnContextAvailableListener() {
      @Override
      public final void onContextAvailable(Context context) {
        if (!injected) {
          injected = true;
          ThreadEditorActivity_GeneratedInjector injector = ((ThreadEditorActivity_GeneratedInjector) generatedComponent());
          ThreadEditorActivity threadEditorActivity = ((ThreadEditorActivity) Hilt_ThreadEditorActivity.this);
        }
      }
    });
  }

  public final ActivityComponentManager getComponentManager() {
    // Once the manager exists, this read skips the lock; because the field is volatile, the read
    // sees a complete object.
    if (componentManager == null) {
      synchronized (componentManagerLock) {
        // The second check under the lock stops two racing threads from each creating a manager.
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
    // The superclass factory is handed to Hilt as the delegate for the returned factory.
    return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
  }

  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    // The holder is looked up only when the application itself is a Hilt component manager;
    // otherwise the field stays null.
    if (getApplication() instanceof GeneratedComponentManager) {
      savedStateHandleHolder = getComponentManager().getSavedStateHandleHolder();
      if (savedStateHandleHolder.isInvalid()) {
        savedStateHandleHolder.setExtras(getDefaultViewModelCreationExtras());
      }
    }
  }

  @Override
  public final void onDestroy() {
    super.onDestroy();
    // The null check covers the case where onCreate never assigned the holder.
    if (savedStateHandleHolder != null) {
      savedStateHandleHolder.clear();
    }
  }
}
