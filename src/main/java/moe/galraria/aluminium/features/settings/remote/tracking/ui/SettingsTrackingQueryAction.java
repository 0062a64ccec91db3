/*
 * Kotlin no-argument function tied to one tracking settings activity; each call makes the
 * activity's view model query its data and returns Unit.
 */
package moe.galraria.aluminium.features.settings.remote.tracking.ui;


import kotlin.Unit;
import kotlin.jvm.functions.Function0;


public final class SettingsTrackingQueryAction implements Function0 {
    public final SettingsTrackingActivity activity;

    public SettingsTrackingQueryAction(SettingsTrackingActivity receiver) {
        this.activity = receiver;
    }

    @Override
    public final Object invoke() {
        int defaultValue = SettingsTrackingActivity.$stable;
        // The view model is looked up on the activity on each call.
        SettingsTrackingViewModel viewModel = this.activity.getViewModel();
        // Runs queryData in the view model's coroutine scope.
        viewModel.queryData();
        return Unit.INSTANCE;
    }
}
