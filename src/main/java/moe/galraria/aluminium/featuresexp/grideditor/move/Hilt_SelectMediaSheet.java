/*
 * Base bottom sheet that connects SelectMediaSheet to Hilt. Both onAttach overloads first create
 * the context wrapper, then run the injection step guarded by the shared injected flag, so
 * whichever overload runs first does the work. getContext and the layout inflater hand out the
 * wrapper context in place of the raw host context. generatedComponent lazily builds a single
 * FragmentComponentManager under a lock.
 */
package moe.galraria.aluminium.featuresexp.grideditor.move;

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

public abstract class Hilt_SelectMediaSheet extends SelectSheet implements
    GeneratedComponentManager {
  /**
   * Built once by initContextWrapper from the host context and returned by getContext from then
   * on.
   */
  public ContextWrapper contextWrapper;

  public boolean contextFixEnabled;

  /**
   * volatile for the double-checked locking in generatedComponent, so other threads see a fully
   * constructed manager.
   */
  public volatile FragmentComponentManager componentManager;

  public final Object componentManagerLock = new Object();

  /**
   * Shared by both onAttach overloads, so injection happens at most once per instance.
   */
  public boolean injected = false;

  @Override
  public final void onAttach(Context context) {
    super.onAttach(context);
    // The wrapper is built before injection, so getContext returns it from this point on.
    initContextWrapper();
    if (!injected) {
      injected = true;
      SelectMediaSheet_GeneratedInjector injector = (SelectMediaSheet_GeneratedInjector) generatedComponent();
      SelectMediaSheet selectMediaSheet = (SelectMediaSheet) this;
      // nothing to inject; only checks that the component is there
      injector.getClass();
    }
  }

  @Override
  public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    LayoutInflater localInflater = super.onGetLayoutInflater(savedInstanceState);
    // The inflater is cloned onto a Hilt wrapper of its own context, so views inflated for this
    // sheet get a context tied to this fragment.
    return localInflater.cloneInContext(FragmentComponentManager.createContextWrapper(localInflater, this));
  }

  @Override
  public final Context getContext() {
    // Returns null only when super.getContext() is null and the fix flag is off. The flag stays
    // false until initContextWrapper first runs.
    if (super.getContext() == null && !contextFixEnabled) {
      return null;
    }
    initContextWrapper();
    return contextWrapper;
  }

  @Override
  public final void onAttach(Activity activity) {
    super.onAttach(activity);
    ContextWrapper wrapper = contextWrapper;
    // If a wrapper already exists, the activity it wraps must be the one now attaching. Because
    // the wrapper is created only once, a second attach to a different activity would leave it
    // pointing at the old one, so the check fails with the given message.
    Preconditions.checkState(wrapper == null || FragmentComponentManager.findActivity(wrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
    initContextWrapper();
    if (!injected) {
      injected = true;
      SelectMediaSheet_GeneratedInjector injector = (SelectMediaSheet_GeneratedInjector) generatedComponent();
      SelectMediaSheet selectMediaSheet = (SelectMediaSheet) this;
      injector.getClass();
    }
  }

  public final void initContextWrapper() {
    // Runs once. The wrapper and the flag keep the values from the first call, even if
    // super.getContext() returns something else later.
    if (contextWrapper == null) {
      contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this);
      contextFixEnabled = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
    }
  }

  @Override
  public final Object generatedComponent() {
    // The unsynchronised check skips the lock once the manager exists; the second check inside the
    // lock stops two threads from both creating one.
    if (componentManager == null) {
      synchronized (componentManagerLock) {
        if (componentManager == null) {
          componentManager = new FragmentComponentManager(this);
        }
      }
    }
    return componentManager.generatedComponent();
  }

  @Override
  public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    // Wraps the superclass factory in Hilt's fragment factory for ViewModels created through this
    // sheet.
    return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
  }
}
