/*
 * Abstract base that connects the notifications settings activity to Hilt. The constructor
 * registers a listener that does a one-time component lookup once a context exists. The component
 * comes from a lazily built ActivityComponentManager. onCreate takes the saved-state holder from
 * that manager and onDestroy clears it. Default view models are created through Hilt's activity
 * factory, which wraps the superclass factory.
 */
package moe.galraria.aluminium.features.settings.remote.notifications;

import android.os.Bundle;

import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.android.internal.managers.SavedStateHandleHolder;
import dagger.hilt.internal.GeneratedComponentManager;

import moe.galraria.aluminium.features.settings.core.GenericSettingsActivity;

public abstract class Hilt_SettingsNotificationsActivity extends GenericSettingsActivity
    implements GeneratedComponentManager {

    /**
     * Volatile so that the unlocked first check in getActivityComponentManager sees a fully
     * published manager.
     */
    public volatile ActivityComponentManager activityComponentManager;
    public final Object componentLock = new Object();
    public SavedStateHandleHolder savedStateHandleHolder;
    public boolean componentInjected = false;

    public Hilt_SettingsNotificationsActivity() {
        super();
        addOnContextAvailableListener(new Hilt_SettingsNotificationsActivity$1(this));
    }

    public final ActivityComponentManager getActivityComponentManager() {
        if (activityComponentManager == null) {
            // The second null check under the lock stops two threads that both saw null from each
            // building a manager.
            synchronized (componentLock) {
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

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // If the application is not a component manager, the holder is never fetched and stays
        // null, which onDestroy checks before clearing.
        if (getApplication() instanceof GeneratedComponentManager) {
            savedStateHandleHolder = getActivityComponentManager().getSavedStateHandleHolder();
            if (savedStateHandleHolder.isInvalid()) {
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

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
    }
}
