/*
 * Base activity that wires dependency injection into the notification group screen. The
 * constructor registers a listener that injects the activity once a context is available. The
 * component manager is created lazily and shared by generatedComponent() and onCreate(), and
 * ViewModel creation goes through Hilt's activity factory. onCreate attaches a
 * SavedStateHandleHolder when the application is a GeneratedComponentManager, and onDestroy clears
 * it.
 */
package moe.galraria.aluminium.v1.features.notifications.ui.group;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.android.internal.managers.SavedStateHandleHolder;
import dagger.hilt.internal.GeneratedComponentManager;

public abstract class Hilt_NotificationGroupActivity extends AppCompatActivity implements GeneratedComponentManager {
    public SavedStateHandleHolder savedStateHandleHolder;
    public volatile ActivityComponentManager componentManager;
    public final Object componentManagerLock = new Object();
    public boolean injected = false;

    public Hilt_NotificationGroupActivity() {
        // Registering the listener in the constructor puts it in place before any context exists,
        // so the activity cannot miss its injection.
        this.addOnContextAvailableListener(new NotificationGroupInjectionListener(this));
    }

    @Override
    public final Object generatedComponent() {
        return this.getComponentManager().generatedComponent();
    }

    // Lazily creates the component manager with double-checked locking.
    public final ActivityComponentManager getComponentManager() {
        if (this.componentManager == null) {
            synchronized (this.componentManagerLock) {
                if (this.componentManager == null) {
                    this.componentManager = new ActivityComponentManager(this);
                }
            }
        }

        return this.componentManager;
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // The factory from super is passed to Hilt's activity factory, which wraps it.
        return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // The holder is fetched only when the application is a GeneratedComponentManager;
        // otherwise savedStateHandleHolder stays null.
        if (this.getApplication() instanceof GeneratedComponentManager) {
            SavedStateHandleHolder holder = this.getComponentManager().getSavedStateHandleHolder();
            this.savedStateHandleHolder = holder;
            // Only a holder that reports itself invalid is given the activity's default creation
            // extras.
            if (holder.isInvalid()) {
                this.savedStateHandleHolder.setExtras(this.getDefaultViewModelCreationExtras());
            }
        }

    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        SavedStateHandleHolder holder = this.savedStateHandleHolder;
        // The field is null when onCreate skipped the holder, so clearing is skipped too.
        if (holder != null) {
            holder.clear();
        }

    }
}
