/*
 * Hilt base for the about-settings activity, linking it to an activity component. The
 * constructor's context listener calls generatedComponent on first context. generatedComponent
 * creates one ActivityComponentManager lazily via getComponentManager. onCreate keeps that
 * manager's SavedStateHandleHolder for onDestroy to clear. getDefaultViewModelProviderFactory
 * wraps the superclass factory with Hilt's activity factory.
 */
package moe.galraria.aluminium.features.settings.core.about;

import android.os.Bundle;

import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.android.internal.managers.SavedStateHandleHolder;
import dagger.hilt.internal.GeneratedComponentManager;

import moe.galraria.aluminium.features.settings.core.ProminentSettingsActivity;

public abstract class Hilt_SettingsAboutActivity extends ProminentSettingsActivity implements GeneratedComponentManager {
   public volatile ActivityComponentManager activityComponentManager;
   public final Object componentManagerLock = new Object();
   public boolean injected = false;
   public SavedStateHandleHolder savedStateHandleHolder;

   public Hilt_SettingsAboutActivity() {
      // injection runs once a context is available
      this.addOnContextAvailableListener(new Hilt_SettingsAboutActivity$1(this));
   }

   /**
    * The volatile field plus a re-check under componentManagerLock give one manager even if two
    * threads race on the first call; afterwards the lock is skipped.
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
      // Only an application that is a GeneratedComponentManager gets a holder stored; otherwise
      // the field stays null and onDestroy skips clearing.
      if (this.getApplication() instanceof GeneratedComponentManager) {
         SavedStateHandleHolder holder = this.getComponentManager().getSavedStateHandleHolder();
         this.savedStateHandleHolder = holder;
         // An invalid holder receives this activity's default view-model creation extras.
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
