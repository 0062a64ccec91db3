/*
 * Base dialog fragment that connects a Hilt component to the fragment lifecycle. On attach,
 * ensureContext wraps the host context once, and getContext and onGetLayoutInflater then hand out
 * that wrapped context. The injected flag lets only the first attach resolve the component.
 * generatedComponent builds the FragmentComponentManager lazily under componentLock. The default
 * view-model factory is routed through Hilt's fragment factory.
 */
package moe.galraria.aluminium.featuresexp.browse.picker.ui;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.fragment.app.DialogFragment;
import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.Preconditions;

public abstract class Hilt_BrowseFilterFragment extends DialogFragment implements GeneratedComponentManager {
  public ContextWrapper contextWrapper;

  public boolean hasContextFix;

  /**
   * Volatile so the unlocked null check in generatedComponent sees a manager that another thread
   * has fully published.
   */
  public volatile FragmentComponentManager componentManager;

  public final Object componentLock = new Object();

  public boolean injected = false;

  @Override
  public final Context getContext() {
    // With no host context, null is returned unless an earlier ensureContext set hasContextFix;
    // once it is set, the cached wrapper is returned even when the superclass has no context.
    if (super.getContext() == null && !hasContextFix) {
      return null;
    }
    ensureContext();
    return contextWrapper;
  }

  public final void ensureContext() {
    // Runs only while no wrapper exists, so later calls keep the first wrapper and the flag
    // computed with it.
    if (contextWrapper == null) {
      contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this);
      hasContextFix = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
    }
  }

  @Override
  public final void onAttach(Activity activity) {
    super.onAttach(activity);
    ContextWrapper wrapper = contextWrapper;
    // A repeat attach to a different activity than the one the cached wrapper resolves to fails
    // here with IllegalStateException; the first attach passes because the wrapper is still null.
    Preconditions.checkState(wrapper == null || FragmentComponentManager.findActivity(wrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
    ensureContext();
    // The flag stops any later attach from resolving the component again.
    if (!injected) {
      injected = true;
      // The entry point declares no members, so only the component is resolved.
      BrowseFilterFragment_GeneratedInjector injector = (BrowseFilterFragment_GeneratedInjector) generatedComponent();
      BrowseFilterFragment fragment = (BrowseFilterFragment) this;
    }
  }

  @Override
  public void onAttach(Context context) {
    super.onAttach(context);
    ensureContext();
    if (!injected) {
      injected = true;
      BrowseFilterFragment_GeneratedInjector injector = (BrowseFilterFragment_GeneratedInjector) generatedComponent();
      BrowseFilterFragment fragment = (BrowseFilterFragment) this;
    }
  }

  @Override
  public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
    // Cloning with a wrapped context lets views inflated by this fragment reach the same
    // component.
    return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
  }

  @Override
  public final Object generatedComponent() {
    // Double-checked: the outer check skips the lock once the manager exists, and the inner check
    // stops two threads from each creating one.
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
    // Wraps the superclass factory so view models can be built through Hilt, with the superclass
    // factory passed along as the fallback.
    return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
  }
}
