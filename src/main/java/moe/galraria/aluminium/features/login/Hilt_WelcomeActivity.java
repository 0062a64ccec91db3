/*
 * Base activity that links its subclass to a Hilt activity component. The constructor registers a
 * context listener that fetches the component on the first call only, through componentManager,
 * which builds the manager once under componentLock. The fetched component is then cast to the
 * injector interface. onCreate takes a SavedStateHandleHolder from that manager only when the
 * Application is itself a GeneratedComponentManager, and onDestroy clears the holder. The default
 * view model factory is wrapped by DefaultViewModelFactories around the superclass factory.
 */
package moe.galraria.aluminium.features.login;

import android.content.Context;
import android.os.Bundle;

import androidx.activity.contextaware.OnContextAvailableListener;
import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.android.internal.managers.SavedStateHandleHolder;
import dagger.hilt.internal.GeneratedComponentManager;

public abstract class Hilt_WelcomeActivity extends AppCompatActivity implements GeneratedComponentManager {
    /**
     * Volatile so the unlocked null check in componentManager sees an instance that another thread
     * fully published.
     */
    public volatile ActivityComponentManager componentManagerInstance;

    /**
     * Monitor guarding the one-time creation of componentManagerInstance.
     */
    public final Object componentLock = new Object();
    public boolean injected = false;

    public Hilt_WelcomeActivity() {
        addOnContextAvailableListener(new OnContextAvailableListener() {
            @Override
            public final void onContextAvailable(Context context) {
                Hilt_WelcomeActivity owner = Hilt_WelcomeActivity.this;
                // Setting the flag before fetching the component makes any later context-available
                // callback skip this block.
                if (!owner.injected) {
                    owner.injected = true;
                    // The first call creates the component manager; the cast throws
                    // ClassCastException if the component lacks this interface.
                    WelcomeActivity_GeneratedInjector injector = (WelcomeActivity_GeneratedInjector) owner.generatedComponent();
                    WelcomeActivity activity = (WelcomeActivity) owner;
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
        // When the Application is not a GeneratedComponentManager, savedStateHandleHolder stays
        // null, which onDestroy tolerates.
        if (getApplication() instanceof GeneratedComponentManager) {
            savedStateHandleHolder = componentManager().getSavedStateHandleHolder();
            // An invalid holder is given this activity's default creation extras before any view
            // model reads it.
            if (savedStateHandleHolder.isInvalid()) {
                savedStateHandleHolder.setExtras(getDefaultViewModelCreationExtras());
            }
        }
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        // Null when onCreate skipped the holder, so clearing is conditional.
        if (savedStateHandleHolder != null) {
            savedStateHandleHolder.clear();
        }
    }
}
