package app.schedule.ui;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.SnapshotStateKt;
import androidx.compose.runtime.internal.ComposableLambdaKt;

import java.time.LocalDate;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import moe.galraria.aluminium.core.ui.compose.theme.ThemeKt;
import moe.galraria.aluminium.features.schedule.view.ScheduleActivity;
import moe.galraria.aluminium.features.schedule.view.ViewKtKt;

/**
 * Kind 0 draws the DateHeader of the selected date. Any other kind wraps a new kind-0 instance in AluminiumTheme, so kind
 * 1 draws the theme first and then the schedule.
 */
public final class ScheduleComposable implements Function2 {
    public final int kind;
    public final ScheduleActivity activity;
    public ScheduleComposable(ScheduleActivity activity, int kind) {
        this.kind = kind;
        this.activity = activity;
    }

    @Override public Object invoke(Object o, Object o2) {
        // skip recomposition when the composer reports nothing changed
        if ((((Integer) o2) & 3) == 2 && ((Composer) o).getSkipping()) ((Composer) o).skipToGroupEnd();
        else if (kind == 0) {
            ViewKtKt.DateHeader((LocalDate) SnapshotStateKt.collectAsState(activity.getViewModel().getSelectedDate(), null, (Composer) o, 0, 1).getValue(),
                    (Composer) o, 0
            );
        } else {
            // The nested instance must be kind 0. A nonzero kind here would wrap the theme again
            // at every level and never reach the schedule.
            ThemeKt.AluminiumTheme(false, false, (Function2) ComposableLambdaKt.rememberComposableLambda(904498856, true,
                    new ScheduleComposable(activity, 0), (Composer) o, 54), (Composer) o, 384, 3
            );
        }

        return Unit.INSTANCE;
    }
}
