/*
 * Kotlin no-argument callback that dismisses a popup, then toggles the adult setting on the
 * ScheduleActivity's view model, returning Unit.
 */
package moe.galraria.aluminium.features.schedule.view;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import moe.galraria.aluminium.ui.popup.Popup;

/**
 * Function0 is used raw here, so invoke is declared to return Object.
 */
@SuppressWarnings({"rawtypes", "unchecked"})
public final class ScheduleAdultToggleAction implements Function0 {
    public final Popup popup;
    public final ScheduleActivity activity;

    public ScheduleAdultToggleAction(Popup popup, ScheduleActivity activity) {
        this.popup = popup;
        this.activity = activity;
    }

    @Override
    public final Object invoke() {
        return toggleAdult(popup, activity);
    }

    private Unit toggleAdult(Popup popup, ScheduleActivity activity) {
        // Dismissal comes first, so the popup is closed even if toggleAdult throws.
        popup.dismiss();
        ScheduleViewModel scheduleViewModel = activity.getViewModel();
        scheduleViewModel.toggleAdult();
        return Unit.INSTANCE;
    }
}
