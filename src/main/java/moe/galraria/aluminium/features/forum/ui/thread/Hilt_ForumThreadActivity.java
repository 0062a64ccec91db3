package moe.galraria.aluminium.features.forum.ui.thread;

import android.os.Bundle;

import androidx.activity.ComponentActivity;
import androidx.activity.contextaware.OnContextAvailableListener;
import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.android.internal.managers.SavedStateHandleHolder;
import dagger.hilt.internal.GeneratedComponentManager;

/**
 * Base for ForumThreadActivity; the constructor's listener casts this to ForumThreadActivity, so
 * only that subclass may extend it.
 */
public abstract class Hilt_ForumThreadActivity extends AppCompatActivity implements GeneratedComponentManager {
  public SavedStateHandleHolder savedStateHandleHolder;

  public volatile ActivityComponentManager componentManager;

  public final Object componentManagerLock = new Object();

  /**
   * Set before injecting, so a second context-available callback does not inject again.
   */
  public boolean injected = false;

  public Hilt_ForumThreadActivity() {
    super();
    // Injects the activity once, as soon as its context is available
    this.E(new OnContextAvailableListener() {
      @Override
      public final void a(ComponentActivity activity) {
        if (!injected) {
          injected = true;
          ForumThreadActivity_GeneratedInjector injector = ((ForumThreadActivity_GeneratedInjector) d());
          ForumThreadActivity forumThreadActivity = ((ForumThreadActivity) Hilt_ForumThreadActivity.this);
          injector.inject(forumThreadActivity);
        }
      }
    });
  }

  public final ActivityComponentManager getComponentManager() {
    // Double-checked locking: the volatile field lets threads skip the lock once set, and the
    // inner check ensures only one manager is created.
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
  public final Object d() {
    return getComponentManager().d();
  }

  @Override
  public final ViewModelProvider.Factory j() {
    return DefaultViewModelFactories.a(this, super.j());
  }

  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    // Only when the application is itself a component manager; otherwise savedStateHandleHolder
    // stays null, which onDestroy allows for.
    if (getApplication() instanceof GeneratedComponentManager) {
      savedStateHandleHolder = getComponentManager().b();
      if (savedStateHandleHolder.a()) {
        savedStateHandleHolder.a = k();
      }
    }
  }

  @Override
  public final void onDestroy() {
    super.onDestroy();
    if (savedStateHandleHolder != null) {
      // Drops the value stored in onCreate so the holder does not keep it past destruction.
      savedStateHandleHolder.a = null;
    }
  }
}
