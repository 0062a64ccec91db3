package moe.galraria.aluminium;

import dagger.hilt.android.components.ViewModelComponent;
import dagger.hilt.android.internal.lifecycle.HiltViewModelFactory;
import dagger.hilt.internal.GeneratedComponent;

/**
 * Per-view-model component, reached through HiltViewModelFactory when a Hilt view model is
 * created.
 */
public abstract
class
AluminiumApp_HiltComponents$ViewModelC
implements
    ViewModelComponent,
    HiltViewModelFactory.ViewModelFactoriesEntryPoint,
    GeneratedComponent
{}
