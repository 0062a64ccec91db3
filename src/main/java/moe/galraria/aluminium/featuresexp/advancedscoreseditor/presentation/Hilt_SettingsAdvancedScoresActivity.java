/*
 * Adds Hilt support to a settings activity. It keeps one lazily made ActivityComponentManager,
 * runs a once-only injection step from a context-available listener, and uses Hilt's activity
 * ViewModel factory. During onCreate it fetches a SavedStateHandleHolder, only when the
 * application is a component manager, giving an invalid holder the default creation extras;
 * onDestroy clears that holder. Every route to the component passes through getComponentManager.
 */
package moe.galraria.aluminium.featuresexp.advancedscoreseditor.presentation;

import android.content.Context;
import android.os.Bundle;

import androidx.activity.contextaware.OnContextAvailableListener;
import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.android.internal.managers.SavedStateHandleHolder;
import dagger.hilt.internal.GeneratedComponentManager;

import moe.galraria.aluminium.features.settings.core.ProminentSettingsActivity;

public abstract class Hilt_SettingsAdvancedScoresActivity
  extends ProminentSettingsActivity
  implements GeneratedComponentManager
{
  /**
   * Created on first request in getComponentManager; volatile for its unlocked read.
   */
  public volatile ActivityComponentManager componentManager;
  public final Object componentLock = new Object();
  public boolean injected;
  /**
   * Non-null only after onCreate finds a component-manager application.
   */
  public SavedStateHandleHolder savedStateHandleHolder;
  
  public Hilt_SettingsAdvancedScoresActivity()
  {
    this.injected = false;
    // Added during construction, before onCreate triggers context availability.
    addOnContextAvailableListener(new OnContextAvailableListener()
    {
      @Override
      public final void onContextAvailable(Context context)
      {
        // The injected flag keeps a repeated callback from running the step again.
        if (!Hilt_SettingsAdvancedScoresActivity.this.injected)
        {
          Hilt_SettingsAdvancedScoresActivity.this.injected = true;
          // A component lacking this injector interface throws ClassCastException here.
          SettingsAdvancedScoresActivity_GeneratedInjector injector = (SettingsAdvancedScoresActivity_GeneratedInjector)Hilt_SettingsAdvancedScoresActivity.this.generatedComponent();
          // The injector has no members to inject; only the cast of this activity is checked
          SettingsAdvancedScoresActivity settingsActivity = (SettingsAdvancedScoresActivity)Hilt_SettingsAdvancedScoresActivity.this;
          injector.getClass();
        }
      }
    });
  }
  
  @Override
  public final Object generatedComponent()
  {
    return getComponentManager().generatedComponent();
  }
  
  public final ActivityComponentManager getComponentManager()
  {
    // Double-checked locking keeps creation to one manager without locking on later calls.
    if (this.componentManager == null) {
      synchronized (this.componentLock)
      {
        if (this.componentManager == null) {
          this.componentManager = new ActivityComponentManager(this);
        }
      }
    }
    return this.componentManager;
  }
  
  @Override
  public final ViewModelProvider.Factory getDefaultViewModelProviderFactory()
  {
    return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
  }
  
  @Override
  public void onCreate(Bundle paramBundle)
  {
    super.onCreate(paramBundle);
    // Other application types skip the holder entirely, leaving the field null.
    if ((getApplication() instanceof GeneratedComponentManager))
    {
      this.savedStateHandleHolder = getComponentManager().getSavedStateHandleHolder();
      // A holder that is already valid keeps its extras unchanged.
      if (this.savedStateHandleHolder.isInvalid()) {
        this.savedStateHandleHolder.setExtras(getDefaultViewModelCreationExtras());
      }
    }
  }
  
  @Override
  public final void onDestroy()
  {
    super.onDestroy();
    // The null check covers the case where onCreate skipped the holder.
    if (this.savedStateHandleHolder != null) {
      this.savedStateHandleHolder.clear();
    }
  }
}
