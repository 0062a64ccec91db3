/*
 * Base activity that attaches a Hilt activity component to its subclass. Its constructor adds a
 * context listener that, the first time it runs, gets the component through componentManager and
 * casts it to the injector interface. The injected flag keeps later callbacks from repeating this.
 * componentManager creates the manager once under componentLock. onCreate fetches a
 * SavedStateHandleHolder only when the Application implements GeneratedComponentManager, supplying
 * default creation extras if the holder is invalid. onDestroy clears the holder. View models come
 * from a DefaultViewModelFactories wrapper around the superclass factory.
 */
package moe.galraria.aluminium.features.schedule.view;

import android.content.Context;

import android.os.Bundle;

import androidx.activity.ComponentActivity;
import androidx.activity.contextaware.OnContextAvailableListener;
import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.android.internal.managers.SavedStateHandleHolder;
import dagger.hilt.internal.GeneratedComponentManager;

public abstract class Hilt_ScheduleActivity extends AppCompatActivity implements GeneratedComponentManager {
    /**
     * Volatile so a manager written under the lock is seen correctly by the unlocked check in
     * componentManager.
     */
    public volatile ActivityComponentManager componentManagerInstance;

    /**
     * Monitor used only to serialise creation of componentManagerInstance.
     */
    public final Object componentLock = new Object();
    public boolean injected = false;

    public Hilt_ScheduleActivity() {
        addOnContextAvailableListener(new OnContextAvailableListener() {
            @Override
            public final void onContextAvailable(Context context) {
                Hilt_ScheduleActivity owner = Hilt_ScheduleActivity.this;
                // The flag is set first, so only the earliest context callback fetches the
                // component.
                if (!owner.injected) {
                    owner.injected = true;
                    // This is where the manager is first created; a component without this
                    // interface causes a ClassCastException.
                    ScheduleActivity_GeneratedInjector injector = (ScheduleActivity_GeneratedInjector) owner.generatedComponent();
                    ScheduleActivity activity = (ScheduleActivity) owner;
                    injector.getClass();
                }
            }
        });
    }

    @Override
    public final Object generatedComponent() {
        return componentManager().generatedComponent();
    }

    // Lazily creates the component manager with double-checked locking.
    public final ActivityComponentManager componentManager() {
        if (componentManagerInstance == null) {
            synchronized (componentLock) {
                if(componentManagerInstance == null) {
                    componentManagerInstance = new ActivityComponentManager(this);
                }
            }
        }
        return componentManagerInstance;
    }

    // Wraps the default factory so Hilt view models can be created.
    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
    }

    public SavedStateHandleHolder savedStateHandleHolder;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Other Application types leave savedStateHandleHolder null, and onDestroy checks for
        // that.
        if (getApplication() instanceof GeneratedComponentManager) {
            savedStateHandleHolder = componentManager().getSavedStateHandleHolder();
            // An invalid holder gets the activity's default view model creation extras; a valid
            // one is untouched.
            if (savedStateHandleHolder.isInvalid()) {
                savedStateHandleHolder.setExtras(getDefaultViewModelCreationExtras());
            }
        }
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        // Skips clearing when onCreate did not obtain a holder.
        if (savedStateHandleHolder != null) {
            savedStateHandleHolder.clear();
        }
    }
}
