/*
 * Base fragment that links its subclass to a Hilt fragment component. Both onAttach overloads
 * first build the wrapped context through ensureContext. On the first attach they fetch the
 * component, which generatedComponent creates once under componentLock, and cast it to the
 * injector interface. The Activity overload also checks that a re-attach comes from the same
 * activity as the cached wrapper. getContext and onGetLayoutInflater hand out context wrappers
 * from FragmentComponentManager. The view model factory is wrapped by DefaultViewModelFactories.
 */
package moe.galraria.aluminium.features.quicksearch;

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

public abstract class Hilt_SearchFragment extends Fragment implements GeneratedComponentManager {

    /**
     * Built once by ensureContext and kept afterwards, which is why onAttach(Activity) compares
     * its activity with the one attaching.
     */
    public ContextWrapper fragmentContext;
    /**
     * Holds the result of FragmentGetContextFix.isFragmentGetContextFixDisabled; when true,
     * getContext returns the cached wrapper even after super.getContext() becomes null.
     */
    public boolean contextFixApplied;
    /**
     * Volatile because generatedComponent reads it without the lock before rechecking under
     * componentLock.
     */
    public volatile FragmentComponentManager fragmentComponentManager;

    public final Object componentLock = new Object();
    public boolean injected = false;

    @Override
    public final Object generatedComponent() {
        // The unlocked check skips locking once the manager exists, and the recheck inside the
        // lock stops two threads from each creating one.
        if (fragmentComponentManager == null) {
            synchronized (componentLock) {
                if (fragmentComponentManager == null) {
                    fragmentComponentManager = new FragmentComponentManager(this);
                }
            }
        }
        return fragmentComponentManager.generatedComponent();
    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        // The wrapper exists before injection, so getContext already returns it during and after
        // this call.
        ensureContext();
        // Both onAttach overloads share this flag, so injection happens once even if both are
        // called.
        if (!injected) {
            injected = true;
            SearchFragment_GeneratedInjector injector = (SearchFragment_GeneratedInjector) generatedComponent();
            SearchFragment fragment = (SearchFragment) this;
            injector.getClass();
        }
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle bundle) {
        LayoutInflater layoutInflater = super.onGetLayoutInflater(bundle);
        // The parent inflater is cloned onto a FragmentComponentManager context wrapper, so views
        // inflated here receive that wrapper as their context.
        return layoutInflater.cloneInContext(FragmentComponentManager.createContextWrapper(layoutInflater, this));
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper contextWrapper = fragmentContext;
        // Passes when no wrapper exists yet or the wrapper's activity equals the attaching one;
        // attaching to a different activity fails with this message.
        Preconditions.checkState(
                contextWrapper == null
                        || FragmentComponentManager.findActivity(contextWrapper) == activity,
                "onAttach called multiple times with different Context! Hilt Fragments"
                        + " should not be retained.");
        ensureContext();
        if (!injected) {
            injected = true;
            SearchFragment_GeneratedInjector injector = (SearchFragment_GeneratedInjector) generatedComponent();
            SearchFragment fragment = (SearchFragment) this;
            injector.getClass();
        }
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public final Context getContext() {
        // When super.getContext() is null and contextFixApplied is false, this returns null rather than a
        // cached wrapper.
        if (super.getContext() == null && !contextFixApplied) {
            return null;
        }
        ensureContext();
        return fragmentContext;
    }

    // Creates the wrapped fragment context once.
    public final void ensureContext() {
        // Only the first call builds the wrapper; later calls reuse it even if super.getContext()
        // has changed.
        if (fragmentContext == null) {
            fragmentContext = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            // The flag is computed once, together with the wrapper, from the same super context.
            contextFixApplied = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }
}
