/*
 * Base for SettingsPushNotificationsActivity that attaches an activity component on top of
 * GenericSettingsActivity. A listener registered in the constructor performs injection when the
 * context becomes available, and componentManager() creates the component manager lazily, at most
 * once. onCreate fetches the saved-state holder only when the Application is a
 * GeneratedComponentManager and passes the creation extras to an invalid holder. onDestroy clears
 * whichever holder was fetched.
 */
package moe.galraria.aluminium.features.settings.local;

import android.os.Bundle;

import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.android.internal.managers.SavedStateHandleHolder;
import dagger.hilt.internal.GeneratedComponentManager;

import moe.galraria.aluminium.features.settings.core.GenericSettingsActivity;

public abstract class Hilt_SettingsPushNotificationsActivity extends GenericSettingsActivity implements GeneratedComponentManager {
    /**
     * Set once under the lock; volatile so lock-free reads never observe a partly built manager.
     */
    public volatile ActivityComponentManager componentManager;
    public final Object componentManagerLock;
    public SavedStateHandleHolder savedStateHandleHolder;
    /**
     * Owned by the context listener, which sets it before injecting so injection does not repeat.
     */
    public boolean injected = false;
    public Hilt_SettingsPushNotificationsActivity() {
        this.componentManagerLock = new Object();
        this.addOnContextAvailableListener(new Hilt_SettingsPushNotificationsActivity$1(this));
    }

    public final ActivityComponentManager componentManager() {
        // Double-check locking but it's OK since componentManager is volatile.
        if (componentManager == null) {
            synchronized (componentManagerLock) {
                if (componentManager == null) {
                    // Only the first thread to hold the lock with a null field builds the manager;
                    // waiting threads reuse it.
                    componentManager = new ActivityComponentManager(this);
                }
            }
        }
        return componentManager;
    }

    @Override
    public final Object generatedComponent() {
        return componentManager().generatedComponent();
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Wraps the superclass factory, which the returned factory receives as its delegate, and
        // becomes this activity's default ViewModel factory.
        return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getApplication() instanceof GeneratedComponentManager) {
            final SavedStateHandleHolder savedStateHandleHolder = componentManager().getSavedStateHandleHolder();
            this.savedStateHandleHolder = savedStateHandleHolder;
            if (savedStateHandleHolder.isInvalid()) {
                // Hand the creation extras to the holder
                this.savedStateHandleHolder.setExtras(getDefaultViewModelCreationExtras());
            }
        }
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        // Null when the Application is not a GeneratedComponentManager; in that case nothing is
        // cleared.
        final SavedStateHandleHolder savedStateHandleHolder = this.savedStateHandleHolder;
        if (savedStateHandleHolder != null) {
            savedStateHandleHolder.clear();
        }
    }
}
