/*
 * Hilt base for the settings activity, wiring it into an activity component. The constructor
 * registers the context listener, which calls generatedComponent on first context.
 * generatedComponent builds a single ActivityComponentManager lazily through getComponentManager.
 * onCreate stores that manager's SavedStateHandleHolder and onDestroy clears it.
 * getDefaultViewModelProviderFactory wraps the superclass factory with Hilt's activity factory.
 */
package moe.galraria.aluminium.features.settings;

import android.os.Bundle;

import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.android.internal.managers.SavedStateHandleHolder;
import dagger.hilt.internal.GeneratedComponentManager;

import moe.galraria.aluminium.features.settings.core.ProminentSettingsActivity;

public abstract class Hilt_SettingsActivity extends ProminentSettingsActivity implements GeneratedComponentManager {
   public volatile ActivityComponentManager activityComponentManager;
   public final Object componentManagerLock = new Object();
   public boolean injected = false;
   public SavedStateHandleHolder savedStateHandleHolder;

   public Hilt_SettingsActivity() {
      // injection runs once a context is available
      this.addOnContextAvailableListener(new Hilt_SettingsActivity$1(this));
   }

   /**
    * Double-checked locking: the volatile field lets later calls skip the lock, and the re-check
    * inside the lock stops two threads from each creating a manager.
    */
   public final ActivityComponentManager getComponentManager() {
      if (this.activityComponentManager == null) {
         Object lock = this.componentManagerLock;
         synchronized(lock) {
            if (this.activityComponentManager == null) {
               this.activityComponentManager = new ActivityComponentManager(this);
            }
         }
      }

      return this.activityComponentManager;
   }

   @Override
   public final Object generatedComponent() {
      return this.getComponentManager().generatedComponent();
   }

   @Override
   public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
      return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
   }

   @Override
   public void onCreate(Bundle bundle) {
      super.onCreate(bundle);
      // The holder is fetched only when the application is itself a GeneratedComponentManager;
      // otherwise savedStateHandleHolder stays null and onDestroy has nothing to clear.
      if (this.getApplication() instanceof GeneratedComponentManager) {
         SavedStateHandleHolder holder = this.getComponentManager().getSavedStateHandleHolder();
         this.savedStateHandleHolder = holder;
         // An invalid holder is given this activity's default view-model creation extras.
         if (holder.isInvalid()) {
            this.savedStateHandleHolder.setExtras(getDefaultViewModelCreationExtras());
         }
      }

   }

   @Override
   public final void onDestroy() {
      super.onDestroy();
      SavedStateHandleHolder holder = this.savedStateHandleHolder;
      if (holder != null) {
         holder.clear();
      }

   }
}
