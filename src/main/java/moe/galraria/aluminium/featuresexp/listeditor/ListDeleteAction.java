/*
 * Deferred action that starts deleting one list. invoke locks the editor UI, then asks the
 * ViewModel to delete the list at the stored index. Two callbacks built from the activity go with
 * the request: an ActionRunner that carries the caller's callback, and an ActionDispatcher. invoke
 * returns Unit.
 */
package moe.galraria.aluminium.featuresexp.listeditor;

import app.handlers.ActionDispatcher;

import app.dispatch.ActionRunner;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class ListDeleteAction implements Function0 {
    public final ListEditorActivity $activity;
    /**
     * Index of the list to delete, passed to mutationDeleteList unchanged.
     */
    public final int $listIndex;
    public final Function0 $callback;

    public ListDeleteAction(final ListEditorActivity $activity, final int $listIndex, final Function0 $callback) {
        this.$activity = $activity;
        this.$listIndex = $listIndex;
        this.$callback = $callback;
    }

    @Override
    public final Object invoke() {
        ListEditorActivity.Companion companion = ListEditorActivity.Companion;
        ListEditorActivity activity = this.$activity;
        // The UI is locked before the mutation is requested; this class does not unlock it.
        activity.lockUi();
        ListEditorViewModel model = activity.getViewModel();
        ActionRunner runner = new ActionRunner(activity, 12, this.$callback);
        ActionDispatcher dispatcher = new ActionDispatcher(17, activity);
        model.mutationDeleteList(this.$listIndex, (Function0) runner, (Function0) dispatcher);
        return Unit.INSTANCE;
    }
}
