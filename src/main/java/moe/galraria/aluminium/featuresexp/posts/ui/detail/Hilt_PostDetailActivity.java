/*
 * Base activity that connects the post detail screen to Hilt. One lazily created component manager
 * serves generatedComponent, the view model factory and onCreate. A context-available listener
 * registered in the constructor runs a one-time step guarded by injected. When the application
 * hosts a Hilt component, onCreate links the saved-state holder from the component manager, and
 * onDestroy clears it.
 */
package moe.galraria.aluminium.featuresexp.posts.ui.detail;

import android.os.Bundle;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;
import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.android.internal.managers.SavedStateHandleHolder;
import dagger.hilt.internal.GeneratedComponentManager;

public abstract class Hilt_PostDetailActivity extends AppCompatActivity implements GeneratedComponentManager {
    public SavedStateHandleHolder savedStateHandleHolder;
    /**
     * Volatile so that the double-checked locking in getComponentManager publishes a fully built
     * manager to other threads.
     */
    public volatile ActivityComponentManager componentManager;
    public final Object componentManagerLock = new Object();
    public boolean injected = false;

    public Hilt_PostDetailActivity() {
        addOnContextAvailableListener(new OnContextAvailableListener() {
            public final Hilt_PostDetailActivity activity = Hilt_PostDetailActivity.this;

            @Override
            public final void onContextAvailable(Context context) {
                // The flag makes this body run at most once, even if context becomes available
                // again.
                if (!this.activity.injected) {
                    this.activity.injected = true;
                    PostDetailActivity_GeneratedInjector injector = (PostDetailActivity_GeneratedInjector) this.activity.generatedComponent();
                    PostDetailActivity activity2 = (PostDetailActivity) this.activity;
                }
            }
        });
    }

    public final ActivityComponentManager getComponentManager() {
        if (this.componentManager == null) {
            Object lock = this.componentManagerLock;
            synchronized (lock) {
                // The second null check inside the lock stops two threads that both saw null from
                // each creating a manager.
                if (this.componentManager == null) {
                    this.componentManager = new ActivityComponentManager(this);
                }
            }
        }

        return componentManager;
    }

    @Override
    public final Object generatedComponent() {
        return this.getComponentManager().generatedComponent();
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Hands Hilt's activity factory the superclass factory as its delegate.
        return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // Only an application that is itself a component manager provides the holder; otherwise
        // savedStateHandleHolder stays null, which onDestroy checks.
        if (getApplication() instanceof GeneratedComponentManager) {
            this.savedStateHandleHolder = getComponentManager().getSavedStateHandleHolder();
            if (this.savedStateHandleHolder.isInvalid()) {
                this.savedStateHandleHolder.setExtras(getDefaultViewModelCreationExtras());
            }
        }
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        if (this.savedStateHandleHolder != null) {
            this.savedStateHandleHolder.clear();
        }
    }
}
