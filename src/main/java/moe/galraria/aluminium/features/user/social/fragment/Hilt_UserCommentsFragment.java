/*
 * Gives a paged fragment its Hilt setup. It creates one FragmentComponentManager on first use,
 * wraps the host context so lookups can reach that component, and runs the injection step once, on
 * the first attach. getContext, both onAttach overloads and onGetLayoutInflater all pass through
 * ensureContext, which fills contextWrapper and contextFixed the first time it finds the wrapper
 * empty. ViewModels come from Hilt's factory, which is layered over the parent's default factory.
 */
package moe.galraria.aluminium.features.user.social.fragment;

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

import moe.galraria.aluminium.featuresexp.userlist.paging.PagedFragment;

public abstract class Hilt_UserCommentsFragment<T>
  extends PagedFragment<T>
  implements GeneratedComponentManager
{
  /**
   * Built once by ensureContext from the parent's context and returned by getContext from then on;
   * onAttach(Activity) also checks it against the new activity.
   */
  public ContextWrapper contextWrapper;
  /**
   * Result of FragmentGetContextFix for the first context seen; when true, getContext keeps
   * returning the wrapper even after the parent's context goes null.
   */
  public boolean contextFixed;
  /**
   * Volatile so that a thread which sees a non-null value in the unlocked check also sees a fully
   * built manager.
   */
  public volatile FragmentComponentManager componentManager;
  public final Object componentLock = new Object();
  /**
   * Set before the injector cast, so any later onAttach call skips the injection step.
   */
  public boolean injected;
  
  public Hilt_UserCommentsFragment()
  {
    this.injected = false;
  }
  
  @Override
  public final Object generatedComponent()
  {
    // Double-checked locking: the outer check avoids the lock once the manager exists, and the
    // inner check stops two threads from each creating one.
    if (this.componentManager == null) {
      synchronized (this.componentLock)
      {
        if (this.componentManager == null) {
          this.componentManager = new FragmentComponentManager(this);
        }
      }
    }
    return this.componentManager.generatedComponent();
  }
  
  @Override
  public final ViewModelProvider.Factory getDefaultViewModelProviderFactory()
  {
    // Hilt's fragment factory receives the parent's default factory as its delegate.
    return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
  }
  
  @Override
  public final Context getContext()
  {
    // Returns null while the parent has no context unless the fix is disabled; otherwise it
    // returns the wrapper, creating it if needed.
    if ((super.getContext() == null) && (!this.contextFixed)) {
      return null;
    }
    ensureContext();
    return this.contextWrapper;
  }
  
  @Override
  public final void onAttach(Activity activity)
  {
    super.onAttach(activity);
    ContextWrapper contextWrapper = this.contextWrapper;
    // Fails when the fragment is attached to a different activity than the one its existing
    // wrapper points to; the first attach passes because the wrapper is still null.
    Preconditions.checkState(contextWrapper == null || FragmentComponentManager.findActivity(contextWrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
    // Runs after super.onAttach, so super.getContext() is non-null when the wrapper is built.
    ensureContext();
    // Both overloads share this flag, so the step runs once per instance, whichever overload
    // reaches it first.
    if (!this.injected)
    {
      this.injected = true;
      // The cast confirms the component implements this injector interface; a mismatch throws
      // ClassCastException here.
      UserCommentsFragment_GeneratedInjector injector = (UserCommentsFragment_GeneratedInjector)generatedComponent();
      // The injector has no members to inject; only the cast of this fragment is checked
      UserCommentsFragment fragment = (UserCommentsFragment)this;
      injector.getClass();
    }
  }
  
  @Override
  public final void onAttach(Context paramContext)
  {
    super.onAttach(paramContext);
    // Unlike the Activity overload, this one does not check the new context against an earlier
    // attach.
    ensureContext();
    if (!this.injected)
    {
      this.injected = true;
      UserCommentsFragment_GeneratedInjector injector = (UserCommentsFragment_GeneratedInjector)generatedComponent();
      UserCommentsFragment fragment = (UserCommentsFragment)this;
      injector.getClass();
    }
  }
  
  public final void ensureContext()
  {
    if (this.contextWrapper == null)
    {
      // Both fields are set together, on the first call only; later calls keep the first wrapper
      // even if the parent's context changes.
      this.contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this);
      this.contextFixed = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
    }
  }
  
  @Override
  public final LayoutInflater onGetLayoutInflater(Bundle paramBundle)
  {
    LayoutInflater inflater = super.onGetLayoutInflater(paramBundle);
    // Clones the inflater around a Hilt wrapper so that views inflated for this fragment can reach
    // its component.
    return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
  }
}
