package moe.galraria.aluminium.featuresexp.listeditor;

import app.handlers.ActionDispatcher;

import app.dispatch.ActionRunner;

import androidx.lifecycle.ViewModelKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import kotlinx.coroutines.BuildersKt;

/**
 * Deletes the list at $listIndex in the view model's scope and returns Unit.
 */
public final class ListDeleteAction implements Function0 {
    public final ListEditorActivity $activity;
    public final int $listIndex;
    public final Function0 $callback;

    public ListDeleteAction(final ListEditorActivity $activity, final int $listIndex, final Function0 $callback) {
        this.$activity = $activity;
        this.$listIndex = $listIndex;
        this.$callback = $callback;
    }

    @Override
    public final Object f() {
        ListEditorActivity.Companion companion = ListEditorActivity.Companion;
        ListEditorActivity activity = this.$activity;
        // Called before the coroutine is launched, so it always comes before any of the delete's
        // own work.
        activity.onDeleteStarted();
        ListEditorViewModel model = activity.getViewModel();
        // $callback is handed only to the runner and is never called directly here.
        ActionRunner runner = new ActionRunner(activity, 12, this.$callback);
        ActionDispatcher dispatcher = new ActionDispatcher(17, activity);
        BuildersKt.c(ViewModelKt.getViewModelScope(model), null, null,
                new ListEditorViewModel$mutationDeleteList$1(model, this.$listIndex, runner, dispatcher, null), 3);
        return Unit.INSTANCE;
    }
}
