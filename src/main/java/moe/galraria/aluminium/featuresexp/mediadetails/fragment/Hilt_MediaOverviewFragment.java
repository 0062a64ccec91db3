/*
 * Base fragment that links MediaOverviewFragment to Hilt's fragment component and routes its
 * Context through a component-aware wrapper. Each onAttach overload first builds the wrapper via
 * injectIfNecessary. It then asks generatedComponent() for the component and calls inject on the
 * fragment, at most once per instance. generatedComponent lazily creates one
 * FragmentComponentManager under double-checked locking. getContext and onGetLayoutInflater both
 * hand out wrapped contexts, so inflated views and callers see the component.
 */
package moe.galraria.aluminium.featuresexp.mediadetails.fragment;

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

public abstract class Hilt_MediaOverviewFragment extends Fragment implements GeneratedComponentManager {

    /**
     * Wrapper around the host context, built once by injectIfNecessary and returned by every later
     * non-null getContext call.
     */
    public ContextWrapper contextWrapper;
    /**
     * Holds the get-context-fix flag check; when true, getContext keeps returning the wrapper even
     * after the fragment's own context is gone.
     */
    public boolean contextFixed;
    public volatile FragmentComponentManager componentManager;
    public final Object componentManagerLock = new Object();
    /**
     * Guards inject so that it runs once, even though both onAttach overloads attempt it.
     */
    public boolean injected = false;

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper contextWrapper = this.contextWrapper;
        // A non-null wrapper means an earlier attach, and the check fails if that attach found a
        // different activity, for example a retained fragment reattached to a new activity.
        Preconditions.checkState(contextWrapper == null || FragmentComponentManager.findActivity(contextWrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        this.injectIfNecessary();
        // Whichever overload reaches this point first injects; the other finds injected true and
        // skips.
        if (!this.injected) {
            this.injected = true;
            ((MediaOverviewFragment_GeneratedInjector)this.generatedComponent()).inject((MediaOverviewFragment)this);
        }
    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        this.injectIfNecessary();
        if (!this.injected) {
            this.injected = true;
            ((MediaOverviewFragment_GeneratedInjector)this.generatedComponent()).inject((MediaOverviewFragment)this);
        }
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater cloneInContext = super.onGetLayoutInflater(savedInstanceState);
        // The inflater is cloned onto a wrapped context so views inflated by this fragment get a
        // context tied to its component.
        return cloneInContext.cloneInContext(FragmentComponentManager.createContextWrapper(cloneInContext, this));
    }

    @Override
    public final Object generatedComponent() {
        // Unlocked read avoids the lock once the manager exists; the re-check inside the lock
        // keeps two threads from each creating a manager.
        if (this.componentManager == null) {
            synchronized (this.componentManagerLock) {
                if (this.componentManager == null) {
                    this.componentManager = new FragmentComponentManager(this);
                }
            }
        }

        return this.componentManager.generatedComponent();
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public final Context getContext() {
        // A null super context means the fragment is detached; null is returned then unless
        // contextFixed asks for the wrapper.
        if (super.getContext() == null && !this.contextFixed) {
            return null;
        } else {
            this.injectIfNecessary();
            return this.contextWrapper;
        }
    }

    public final void injectIfNecessary() {
        // The body runs only while contextWrapper is null, so both the wrapper and the flag come
        // from the context seen at the first call.
        if (this.contextWrapper == null) {
            Context parentContext = super.getContext();
            this.contextWrapper = FragmentComponentManager.createContextWrapper(parentContext, this);
            this.contextFixed = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }

    }
}
