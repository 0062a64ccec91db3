/*
 * Hilt base for a paged fragment that wraps the fragment's context and layout inflater in Hilt
 * context wrappers, injects once on attach, builds a fragment component manager on first use and
 * sends default view-model creation through Hilt's factory. The first attach creates the wrapper
 * in ensureContextWrapper, later calls reuse it, and getContext returns it in place of the plain
 * host context.
 */
package moe.galraria.aluminium.featuresexp.user.favorites;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import android.content.ContextWrapper;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.Preconditions;

import moe.galraria.aluminium.featuresexp.userlist.paging.PagedFragment2;

public abstract class Hilt_FavoriteListFragment<T> extends PagedFragment2<T>
    implements GeneratedComponentManager {
  public ContextWrapper contextWrapper;

  public boolean contextFixApplied;

  public volatile FragmentComponentManager componentManager;

  public final Object componentLock = new Object();

  public boolean injected = false;

  @Override
  public final Context getContext() {
    // contextFixApplied starts false and is set only together with the wrapper, so this returns
    // null before the first attach. Once the host context is gone, it returns null unless the flag
    // was stored as true, and then the cached wrapper is returned.
    if (super.getContext() == null && !contextFixApplied) {
      return null;
    }
    ensureContextWrapper();
    return contextWrapper;
  }

  public final void ensureContextWrapper() {
    if (contextWrapper == null) {
      contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this);
      contextFixApplied = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
    }
  }

  @Override
  public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
    // Each call builds a new wrapper around the inflater, so views inflated by this fragment see
    // the Hilt context.
    return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
  }

  @Override
  public final void onAttach(Context context) {
    super.onAttach(context);
    ensureContextWrapper();
    // Both onAttach overloads share this flag, so injection runs only once, whichever overload is
    // called first.
    if (!injected) {
      injected = true;
      FavoriteListFragment_GeneratedInjector injector = (FavoriteListFragment_GeneratedInjector) generatedComponent();
      FavoriteListFragment fragment = (FavoriteListFragment) this;
      // No members are injected; the casts only check the component and target types.
    }
  }

  @Override
  public final void onAttach(Activity activity) {
    super.onAttach(activity);
    ContextWrapper wrapper = contextWrapper;
    // Attaching to an activity other than the one the existing wrapper was built on fails with
    // this message. The check must come before ensureContextWrapper, which would keep the old
    // wrapper silently.
    Preconditions.checkState(wrapper == null
             || FragmentComponentManager.findActivity(wrapper) == activity,
        "onAttach called multiple times with different Context! Hilt Fragments "
             + "should not be retained.");
    ensureContextWrapper();
    if (!injected) {
      injected = true;
      FavoriteListFragment_GeneratedInjector injector = (FavoriteListFragment_GeneratedInjector) generatedComponent();
      FavoriteListFragment fragment = (FavoriteListFragment) this;
      // No members are injected; the casts only check the component and target types.
    }
  }

  @Override
  public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
  }

  @Override
  public final Object generatedComponent() {
    // Double-checked locking on the volatile field builds the manager at most once.
    if (componentManager == null) {
      synchronized (componentLock) {
        if (componentManager == null) {
          componentManager = new FragmentComponentManager(this);
        }
      }
    }
    return componentManager.generatedComponent();
  }
}
