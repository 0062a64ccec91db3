/*
 * Base fragment that connects a Hilt component to the fragment lifecycle. Attaching calls
 * ensureContext, which wraps the host context once, and getContext and the layout inflater then
 * expose that wrapper. The injected flag limits component resolution to the first attach. The
 * FragmentComponentManager is created lazily under componentLock, and view models are created
 * through Hilt's fragment factory.
 */
package moe.galraria.aluminium.featuresexp.explore;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.Preconditions;

public abstract class Hilt_ExploreFragment extends Fragment implements GeneratedComponentManager {
  public ContextWrapper contextWrapper;

  public boolean hasContextFix;

  /**
   * Volatile so a manager published under the lock is visible to the unlocked read in
   * generatedComponent.
   */
  public volatile FragmentComponentManager componentManager;

  public final Object componentLock = new Object();

  public boolean injected = false;

  @Override
  public final Context getContext() {
    // Without a host context this returns null, unless hasContextFix was set earlier; in that case
    // the cached wrapper is still returned.
    if (super.getContext() == null && !hasContextFix) {
      return null;
    }
    ensureContext();
    return contextWrapper;
  }

  public final void ensureContext() {
    // Only the first call builds the wrapper and sets the flag; later calls leave both unchanged.
    if (contextWrapper == null) {
      contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this);
      hasContextFix = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
    }
  }

  @Override
  public final void onAttach(Activity activity) {
    super.onAttach(activity);
    ContextWrapper wrapper = contextWrapper;
    // The first attach passes because no wrapper exists yet; a repeat attach whose activity
    // differs from the wrapper's throws IllegalStateException.
    Preconditions.checkState(wrapper == null || FragmentComponentManager.findActivity(wrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
    ensureContext();
    // Guarded so that re-attaching never resolves the component a second time.
    if (!injected) {
      injected = true;
      // The entry point declares no members, so only the component is resolved.
      ExploreFragment_GeneratedInjector injector = (ExploreFragment_GeneratedInjector) generatedComponent();
      ExploreFragment fragment = (ExploreFragment) this;
    }
  }

  @Override
  public final void onAttach(Context context) {
    super.onAttach(context);
    ensureContext();
    if (!injected) {
      injected = true;
      ExploreFragment_GeneratedInjector injector = (ExploreFragment_GeneratedInjector) generatedComponent();
      ExploreFragment fragment = (ExploreFragment) this;
    }
  }

  @Override
  public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
    // The clone carries a wrapped context, so inflated views resolve the same component as the
    // fragment.
    return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
  }

  @Override
  public final Object generatedComponent() {
    // Double-checked locking: once the manager exists, no lock is taken, and the inner check
    // prevents two managers from being created.
    if (componentManager == null) {
      synchronized (componentLock) {
        if (componentManager == null) {
          componentManager = new FragmentComponentManager(this);
        }
      }
    }
    return componentManager.generatedComponent();
  }

  @Override
  public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    // Hilt's fragment factory receives the superclass factory as the one to fall back on.
    return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
  }
}
