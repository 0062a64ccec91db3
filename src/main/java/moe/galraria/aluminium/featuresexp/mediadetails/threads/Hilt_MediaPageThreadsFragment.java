/*
 * Base for MediaPageThreadsFragment that puts Hilt's fragment component over PagedFragment<T>,
 * passing the type parameter straight through. Both onAttach overloads build the context wrapper
 * first. They then resolve the component from generatedComponent() once per instance.
 * generatedComponent lazily creates one FragmentComponentManager under double-checked locking.
 * getContext returns the wrapper instead of the host context, and onGetLayoutInflater clones the
 * inflater onto a wrapper, so code in the fragment sees a context bound to its component. The view
 * model factory inherited from PagedFragment is wrapped through DefaultViewModelFactories.
 */
package moe.galraria.aluminium.featuresexp.mediadetails.threads;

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

import moe.galraria.aluminium.featuresexp.userlist.paging.PagedFragment;

public abstract class Hilt_MediaPageThreadsFragment<T> extends PagedFragment<T> implements GeneratedComponentManager {
    /**
     * Component-aware wrapper over the host context, created once in injectIfNecessary and handed
     * out by getContext.
     */
    public ContextWrapper contextWrapper;
    /**
     * Result of the get-context-fix flag check, read by getContext once the fragment's own context
     * has become null.
     */
    public boolean contextFixed;
    /**
     * Volatile so an unlocked reader that sees a non-null manager also sees it fully constructed.
     */
    public volatile FragmentComponentManager componentManager;
    public final Object componentManagerLock = new Object();
    /**
     * Ensures the component lookup happens once per instance, even though both onAttach overloads
     * reach it.
     */
    public boolean injected = false;

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper contextWrapper = this.contextWrapper;
        // A wrapper left from an earlier attach must resolve to the same activity; a fragment
        // reattached to a different activity fails here.
        Preconditions.checkState(contextWrapper == null || FragmentComponentManager.findActivity(contextWrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        // The wrapper is built before the component is requested, so getContext already returns it
        // during the lookup.
        this.injectIfNecessary();
        if (!this.injected) {
            this.injected = true;
            // Nothing to inject; the casts only check the component and fragment types
            MediaPageThreadsFragment_GeneratedInjector injector = (MediaPageThreadsFragment_GeneratedInjector)this.generatedComponent();
            MediaPageThreadsFragment fragment = (MediaPageThreadsFragment) this;
        }
    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        this.injectIfNecessary();
        if (!this.injected) {
            this.injected = true;
            // Nothing to inject; the casts only check the component and fragment types
            MediaPageThreadsFragment_GeneratedInjector injector = (MediaPageThreadsFragment_GeneratedInjector)this.generatedComponent();
            MediaPageThreadsFragment fragment = (MediaPageThreadsFragment) this;
        }

    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater cloneInContext = super.onGetLayoutInflater(savedInstanceState);
        // The cloned inflater carries a wrapped context, so views inflated by this fragment
        // resolve to its component.
        return cloneInContext.cloneInContext(FragmentComponentManager.createContextWrapper(cloneInContext, this));
    }

    @Override
    public final Object generatedComponent() {
        // Double-checked locking: the second test inside the lock stops two threads that both saw
        // null from each creating a manager.
        if (this.componentManager == null) {
            synchronized(this.componentManagerLock) {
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
        // A detached fragment yields null here unless contextFixed is true, in which case the
        // existing wrapper is still returned.
        if (super.getContext() == null && !this.contextFixed) {
            return null;
        } else {
            this.injectIfNecessary();
            return this.contextWrapper;
        }
    }

    public final void injectIfNecessary() {
        // Null only before the first call, so later calls keep the original wrapper and flag even
        // if the host context changes.
        if (this.contextWrapper == null) {
            Context parentContext = super.getContext();
            this.contextWrapper = FragmentComponentManager.createContextWrapper(parentContext, this);
            this.contextFixed = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }

    }
}
