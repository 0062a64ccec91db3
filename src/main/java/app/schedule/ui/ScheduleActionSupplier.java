/*
 * Gives the schedule activity no-argument callbacks keyed by kind, all acting on the view model's
 * pager or filter: kinds 0 and 1 return the item count and whether another page exists, and the
 * rest perform an action and return Unit.
 */
package app.schedule.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import moe.galraria.aluminium.features.schedule.data.ScheduleFilter;
import moe.galraria.aluminium.features.schedule.view.ScheduleActivity;

public final class ScheduleActionSupplier implements Function0 {
    public final int kind;
    public final ScheduleActivity activity;

    public ScheduleActionSupplier(ScheduleActivity activity, int kind) {
        this.kind = kind;
        this.activity = activity;
    }

    @Override public Object invoke() {
        switch (kind) {
            case 0: return activity.getViewModel().getPager().getItems().size();
            case 1: return activity.getViewModel().getPager().getHasNextPage();
            case 2: activity.getViewModel().getPager().loadNext(); break;
            // Kinds 3 and 4 both reset the filter to All; kind 5 and any other kind retry the
            // pager.
            case 3: activity.getViewModel().setFilter(ScheduleFilter.All); break;
            case 4: activity.getViewModel().setFilter(ScheduleFilter.All); break;
            case 5: activity.getViewModel().getPager().retry(); break;
            default: activity.getViewModel().getPager().retry(); break;
        }

        return Unit.INSTANCE;
    }
}
