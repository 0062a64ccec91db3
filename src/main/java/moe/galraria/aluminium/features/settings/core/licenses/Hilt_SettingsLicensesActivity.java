/*
 * Base for SettingsLicensesActivity that attaches an activity component on top of
 * ProminentSettingsActivity. A listener registered in the constructor resolves the component once
 * the context is available, and componentManager() creates the component manager lazily, at most
 * once. onCreate fetches the saved-state holder only when the Application is a
 * GeneratedComponentManager; onDestroy clears it if one was fetched.
 */
package moe.galraria.aluminium.features.settings.core.licenses;

import android.os.Bundle;

import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.android.internal.managers.SavedStateHandleHolder;
import dagger.hilt.internal.GeneratedComponentManager;

import moe.galraria.aluminium.features.settings.core.ProminentSettingsActivity;

public abstract class Hilt_SettingsLicensesActivity extends ProminentSettingsActivity implements GeneratedComponentManager {
    /**
     * Stays null until componentManager() first runs; being volatile lets the unlocked first check
     * see a finished manager.
     */
    public volatile ActivityComponentManager componentManager;
    public final Object componentManagerLock;
    public SavedStateHandleHolder savedStateHandleHolder;
    /**
     * Checked and set by the context listener so its work runs only on the first callback.
     */
    public boolean injected = false;
    public Hilt_SettingsLicensesActivity() {
        this.componentManagerLock = new Object();
        this.addOnContextAvailableListener(new Hilt_SettingsLicensesActivity$1(this));
    }

    public final ActivityComponentManager componentManager() {
        // Double-check locking but it's OK since componentManager is volatile.
        if (componentManager == null) {
            synchronized (componentManagerLock) {
                // The second check inside the lock stops a thread that was waiting from building a
                // second manager.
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
        return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getApplication() instanceof GeneratedComponentManager) {
            final SavedStateHandleHolder savedStateHandleHolder = componentManager().getSavedStateHandleHolder();
            this.savedStateHandleHolder = savedStateHandleHolder;
            // A holder that is already valid is left as it is.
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
        if (savedStateHandleHolder != null) {
            savedStateHandleHolder.clear();
        }
    }
}
