/*
 * Base fragment that ties Dagger Hilt into the fragment lifecycle. On attach it builds a wrapping
 * context once and then performs one-time injection through a lazily created component. getContext
 * and onGetLayoutInflater then supply that wrapper in place of the host context. View models are
 * produced by a Hilt factory layered over the default one.
 */
package moe.galraria.aluminium.featuresexp.page_person.fragment;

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

public abstract class Hilt_RolesFragment extends Fragment implements GeneratedComponentManager {
    /**
     * Created once from the host context in initContextWrapper and never reset in this class, so
     * later attaches reuse the same wrapper.
     */
    public ContextWrapper contextWrapper;
    public volatile FragmentComponentManager componentManager;
    public final Object componentManagerLock = new Object();
    public boolean disableGetContextFix;
    /**
     * Becomes true before the component is fetched, so the two onAttach overloads perform
     * injection at most once in total.
     */
    public boolean injected = false;

    @Override
    public final Object generatedComponent() {
        // Double-checked locking: after the first creation the volatile read skips the lock, and
        // the second check keeps concurrent callers to a single manager.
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

    /**
     * Only the first call made while the wrapper is null reads super.getContext(); further calls
     * return immediately and keep the first host's values.
     */
    public final void initContextWrapper() {
        if (this.contextWrapper == null) {
            this.contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            this.disableGetContextFix = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper contextWrapper = this.contextWrapper;
        // Passes when there is no earlier wrapper; otherwise the wrapper's activity must equal the
        // new one, so a fragment retained across a recreated activity fails.
        Preconditions.checkState(contextWrapper == null || FragmentComponentManager.findActivity(contextWrapper) == activity,
                "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        initContextWrapper();
        if (!this.injected) {
            this.injected = true;
            // The injector declares no members, so only the types are checked.
            RolesFragment_GeneratedInjector injector = (RolesFragment_GeneratedInjector) generatedComponent();
            RolesFragment fragment = (RolesFragment) this;
            injector.getClass();
        }
    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        initContextWrapper();
        if (!this.injected) {
            this.injected = true;
            RolesFragment_GeneratedInjector injector = (RolesFragment_GeneratedInjector) generatedComponent();
            RolesFragment fragment = (RolesFragment) this;
            injector.getClass();
        }
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater result = super.onGetLayoutInflater(savedInstanceState);
        // Views inflated via the returned inflater receive a context wrapped for this fragment
        // rather than the raw host context.
        return result.cloneInContext(FragmentComponentManager.createContextWrapper(result, this));
    }

    @Override
    public final Context getContext() {
        // After detaching, a false flag makes this return null, while a true flag returns the
        // wrapper built earlier.
        if (super.getContext() == null && !this.disableGetContextFix) {
            return null;
        }
        initContextWrapper();
        return this.contextWrapper;
    }
}
