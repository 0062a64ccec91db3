package moe.galraria.aluminium.featuresexp.listeditor;

import androidx.lifecycle.ViewModelKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import kotlinx.coroutines.BuildersKt;

/**
 * Runs one of two view model coroutines, chosen by $action. Both are launched in the view model's
 * scope and return Unit at once.
 */
public final class ListEditorLaunchAction implements Function0 {
    public final int $action;
    public final ListEditorActivity $activity;

    public ListEditorLaunchAction(final ListEditorActivity $activity, final int $action) {
        this.$action = $action;
        this.$activity = $activity;
    }

    @Override
    public final Object f() {
        int action = this.$action;
        ListEditorActivity activity = this.$activity;
        // Only 0 is matched. Every other value, negatives included, falls through to the save.
        switch (action) {
            case 0: {
                ListEditorActivity.Companion companion = ListEditorActivity.Companion;
                ListEditorViewModel model = activity.getViewModel();
                BuildersKt.c(ViewModelKt.getViewModelScope(model), null, null, new ListEditorViewModel$queryLists$1(model, null), 3);
                return Unit.INSTANCE;
            }
            default: {
                ListEditorActivity.Companion companion = ListEditorActivity.Companion;
                ListEditorViewModel model = activity.getViewModel();
                BuildersKt.c(ViewModelKt.getViewModelScope(model), null, null,
                        new ListEditorViewModel$mutationSaveLists$1(model, null), 3);
                return Unit.INSTANCE;
            }
        }
    }
}
