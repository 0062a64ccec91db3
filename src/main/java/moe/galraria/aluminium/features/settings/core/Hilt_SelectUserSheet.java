/*
 * Hilt base for the user-selection sheet, a SelectSheet fragment. Either onAttach overload builds
 * a context wrapper once and, on the first attach, fetches the component from a lazily created
 * FragmentComponentManager. getContext and onGetLayoutInflater return Hilt-wrapped contexts, and
 * the default view-model factory is wrapped with Hilt's fragment factory. State carried across
 * calls lives in contextWrapper, fragmentContextFixed and injected.
 */
package moe.galraria.aluminium.features.settings.core;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.Preconditions;

import moe.galraria.aluminium.core.presentation.SelectSheet;

public abstract class Hilt_SelectUserSheet extends SelectSheet implements GeneratedComponentManager {
   public ContextWrapper contextWrapper;
   public boolean fragmentContextFixed;
   public volatile FragmentComponentManager fragmentComponentManager;
   public final Object componentManagerLock = new Object();
   public boolean injected = false;

   /**
    * Guarded by contextWrapper being null, so the wrapper and fragmentContextFixed keep the values
    * from the first call. super.getContext() is used to avoid recursing into the getContext
    * override below.
    */
   public final void initContextWrapper() {
      if (this.contextWrapper == null) {
         Context context = super.getContext();
         this.contextWrapper = FragmentComponentManager.createContextWrapper(context, this);
         this.fragmentContextFixed = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
      }

   }

   @Override
   public final void onAttach(Activity activity) {
      super.onAttach(activity);
      ContextWrapper wrapper = this.contextWrapper;
      // Re-attaching is allowed only to the activity the existing wrapper resolves to; any other
      // activity fails the check instead of reusing a wrapper bound to the old one.
      Preconditions.checkState(wrapper == null || FragmentComponentManager.findActivity(wrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
      this.initContextWrapper();
      if (!this.injected) {
         this.injected = true;
         // the injector has nothing to inject here; only the component and sheet types are checked
         SelectUserSheet_GeneratedInjector injector = (SelectUserSheet_GeneratedInjector) this.generatedComponent();
         SelectUserSheet sheet = (SelectUserSheet) this;
         injector.getClass();
      }
   }

   /**
    * Mirrors the Activity overload without the same-activity check.
    */
   @Override
   public final void onAttach(Context context) {
      super.onAttach(context);
      this.initContextWrapper();
      if (!this.injected) {
         this.injected = true;
         // the injector has nothing to inject here; only the component and sheet types are checked
         SelectUserSheet_GeneratedInjector injector = (SelectUserSheet_GeneratedInjector) this.generatedComponent();
         SelectUserSheet sheet = (SelectUserSheet) this;
         injector.getClass();
      }
   }

   @Override
   public final Object generatedComponent() {
      // The null check, lock and second check ensure that only one FragmentComponentManager is
      // created. The volatile field makes the unlocked read see a fully assigned manager.
      if (this.fragmentComponentManager == null) {
         Object lock = this.componentManagerLock;
         synchronized(lock) {
            if (this.fragmentComponentManager == null) {
               this.fragmentComponentManager = new FragmentComponentManager(this);
            }
         }
      }

      return this.fragmentComponentManager.generatedComponent();
   }

   @Override
   public final LayoutInflater onGetLayoutInflater(Bundle bundle) {
      LayoutInflater inflater = super.onGetLayoutInflater(bundle);
      // The returned inflater is a clone whose context is wrapped for this fragment, so inflated
      // views get the wrapped context.
      return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
   }

   @Override
   public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
      return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
   }

   @Override
   public final Context getContext() {
      // Detached with no host context, this returns null unless fragmentContextFixed is true. That
      // flag is false until the first wrapper build, so a never-attached sheet yields null.
      if (super.getContext() == null && !this.fragmentContextFixed) {
         return null;
      }
      this.initContextWrapper();
      return this.contextWrapper;
   }
}
