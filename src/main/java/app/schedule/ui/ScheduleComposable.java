package app.schedule.ui;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerImpl;
import androidx.compose.runtime.SnapshotStateKt;
import androidx.compose.runtime.internal.ComposableLambdaKt;

import java.time.LocalDate;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import moe.galraria.aluminium.core.ui.compose.theme.ThemeKt;
import moe.galraria.aluminium.features.schedule.view.ScheduleActivity;
import moe.galraria.aluminium.features.schedule.view.ViewKt;

/**
 * Kind 0 draws ScheduleView. Any other kind wraps a new kind-0 instance in AluminiumTheme, so kind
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
        if ((((Integer) o2) & 3) == 2 && ((ComposerImpl) o).B()) ((ComposerImpl) o).O();
        else if (kind == 0) {
            ViewKt.ScheduleView((LocalDate) SnapshotStateKt.b(activity.getViewModel().selectedDate, (Composer) o).getValue(),
                    (Composer) o, 0
            );
        } else {
            // The nested instance must be kind 0. A nonzero kind here would wrap the theme again
            // at every level and never reach the schedule.
            ThemeKt.AluminiumTheme(false, false, ComposableLambdaKt.b((Composer) o, 904498856,
                    new ScheduleComposable(activity, 0)), (Composer) o, 384
            );
        }

        return Unit.INSTANCE;
    }
}
