package moe.galraria.aluminium;

import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.managers.ActivityRetainedComponentManager;
import dagger.hilt.internal.GeneratedComponent;

import moe.galraria.aluminium.v1.features.push.clear.DismissBroadcastReceiver_GeneratedInjector;

/**
 * Root component. Besides building the retained component, it injects the application itself and
 * DismissBroadcastReceiver, so both casts succeed only while they stay listed.
 */
public abstract class AluminiumApp_HiltComponents$SingletonC
    implements FragmentGetContextFix.FragmentGetContextFixEntryPoint
    ,ActivityRetainedComponentManager.ActivityRetainedComponentBuilderEntryPoint
    ,GeneratedComponent
    ,AluminiumApp_GeneratedInjector
    ,DismissBroadcastReceiver_GeneratedInjector
                              {
}
