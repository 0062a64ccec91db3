/*
 * Base activity that gives its subclass a Hilt activity component. A listener added in the
 * constructor runs on context availability and, guarded by the injected flag, fetches the
 * component once and casts it to the injector interface. componentManager builds the
 * ActivityComponentManager at most once under componentLock. onCreate obtains a
 * SavedStateHandleHolder only if the Application implements GeneratedComponentManager and fills
 * invalid holders with default creation extras. onDestroy clears the holder. The view model
 * factory is wrapped by DefaultViewModelFactories around the superclass factory.
 */
package moe.galraria.aluminium.features.medialistbrowser.ui;

import android.content.Context;
import android.os.Bundle;

import androidx.activity.contextaware.OnContextAvailableListener;
import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.android.internal.managers.SavedStateHandleHolder;
import dagger.hilt.internal.GeneratedComponentManager;

public abstract class Hilt_MediaList2Activity extends AppCompatActivity implements GeneratedComponentManager {
    /**
     * Volatile so the first, unlocked null check in componentManager is paired correctly with the
     * locked write.
     */
    public volatile ActivityComponentManager componentManagerInstance;

    /**
     * Lock object for creating componentManagerInstance exactly once.
     */
    public final Object componentLock = new Object();
    public boolean injected = false;

    public Hilt_MediaList2Activity() {
        addOnContextAvailableListener(new OnContextAvailableListener() {
            @Override
            public final void onContextAvailable(Context context) {
                Hilt_MediaList2Activity owner = Hilt_MediaList2Activity.this;
                // The flag flips before the component is fetched, so repeated context callbacks do
                // nothing.
                if (!owner.injected) {
                    owner.injected = true;
                    // This first call builds the manager; a component not implementing the
                    // interface raises ClassCastException here.
                    MediaList2Activity_GeneratedInjector injector = (MediaList2Activity_GeneratedInjector) owner.generatedComponent();
                    MediaList2Activity activity = (MediaList2Activity) owner;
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
        // With any other Application type, savedStateHandleHolder remains null and onDestroy skips
        // clearing.
        if (getApplication() instanceof GeneratedComponentManager) {
            savedStateHandleHolder = componentManager().getSavedStateHandleHolder();
            // Only an invalid holder receives the default creation extras; a valid one is left as
            // is.
            if (savedStateHandleHolder.isInvalid()) {
                savedStateHandleHolder.setExtras(getDefaultViewModelCreationExtras());
            }
        }
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        // Guards the case where onCreate never assigned a holder.
        if (savedStateHandleHolder != null) {
            savedStateHandleHolder.clear();
        }
    }
}
