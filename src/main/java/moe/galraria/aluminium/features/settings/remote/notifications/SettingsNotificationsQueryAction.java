/*
 * Kotlin no-argument function tied to one notifications settings activity; each call makes the
 * activity's view model query its data and returns Unit.
 */
package moe.galraria.aluminium.features.settings.remote.notifications;


import kotlin.Unit;
import kotlin.jvm.functions.Function0;


public final class SettingsNotificationsQueryAction implements Function0 {
    public final SettingsNotificationsActivity activity;

    public SettingsNotificationsQueryAction(SettingsNotificationsActivity receiver) {
        this.activity = receiver;
    }

    @Override
    public final Object invoke() {
        int modeDefault = SettingsNotificationsActivity.$stable;
        // The view model is looked up on the activity on each call, not kept.
        SettingsNotificationsViewModel viewModel = this.activity.getViewModel();
        // Runs queryData in the view model's coroutine scope.
        viewModel.queryData();
        return Unit.INSTANCE;
    }
}
