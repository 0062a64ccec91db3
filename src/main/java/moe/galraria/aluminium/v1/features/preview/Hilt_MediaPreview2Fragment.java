/*
 * Base dialog fragment that supplies Hilt wiring for the media preview. generatedComponent()
 * lazily builds a FragmentComponentManager. getContext() and onGetLayoutInflater() hand out
 * contexts wrapped by that manager, and both onAttach overloads check the wrapper and request the
 * component once. ensureContextWrapper() creates the wrapper on first need and then keeps it, so
 * the fragment cannot be reattached to a different activity.
 */
package moe.galraria.aluminium.v1.features.preview;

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

import moe.galraria.aluminium.core.presentation.ContextDialogFragment;

public abstract class Hilt_MediaPreview2Fragment extends ContextDialogFragment implements GeneratedComponentManager {
    public ContextWrapper contextWrapper;
    /**
     * Holds the result of FragmentGetContextFix.isFragmentGetContextFixDisabled, read once when
     * the wrapper is made; getContext() uses it to decide whether a missing base context yields
     * null.
     */
    public boolean contextFixApplied;
    public volatile FragmentComponentManager componentManager;
    public final Object componentManagerLock = new Object();
    public boolean injected = false;

    // Lazily creates the component manager with double-checked locking.
    @Override
    public final Object generatedComponent() {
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
        // The factory from super is passed to Hilt's fragment factory, which wraps it.
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    /**
     * Once a wrapper exists this does nothing, so the base context captured on the first call is
     * kept; the wrapper and the flag are always set together.
     */
    public final void ensureContextWrapper() {
        if (this.contextWrapper == null) {
            this.contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            this.contextFixApplied = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }

    }

    @Override
    public final Context getContext() {
        // With no base context and the flag false, null is returned and no wrapper is built around
        // a null context.
        if (super.getContext() == null && !this.contextFixApplied) {
            return null;
        } else {
            this.ensureContextWrapper();
            return this.contextWrapper;
        }
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper wrapper = this.contextWrapper;
        boolean sameContext;
        // On first attach the wrapper is null and the check passes; on a later attach, a wrapper
        // whose activity differs from the new one fails checkState.
        if (wrapper != null && FragmentComponentManager.findActivity(wrapper) != activity) {
            sameContext = false;
        } else {
            sameContext = true;
        }

        Preconditions.checkState(sameContext, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        this.ensureContextWrapper();
        // Both onAttach overloads test the same flag, so whichever runs first requests the
        // component and the other skips it.
        if (!this.injected) {
            this.injected = true;
            // The injector declares no members; requesting the component still builds it.
            this.generatedComponent();
        }

    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        this.ensureContextWrapper();
        if (!this.injected) {
            this.injected = true;
            // The injector declares no members; requesting the component still builds it.
            this.generatedComponent();
        }

    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle bundle) {
        LayoutInflater inflater = super.onGetLayoutInflater(bundle);
        // The inflater is cloned with a component-wrapped context, so views inflated through it
        // receive the wrapper and not the plain host context.
        return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
    }
}
