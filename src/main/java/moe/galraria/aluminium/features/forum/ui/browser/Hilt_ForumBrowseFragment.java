/*
 * Hilt base for the browse fragment. It wraps the host context in a component-aware
 * ContextWrapper, builds the FragmentComponentManager lazily, and resolves the injector once on
 * first attach. It also hands Hilt's factory to view-model lookups. onAttach sets up the wrapper
 * before asking for the component, and getContext returns that wrapper rather than the raw host
 * context.
 */
package moe.galraria.aluminium.features.forum.ui.browser;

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

public abstract class Hilt_ForumBrowseFragment extends Fragment implements GeneratedComponentManager {

    /**
     * Built once by ensureContextWrapper. getContext returns it, and onAttach(Activity) checks it
     * against a newly attached activity.
     */
    public ContextWrapper contextWrapper;

    /**
     * Set on the first attach, so the injector lookup runs at most once even though either
     * onAttach overload may run.
     */
    public boolean injected = false;

    /**
     * Stores isFragmentGetContextFixDisabled; when true, getContext keeps returning the wrapper
     * after super.getContext() becomes null.
     */
    public boolean contextFixApplied;

    /**
     * Volatile so the unlocked first check in generatedComponent sees a fully published manager.
     */
    public volatile FragmentComponentManager componentManager;

    public final Object lock = new Object();

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        // The inflater is cloned with a wrapper so views inflated for this fragment get a context
        // tied to its component.
        LayoutInflater cloned = super.onGetLayoutInflater(savedInstanceState);
        return cloned.cloneInContext(FragmentComponentManager.createContextWrapper(cloned, this));
    }

    @Override
    public final void onAttach(Context context) {
        // Runs first so super.getContext() is non-null when ensureContextWrapper builds the
        // wrapper.
        super.onAttach(context);
        this.ensureContextWrapper();
        if (!this.injected) {
            this.injected = true;
            // The generated injector declares no members to inject.
            ForumBrowseFragment_GeneratedInjector injector = (ForumBrowseFragment_GeneratedInjector) this.generatedComponent();
            // Throws NullPointerException if the component is null and otherwise has no effect;
            // the cast above throws if the component lacks the injector type.
            injector.getClass();
        }
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper wrapper = this.contextWrapper;
        // Passes on the first attach, when the wrapper is null. A later attach must come from the
        // same activity, or an IllegalStateException is thrown, because the existing wrapper is
        // reused.
        Preconditions.checkState(wrapper == null || FragmentComponentManager.findActivity(wrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        this.ensureContextWrapper();
        if (!this.injected) {
            this.injected = true;
            // The generated injector declares no members to inject.
            ForumBrowseFragment_GeneratedInjector injector = (ForumBrowseFragment_GeneratedInjector) this.generatedComponent();
            injector.getClass();
        }
    }

    @Override
    public final Context getContext() {
        // Before attach, super.getContext() is null and this returns null unless the stored flag
        // is true.
        if (super.getContext() == null && !this.contextFixApplied) {
            return null;
        }

        this.ensureContextWrapper();
        return contextWrapper;
    }

    public final void ensureContextWrapper() {
        // Runs only while no wrapper exists, so later calls reuse the first one and the flag is
        // read only once.
        if (contextWrapper == null) {
            this.contextWrapper =
                    FragmentComponentManager.createContextWrapper(super.getContext(), this);
            this.contextFixApplied = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public final Object generatedComponent() {
        // Double-checked locking: the outer check skips the lock once the manager exists, and the
        // inner check stops two threads from each creating one.
        if (this.componentManager == null) {
            synchronized (this.lock) {
                if (this.componentManager == null) {
                    this.componentManager = new FragmentComponentManager(this);
                }
            }
        }
        return this.componentManager.generatedComponent();
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Hilt's DefaultViewModelFactories receives the fragment's default factory and returns the
        // one used for view models requested here.
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }
}
