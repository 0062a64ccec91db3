package moe.galraria.aluminium.featuresexp.grideditor.move;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.managers.ViewComponentManager$FragmentContextWrapper;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.Preconditions;

import moe.galraria.aluminium.core.presentation.SelectSheet;

/**
 * Base sheet that owns a context wrapper and a component manager, both created lazily and kept for
 * the life of the instance.
 */
public abstract class Hilt_SelectMediaSheet extends SelectSheet implements
    GeneratedComponentManager {
  public ViewComponentManager$FragmentContextWrapper contextWrapper;

  public boolean contextFixEnabled;

  public volatile FragmentComponentManager componentManager;

  public final Object componentManagerLock = new Object();

  public boolean injected = false;

  @Override
  public final void P(Context context) {
    super.P(context);
    initContextWrapper();
    // injected is shared with O, so whichever of the two runs first injects and the other skips
    // it.
    if (!injected) {
      injected = true;
      SelectMediaSheet_GeneratedInjector injector = (SelectMediaSheet_GeneratedInjector) d();
      SelectMediaSheet selectMediaSheet = (SelectMediaSheet) this;
      // nothing to inject; only checks that the component is there
      injector.getClass();
    }
  }

  @Override
  public final LayoutInflater U(Bundle savedInstanceState) {
    LayoutInflater localInflater = super.U(savedInstanceState);
    // The inflater from super is left as it is; a clone bound to a wrapper around this fragment is
    // returned.
    return localInflater.cloneInContext(new ViewComponentManager$FragmentContextWrapper(localInflater, this));
  }

  @Override
  public final Context s() {
    // Returns null only when super.s() is null and the fix flag is off. The flag stays false until
    // initContextWrapper first runs.
    if (super.s() == null && !contextFixEnabled) {
      return null;
    }
    initContextWrapper();
    return contextWrapper;
  }

  @Override
  public final void O(Activity activity) {
    // flags the attach as handled, as the Fragment's own onAttach would
    V = true;
    ViewComponentManager$FragmentContextWrapper wrapper = contextWrapper;
    // Passes on first attach, when no wrapper exists yet, or when the existing wrapper resolves to
    // this same activity; otherwise it fails with the message shown.
    Preconditions.a(wrapper == null || FragmentComponentManager.b(wrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
    initContextWrapper();
    if (!injected) {
      injected = true;
      SelectMediaSheet_GeneratedInjector injector = (SelectMediaSheet_GeneratedInjector) d();
      SelectMediaSheet selectMediaSheet = (SelectMediaSheet) this;
      injector.getClass();
    }
  }

  public final void initContextWrapper() {
    // Runs once. The wrapper and the flag keep the values from the first call, even if super.s()
    // returns something else later.
    if (contextWrapper == null) {
      contextWrapper = new ViewComponentManager$FragmentContextWrapper(super.s(), this);
      contextFixEnabled = FragmentGetContextFix.a(super.s());
    }
  }

  @Override
  public final Object d() {
    // Same double-checked locking as the activities: volatile publishes the built manager, and the
    // lock makes sure only one is created.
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
    return DefaultViewModelFactories.getFragmentFactory(this, super.j());
  }
}
