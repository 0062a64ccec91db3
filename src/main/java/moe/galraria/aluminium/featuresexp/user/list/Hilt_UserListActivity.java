/*
 * Base class for UserListActivity that ties it to Hilt. The constructor registers a listener that
 * injects once a context exists, and the activity component manager is built lazily under
 * componentLock to back generatedComponent. onCreate fetches the saved-state holder from that
 * manager, and onDestroy clears it.
 */
package moe.galraria.aluminium.featuresexp.user.list;

import android.app.Application;
import android.os.Bundle;

import androidx.annotation.CallSuper;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.android.internal.managers.SavedStateHandleHolder;
import dagger.hilt.internal.GeneratedComponentManager;

public abstract class Hilt_UserListActivity extends AppCompatActivity implements GeneratedComponentManager {
  public volatile ActivityComponentManager activityComponentManager;

  public final Object componentLock = new Object();

  public boolean injected = false;

  public Hilt_UserListActivity() {
    super();
    // Registered in the constructor, before any context exists, so the listener cannot miss the
    // moment one becomes available.
    addOnContextAvailableListener(new Hilt_UserListActivityContextListener(this));
  }

  public SavedStateHandleHolder savedStateHandleHolder;

  public final ActivityComponentManager getActivityComponentManager() {
    if (activityComponentManager == null) {
      synchronized (componentLock) {
        // This second null check under the lock keeps two threads from building separate managers.
        if (activityComponentManager == null) {
          activityComponentManager = new ActivityComponentManager(this);
        }
      }
    }
    return activityComponentManager;
  }

  @Override
  public final Object generatedComponent() {
    return getActivityComponentManager().generatedComponent();
  }

  @NonNull
  @Override
  public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
  }

  @CallSuper
  @Override
  public void onCreate(@Nullable Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    final Application application = getApplication();
    // Without a Hilt application the holder stays null, which onDestroy checks for.
    boolean isHiltApplication = application instanceof GeneratedComponentManager;
    if (isHiltApplication) {
      savedStateHandleHolder = getActivityComponentManager().getSavedStateHandleHolder();
      // Only an invalid holder receives this activity's default creation extras; a valid one is
      // left untouched.
      if(this.savedStateHandleHolder.isInvalid()) {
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
