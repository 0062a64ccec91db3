package moe.galraria.aluminium.features.home;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.managers.ViewComponentManager$FragmentContextWrapper;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.Preconditions;

/**
 * Base for HomeFragment; both attach paths cast this to HomeFragment, so only that subclass may
 * extend it.
 */
public abstract class Hilt_HomeFragment extends Fragment implements GeneratedComponentManager {
  public ViewComponentManager$FragmentContextWrapper contextWrapper;

  public boolean contextFixed;

  public volatile FragmentComponentManager componentManager;

  public final Object componentManagerLock = new Object();

  public boolean injected = false;

  @Override
  public final void O(Activity activity) {
    V = true;
    ViewComponentManager$FragmentContextWrapper wrapper = contextWrapper;
    // A wrapper built for one activity must not be reused with another, so attaching to a
    // different activity fails here.
    Preconditions.a(wrapper == null || FragmentComponentManager.b(wrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
    ensureContextWrapper();
    // Both attach paths share this flag, so whichever runs first performs the step and the other
    // skips it.
    if (!injected) {
      injected = true;
      HomeFragment_GeneratedInjector injector = ((HomeFragment_GeneratedInjector) d());
      HomeFragment homeFragment = ((HomeFragment) this);
    }
  }

  @Override
  public final void P(Context context) {
    super.P(context);
    ensureContextWrapper();
    if (!injected) {
      injected = true;
      HomeFragment_GeneratedInjector injector = ((HomeFragment_GeneratedInjector) d());
      HomeFragment homeFragment = ((HomeFragment) this);
    }
  }

  @Override
  public final LayoutInflater U(Bundle savedInstanceState) {
    LayoutInflater inflater = super.U(savedInstanceState);
    // Views inflated by this fragment get a context wrapper tied to it rather than the plain
    // inflater context.
    return inflater.cloneInContext(new ViewComponentManager$FragmentContextWrapper(inflater, this));
  }

  @Override
  public final Object d() {
    if (componentManager == null) {
      synchronized (componentManagerLock) {
        if (componentManager == null) {
          componentManager = new FragmentComponentManager(this);
        }
      }
    }
    return componentManager.d();
  }

  @Override
  public final ViewModelProvider.Factory j() {
    return DefaultViewModelFactories.b(this, super.j());
  }

  @Override
  public final Context s() {
    // With no base context yet, null is returned unless contextFixed was set; then the wrapper
    // built earlier is returned.
    if (super.s() == null && !contextFixed) {
      return null;
    }
    ensureContextWrapper();
    return contextWrapper;
  }

  // Wraps the base context once so Hilt can resolve the fragment's components
  public final void ensureContextWrapper() {
    if (contextWrapper == null) {
      // contextFixed is read from the same base context at the moment the wrapper is made, and
      // never updated after.
      contextWrapper = new ViewComponentManager$FragmentContextWrapper(super.s(), this);
      contextFixed = FragmentGetContextFix.a(super.s());
    }
  }
}
