/*
 * Connects the media preview dialog fragment to Hilt. On attach it wraps the fragment's context
 * once and injects the fragment once through a component that is created lazily. Layout inflation
 * and getContext both hand out context wrappers bound to this fragment. View models come from
 * Hilt's default factory wrapped around the superclass factory.
 */
package moe.galraria.aluminium.core.presentation.dialogs;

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

public abstract class Hilt_MediaPreviewFragment extends ContextDialogFragment implements GeneratedComponentManager {
    public ContextWrapper contextWrapper;
    public boolean contextFixed;
    public volatile FragmentComponentManager componentManager;
    public final Object componentManagerLock = new Object();
    /**
     * Guards injection, so attaching again does not inject the fields a second time.
     */
    public boolean injected = false;

    public final void ensureContextWrapper() {
        // The wrapper is built once, and contextFixed is read at that same moment; later calls
        // keep both.
        if (contextWrapper == null) {
            contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            contextFixed = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        // A fragment reattached to a different activity would keep a wrapper for the old one, so
        // that case fails this check.
        Preconditions.checkState(contextWrapper == null || FragmentComponentManager.findActivity(contextWrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        ensureContextWrapper();
        if (!this.injected) {
            this.injected = true;
            ((MediaPreviewFragment_GeneratedInjector) generatedComponent()).inject((MediaPreviewFragment) this);
        }
    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        ensureContextWrapper();
        if (!this.injected) {
            this.injected = true;
            ((MediaPreviewFragment_GeneratedInjector) generatedComponent()).inject((MediaPreviewFragment) this);
        }
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle bundle) {
        LayoutInflater inflater = super.onGetLayoutInflater(bundle);
        // Cloning the inflater with a Hilt wrapper lets views inflated here reach the fragment's
        // component.
        return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
    }

    @Override
    public final Object generatedComponent() {
        // Double-checked locking: the volatile read skips the lock once the manager exists, and
        // the inner check stops two threads from each creating one.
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
        // Returns null when the fragment has no context unless contextFixed is true; in that case
        // it returns the wrapper made on attach, even after detach.
        if ((super.getContext() == null && !contextFixed) ? false : true) {
            ensureContextWrapper();
            return contextWrapper;
        }
        return null;
    }
}
