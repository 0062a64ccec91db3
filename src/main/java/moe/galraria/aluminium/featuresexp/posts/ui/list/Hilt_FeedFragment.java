/*
 * Base fragment that gives the fragment a wrapped context and runs a one-time attach step against
 * a lazily built component. Either onAttach overload first checks that an existing context wrapper
 * resolves to the same activity, then builds the wrapper through ensureContextWrapper. On the
 * first attach it casts generatedComponent to FeedFragment_GeneratedInjector, and the injected
 * flag keeps this from running again. getContext and onGetLayoutInflater both hand out wrapped
 * contexts, and the default view model factory is routed through DefaultViewModelFactories. The
 * component manager is created at most once, under componentManagerLock.
 */
package moe.galraria.aluminium.featuresexp.posts.ui.list;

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

public abstract class Hilt_FeedFragment extends Fragment implements GeneratedComponentManager {
  /**
   * Set before the cast step so that the step runs at most once per instance, even when both
   * onAttach overloads are called.
   */
  public boolean injected = false;

  public ContextWrapper contextWrapper;

  /**
   * Taken from FragmentGetContextFix; when true, getContext keeps returning the wrapper after the
   * base context has gone.
   */
  public boolean contextWrapperReady;

  public volatile FragmentComponentManager componentManager;

  public final Object componentManagerLock = new Object();

  public final void ensureContextWrapper() {
    if (contextWrapper == null) {
      Context superContext = super.getContext();
      contextWrapper = FragmentComponentManager.createContextWrapper(superContext, this);
      // Reads super.getContext() directly, because this class's own getContext would call back
      // into this method.
      contextWrapperReady = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
    }
  }

  @Override
  public final void onAttach(Activity activity) {
    super.onAttach(activity);
    ContextWrapper contextWrapper = this.contextWrapper;
    // Reattaching to a different activity fails here; a first attach passes because the wrapper is
    // still null.
    Preconditions.checkState(
        contextWrapper == null || FragmentComponentManager.findActivity(contextWrapper) == activity, "onAttach called multiple times with different Context! " 
        + "Hilt Fragments should not be retained.");
    ensureContextWrapper();
    if (!injected) {
      injected = true;
      FeedFragment_GeneratedInjector injector = (FeedFragment_GeneratedInjector) this.generatedComponent();
      FeedFragment fragment = (FeedFragment) this;
      // FeedFragment_GeneratedInjector declares no methods, so calling getClass only dereferences
      // the cast component and throws if it is null.
      injector.getClass();
    }
  }

  @Override
  public final void onAttach(Context context) {
    super.onAttach(context);
    ensureContextWrapper();
    if (!injected) {
      injected = true;
      FeedFragment_GeneratedInjector injector = (FeedFragment_GeneratedInjector) this.generatedComponent();
      FeedFragment fragment = (FeedFragment) this;
      injector.getClass();
    }
  }

  @Override
      public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
      LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
      // The clone carries a wrapper, so views inflated through it see the fragment's component
      // context instead of the plain activity context.
      return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
  }

  /**
   *     The ContextWrapper used by the fragment,
   *
   *     May be {@code null}
   */
  @Override
  public final Context getContext() {
    // With no base context and the flag false (before attach, for example), null is returned and
    // no wrapper is built.
    if (super.getContext() == null && !contextWrapperReady) {
      return null;
    }
    ensureContextWrapper();
    return contextWrapper;
  }

  @Override
  public final Object generatedComponent() {
    // The volatile field plus the second check under the lock ensure that two threads asking at
    // once still create only one manager.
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
