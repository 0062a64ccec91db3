/*
 * Deferred action that runs one ViewModel call, chosen by a stored code: 0 calls queryLists, and
 * any other value calls mutationSaveLists. invoke returns Unit either way.
 */
package moe.galraria.aluminium.featuresexp.listeditor;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class ListEditorLaunchAction implements Function0<Unit> {
    /**
     * Only the value 0 is special; every other code falls through to saving.
     */
    public final int $action;
    public final ListEditorActivity $activity;

    public ListEditorLaunchAction(final ListEditorActivity $activity, final int $action) {
        this.$action = $action;
        this.$activity = $activity;
    }

    @Override
    public final Unit invoke() {
        int action = this.$action;
        ListEditorActivity activity = this.$activity;
        switch (action) {
            case 0: {
                ListEditorActivity.Companion companion = ListEditorActivity.Companion;
                ListEditorViewModel model = activity.getViewModel();
                model.queryLists();
                return Unit.INSTANCE;
            }
            default: {
                ListEditorActivity.Companion companion = ListEditorActivity.Companion;
                ListEditorViewModel model = activity.getViewModel();
                model.mutationSaveLists();
                return Unit.INSTANCE;
            }
        }
    }
}
