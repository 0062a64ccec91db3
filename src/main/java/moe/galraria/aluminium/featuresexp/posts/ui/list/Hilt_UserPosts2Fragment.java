/*
 * Generic base for the paged user-posts fragment: it extends PagedFragment3<T> and adds a wrapped
 * context and one-time injection. Both onAttach overloads build the context wrapper through
 * ensureContextWrapper. On the first attach they pass this fragment, cast to UserPosts2Fragment,
 * to inject on the component returned by generatedComponent. The activity overload first checks
 * that an existing wrapper belongs to the same activity, so attaching to a different one fails.
 * getContext and onGetLayoutInflater expose wrapped contexts, and view model creation goes through
 * DefaultViewModelFactories.
 */
package moe.galraria.aluminium.featuresexp.posts.ui.list;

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

import moe.galraria.aluminium.featuresexp.userlist.paging.PagedFragment3;

public abstract class Hilt_UserPosts2Fragment<T> extends PagedFragment3<T> implements GeneratedComponentManager {
  /**
   * Set before inject is called, so a second attach, or the other onAttach overload, does not
   * inject again.
   */
  public boolean injected = false;

  public ContextWrapper contextWrapper;

  /**
   * When true, getContext still returns the wrapper after super.getContext() becomes null.
   */
  public boolean contextWrapperReady;

  public volatile FragmentComponentManager componentManager;

  public final Object componentManagerLock = new Object();

  public final void ensureContextWrapper() {
    if (contextWrapper == null) {
      Context superContext = super.getContext();
      contextWrapper = FragmentComponentManager.createContextWrapper(superContext, this);
      // Uses super.getContext(), because the overridden getContext calls this method.
      contextWrapperReady = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
    }
  }

  @Override
  public final void onAttach(Activity activity) {
    super.onAttach(activity);
    ContextWrapper contextWrapper = this.contextWrapper;
    Preconditions.checkState(
        contextWrapper == null || FragmentComponentManager.findActivity(contextWrapper) == activity, "onAttach called multiple times with different Context! " 
        + "Hilt Fragments should not be retained.");
    ensureContextWrapper();
    // The cast to UserPosts2Fragment throws if the runtime class is not UserPosts2Fragment or a
    // subclass.
    if (!injected) {
      injected = true;
      ((UserPosts2Fragment_GeneratedInjector) this.generatedComponent()).inject((UserPosts2Fragment) this);
    }
  }

  @Override
  public final void onAttach(Context context) {
    super.onAttach(context);
    ensureContextWrapper();
    if (!injected) {
      injected = true;
      ((UserPosts2Fragment_GeneratedInjector) this.generatedComponent()).inject((UserPosts2Fragment) this);
    }
  }

  @Override
      public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
      LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
      // Inflated views receive a context tied to this fragment's component.
      return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
  }

  /**
   *     The ContextWrapper used by the fragment,
   *
   *     May be {@code null}
   */
  @Override
  public final Context getContext() {
    // Returns null, without building a wrapper, when no base context exists and the flag is false.
    if (super.getContext() == null && !contextWrapperReady) {
      return null;
    }
    ensureContextWrapper();
    return contextWrapper;
  }

  @Override
  public final Object generatedComponent() {
    // Double-checked creation: the lock is taken only while the field is still null, and the inner
    // check stops a second manager being made.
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
    return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
  }
}
