/*
 * Base for SettingsDonateActivity that attaches an activity component on top of
 * ProminentSettingsActivity. The constructor registers a context listener that performs injection,
 * and componentManager() builds the component manager lazily, at most once. onCreate takes the
 * saved-state holder from that manager only when the Application is a GeneratedComponentManager,
 * and onDestroy clears whatever holder it took.
 */
package moe.galraria.aluminium.features.settings.core.donate;

import android.os.Bundle;

import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.android.internal.managers.SavedStateHandleHolder;
import dagger.hilt.internal.GeneratedComponentManager;

import moe.galraria.aluminium.features.settings.core.ProminentSettingsActivity;

public abstract class Hilt_SettingsDonateActivity extends ProminentSettingsActivity implements GeneratedComponentManager {
    /**
     * Volatile so that a thread that reads it as non-null also sees a fully built manager.
     */
    public volatile ActivityComponentManager componentManager;
    public final Object componentManagerLock = new Object();
    public SavedStateHandleHolder savedStateHandleHolder;
    /**
     * Flipped by the context listener before it injects, so injection runs at most once per
     * instance.
     */
    public boolean injected = false;
    public Hilt_SettingsDonateActivity() {
        // Registered in the constructor so the listener is in place before onCreate dispatches
        // context availability.
        this.addOnContextAvailableListener(new Hilt_SettingsDonateActivity$1(this));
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
        return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getApplication() instanceof GeneratedComponentManager) {
            SavedStateHandleHolder holder = componentManager().getSavedStateHandleHolder();
            this.savedStateHandleHolder = holder;
            if (holder.isInvalid()) {
                // Hand the creation extras to the holder
                this.savedStateHandleHolder.setExtras(getDefaultViewModelCreationExtras());
            }
        }
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        // Null when onCreate skipped the holder lookup, so this check is required.
        if (savedStateHandleHolder != null) {
            this.savedStateHandleHolder.clear();
        }
    }
}
