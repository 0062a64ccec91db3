/*
 * Base fragment that injects its subclass through Hilt's fragment component and hands out a
 * context wrapper built for that component. Both onAttach overloads first create the wrapper, then
 * inject once, guarded by componentInjected; the Activity overload also refuses a reattach to a
 * different activity. getContext and onGetLayoutInflater expose the wrapped context, while
 * generatedComponent lazily builds a single FragmentComponentManager under a lock.
 */
package moe.galraria.aluminium.featuresexp.media.details.social;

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

public abstract class Hilt_MediaSocialFragment extends Fragment
    implements GeneratedComponentManager {
  public ContextWrapper contextWrapper;

  public boolean contextFixed;

  public boolean componentInjected = false;

  public volatile FragmentComponentManager componentManager;

  public final Object componentManagerLock = new Object();

  @Override
  public final void onAttach(Activity activity) {
    super.onAttach(activity);
    // Throws when a wrapper already exists from an attach to another activity, for example a
    // retained fragment moved to a recreated activity.
    Preconditions.checkState(contextWrapper == null
        || FragmentComponentManager.findActivity(contextWrapper) == activity,
        "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
    ensureContextWrapper();
    if (!componentInjected) {
      componentInjected = true;
      // The injector declares no members; only the component and fragment types are checked.
      MediaSocialFragment_GeneratedInjector injector =
          (MediaSocialFragment_GeneratedInjector) generatedComponent();
      MediaSocialFragment fragment = (MediaSocialFragment) this;
      injector.getClass();
    }
  }

  @Override
  public final void onAttach(Context context) {
    super.onAttach(context);
    ensureContextWrapper();
    // Same once-only injection as the Activity overload, but without the reattach check.
    if (!componentInjected) {
      componentInjected = true;
      MediaSocialFragment_GeneratedInjector injector =
          (MediaSocialFragment_GeneratedInjector) generatedComponent();
      MediaSocialFragment fragment = (MediaSocialFragment) this;
      injector.getClass();
    }
  }

  @Override
  public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
    // The inflater is cloned onto the component's context wrapper, so views this fragment inflates
    // see that context.
    return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
  }

  @Override
  public final Object generatedComponent() {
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

  @Override
  public final Context getContext() {
    // When the fix is disabled, contextFixed is true and the earlier wrapper is still returned
    // after detach; otherwise a detached fragment yields null.
    if (super.getContext() == null && !contextFixed) {
      return null;
    }
    ensureContextWrapper();
    return contextWrapper;
  }

  public final void ensureContextWrapper() {
    // Wrapper and flag are set once, from the first attached context, and kept on later calls.
    if (contextWrapper == null) {
      contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this);
      contextFixed = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
    }
  }
}
