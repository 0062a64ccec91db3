/*
 * Kotlin no-argument function tied to one content settings activity; each call makes the
 * activity's view model query its data and returns Unit.
 */
package moe.galraria.aluminium.features.settings.remote.content.ui;


import kotlin.Unit;
import kotlin.jvm.functions.Function0;


public final class SettingsContentQueryAction implements Function0 {
    public final SettingsContentActivity activity;

    public SettingsContentQueryAction(SettingsContentActivity receiver) {
        this.activity = receiver;
    }

    @Override
    public final Object invoke() {
        int stableVersion = SettingsContentActivity.$stable;
        // The view model is looked up on the activity on each call.
        SettingsContentViewModel viewModel = this.activity.getViewModel();
        // Runs queryData in the view model's coroutine scope.
        viewModel.queryData();
        return Unit.INSTANCE;
    }
}
