/*
 * Hilt base for the thread-selection sheet, a SelectSheet fragment. Both onAttach overloads build
 * a context wrapper once through initContextWrapper. On the first attach only, they fetch the
 * component from a lazily created FragmentComponentManager. getContext and onGetLayoutInflater
 * hand out Hilt-wrapped contexts, and the default view-model factory is wrapped with Hilt's
 * fragment factory. The contextWrapper, fragmentContextFixed and injected fields carry state from
 * the first attach to later calls.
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

public abstract class Hilt_SelectThreadSheet extends SelectSheet implements GeneratedComponentManager {
   public ContextWrapper contextWrapper;
   public boolean fragmentContextFixed;
   public volatile FragmentComponentManager fragmentComponentManager;
   public final Object componentManagerLock = new Object();
   public boolean injected = false;

   /**
    * The body runs only while contextWrapper is null, so the wrapper and fragmentContextFixed are
    * set at the first call. Both read super.getContext() to bypass this class's own getContext
    * override.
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
      // A repeat attach passes only if the existing wrapper resolves to the same activity.
      // Attaching to a different activity fails this check before the old wrapper could be reused.
      Preconditions.checkState(wrapper == null || FragmentComponentManager.findActivity(wrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
      this.initContextWrapper();
      if (!this.injected) {
         this.injected = true;
         // the injector has nothing to inject here; only the component and sheet types are checked
         SelectThreadSheet_GeneratedInjector injector = (SelectThreadSheet_GeneratedInjector) this.generatedComponent();
         SelectThreadSheet sheet = (SelectThreadSheet) this;
         injector.getClass();
      }
   }

   /**
    * Same steps as the Activity overload, but without the same-activity check.
    */
   @Override
   public final void onAttach(Context context) {
      super.onAttach(context);
      this.initContextWrapper();
      if (!this.injected) {
         this.injected = true;
         // the injector has nothing to inject here; only the component and sheet types are checked
         SelectThreadSheet_GeneratedInjector injector = (SelectThreadSheet_GeneratedInjector) this.generatedComponent();
         SelectThreadSheet sheet = (SelectThreadSheet) this;
         injector.getClass();
      }
   }

   @Override
   public final Object generatedComponent() {
      // Double-checked locking on componentManagerLock creates exactly one
      // FragmentComponentManager even under concurrent first calls; the volatile field lets later
      // calls skip the lock.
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
      // Cloning the inflater gives views inflated from it a context wrapped for this fragment
      // instead of the plain inflater context.
      return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
   }

   @Override
   public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
      return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
   }

   @Override
   public final Context getContext() {
      // With no host context, null is returned unless fragmentContextFixed was set by an earlier
      // wrapper build. The flag starts false, so a sheet never attached returns null.
      if (super.getContext() == null && !this.fragmentContextFixed) {
         return null;
      }
      this.initContextWrapper();
      return this.contextWrapper;
   }
}
