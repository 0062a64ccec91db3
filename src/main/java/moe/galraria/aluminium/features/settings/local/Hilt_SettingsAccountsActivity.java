/*
 * Base for SettingsAccountsActivity that attaches an activity component on top of
 * ProminentSettingsActivity. The constructor registers a listener that injects the activity when
 * its context becomes available, and componentManager() creates the component manager on first
 * use, at most once. After super.onCreate, the saved-state holder is taken from that manager only
 * if the Application is a GeneratedComponentManager, and onDestroy clears it.
 */
package moe.galraria.aluminium.features.settings.local;

import android.os.Bundle;

import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.android.internal.managers.SavedStateHandleHolder;
import dagger.hilt.internal.GeneratedComponentManager;

import moe.galraria.aluminium.features.settings.core.ProminentSettingsActivity;

public abstract class Hilt_SettingsAccountsActivity extends ProminentSettingsActivity implements GeneratedComponentManager {
    /**
     * Null until the first componentManager() call; volatile, so the unlocked read never sees a
     * half-built manager.
     */
    public volatile ActivityComponentManager componentManager;
    public final Object componentManagerLock;
    public SavedStateHandleHolder savedStateHandleHolder;
    /**
     * Owned by the context listener, which sets it before injecting so injection cannot repeat.
     */
    public boolean injected = false;
    public Hilt_SettingsAccountsActivity() {
        this.componentManagerLock = new Object();
        // Added here rather than in onCreate so the listener exists before the context-available
        // dispatch happens.
        this.addOnContextAvailableListener(new Hilt_SettingsAccountsActivity$1(this));
    }

    public final ActivityComponentManager componentManager() {
        // Double-check locking but it's OK since componentManager is volatile.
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
        return componentManager().generatedComponent();
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Passes the superclass factory as the delegate that the returned factory wraps; the
        // result becomes this activity's default ViewModel factory.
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
        final SavedStateHandleHolder savedStateHandleHolder = this.savedStateHandleHolder;
        // Stays null when the Application is not a GeneratedComponentManager, in which case
        // nothing is cleared.
        if (savedStateHandleHolder != null) {
            savedStateHandleHolder.clear();
        }
    }
}
