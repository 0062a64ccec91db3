package moe.galraria.aluminium;

import dagger.hilt.android.components.ActivityRetainedComponent;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.android.internal.managers.ActivityRetainedComponentManager;
import dagger.hilt.internal.GeneratedComponent;

/**
 * Sits between the singleton and activity components and survives configuration changes. It hands
 * out the builder for ActivityC and exposes the retained lifecycle.
 */
public abstract
class
AluminiumApp_HiltComponents$ActivityRetainedC
implements
    ActivityRetainedComponent,
    ActivityComponentManager.ActivityComponentBuilderEntryPoint,
    ActivityRetainedComponentManager.ActivityRetainedLifecycleEntryPoint,
    GeneratedComponent
{}
