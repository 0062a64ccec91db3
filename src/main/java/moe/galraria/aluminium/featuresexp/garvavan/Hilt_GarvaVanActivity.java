/*
 * Base activity that links GarvaVanActivity to Hilt's activity component. The constructor
 * registers a context listener that looks up the component once through generatedComponent().
 * generatedComponent() lazily creates a single ActivityComponentManager. onCreate takes the
 * saved-state holder from that manager, but only when the Application is itself a component
 * manager, and onDestroy clears it. View model creation goes through a factory that
 * DefaultViewModelFactories derives from the superclass factory.
 */
package moe.galraria.aluminium.featuresexp.garvavan;

import android.content.Context;
import android.os.Bundle;

import androidx.activity.contextaware.OnContextAvailableListener;
import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.android.internal.managers.SavedStateHandleHolder;
import dagger.hilt.internal.GeneratedComponentManager;

/**
 * Base for GarvaVanActivity. It lazily builds the activity component and keeps a saved-state
 * holder between onCreate and onDestroy.
 */
public abstract class Hilt_GarvaVanActivity extends AppCompatActivity implements GeneratedComponentManager {
    /**
     * Volatile so a thread that reads it as non-null outside the lock also sees the fully built
     * manager; this class assigns it only in getComponentManager.
     */
    public volatile ActivityComponentManager componentManager;
    /**
     * Monitor that guards the one-time creation of componentManager.
     */
    public final Object componentManagerLock = new Object();
    /**
     * Set on the first context callback, so the component lookup runs at most once even if the
     * listener fires again.
     */
    public boolean injected = false;
    /**
     * Stays null unless onCreate finds a component-managing Application, which is why onDestroy
     * checks it before clearing.
     */
    public SavedStateHandleHolder savedStateHandleHolder;

    public Hilt_GarvaVanActivity() {
        // Registered in the constructor so the listener is in place before the activity's context
        // becomes available.
        this.addOnContextAvailableListener(new OnContextAvailableListener() {
            @Override
            public final void onContextAvailable(Context context) {
                if (!Hilt_GarvaVanActivity.this.injected) {
                    Hilt_GarvaVanActivity.this.injected = true;
                    // Nothing to inject; the casts only check the component and activity types
                    GarvaVanActivity_GeneratedInjector injector = (GarvaVanActivity_GeneratedInjector)Hilt_GarvaVanActivity.this.generatedComponent();
                    GarvaVanActivity staffActivity = (GarvaVanActivity)Hilt_GarvaVanActivity.this;
                }

            }
        });
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        if (this.savedStateHandleHolder != null) {
            this.savedStateHandleHolder.clear();
        }

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // With any other Application there is no holder to fetch, and savedStateHandleHolder keeps
        // its null value.
        if (this.getApplication() instanceof GeneratedComponentManager) {
            this.savedStateHandleHolder = this.getComponentManager().getSavedStateHandleHolder();
            // An invalid holder has no creation extras yet, so it gets the activity's default
            // extras for building saved-state handles.
            if (this.savedStateHandleHolder.isInvalid()) {
                this.savedStateHandleHolder.setExtras(this.getDefaultViewModelCreationExtras());
            }
        }

    }

    public final ActivityComponentManager getComponentManager() {
        // Double-checked locking: the unlocked read skips the lock once the manager exists, and
        // the second check inside stops two racing threads from each creating one.
        if (this.componentManager == null) {
            synchronized(this.componentManagerLock) {
                if (this.componentManager == null) {
                    this.componentManager = new ActivityComponentManager(this);
                }
            }
        }

        return this.componentManager;
    }

    @Override
    public final Object generatedComponent() {
        return this.getComponentManager().generatedComponent();
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
    }
}
