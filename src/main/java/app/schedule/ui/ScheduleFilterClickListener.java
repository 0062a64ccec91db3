/*
 * Routes a click in the schedule filters menu to the controller by kind: kinds 0 to 2 pass All,
 * OnMyList or NotOnMyList to the selection listener, and any other kind calls the adult listener.
 */
package app.schedule.ui;

import android.view.View;

import moe.galraria.aluminium.features.schedule.data.ScheduleFilter;
import moe.galraria.aluminium.features.schedule.view.FiltersMenuController;

public final class ScheduleFilterClickListener implements View.OnClickListener {
    public final int kind;
    public final FiltersMenuController controller;

    public ScheduleFilterClickListener(FiltersMenuController controller, int kind) {
        this.kind = kind;
        this.controller = controller;
    }

    @Override public void onClick(View v) {
        switch (kind) {
            // The listener is fetched from the controller on every click, so whatever listener it
            // holds at click time is the one used.
            case 0: controller.getSelectionListener().invoke(ScheduleFilter.All); return;
            case 1: controller.getSelectionListener().invoke(ScheduleFilter.OnMyList); return;
            case 2: controller.getSelectionListener().invoke(ScheduleFilter.NotOnMyList); return;
            default: controller.getAdultListener().invoke(); return;
        }
    }
}
