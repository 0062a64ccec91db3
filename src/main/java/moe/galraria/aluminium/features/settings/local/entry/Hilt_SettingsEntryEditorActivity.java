/*
 * Connects the entry-editor settings screen to Hilt. Construction registers an injection listener
 * that fires when a context is available. Injection needs the component, which comes from an
 * ActivityComponentManager created on first request. onCreate obtains a SavedStateHandleHolder
 * when the application has a Hilt component, and onDestroy clears whatever holder was obtained.
 */
package moe.galraria.aluminium.features.settings.local.entry;

import android.os.Bundle;

import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.android.internal.managers.SavedStateHandleHolder;
import dagger.hilt.internal.GeneratedComponentManager;

import moe.galraria.aluminium.features.settings.core.GenericSettingsActivity;

public abstract class Hilt_SettingsEntryEditorActivity extends GenericSettingsActivity implements GeneratedComponentManager {
    public volatile ActivityComponentManager componentManager;
    public final Object componentManagerLock = new Object();
    public boolean injected = false;
    public SavedStateHandleHolder savedStateHandleHolder;

    public Hilt_SettingsEntryEditorActivity() {
        // The listener is added during construction, before any context exists, so the injection
        // callback cannot be missed.
        addOnContextAvailableListener(new Hilt_SettingsEntryEditorActivity$1(this));
    }

    public final ActivityComponentManager getComponentManager() {
        // The volatile field lets the fast path skip locking once the manager exists, and
        // re-checking inside the lock means concurrent first calls still build only one manager.
        if (componentManager == null) {
            Object object = componentManagerLock;
            synchronized (object) {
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
        return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // When the application is not a Hilt component manager, savedStateHandleHolder stays null,
        // and the null check in onDestroy depends on that.
        if (getApplication() instanceof GeneratedComponentManager) {
            SavedStateHandleHolder holder = getComponentManager().getSavedStateHandleHolder();
            this.savedStateHandleHolder = holder;
            if (holder.isInvalid()) {
                this.savedStateHandleHolder.setExtras(getDefaultViewModelCreationExtras());
            }
        }
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        SavedStateHandleHolder savedStateHandleHolder = this.savedStateHandleHolder;
        if (savedStateHandleHolder != null) {
            savedStateHandleHolder.clear();
        }
    }
}
