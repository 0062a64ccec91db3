package moe.galraria.aluminium.features.forum.ui.browser;

import androidx.lifecycle.ViewModelKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import kotlinx.coroutines.BuildersKt;

/**
 * One callback class for two load-more triggers, chosen by the action code.
 */
public final class ForumSearchLoadMoreTask implements Function0 {
    public final int action;
    public final ForumSearchFragment fragment;

    public ForumSearchLoadMoreTask(ForumSearchFragment forumSearchFragment, int i) {
        this.action = i;
        this.fragment = forumSearchFragment;
    }

    @Override
    public final Object invoke() {
        int i = this.action;
        ForumSearchFragment this_with = this.fragment;
        switch (i) {
            case 0:
                ForumSearchViewModel model = this_with.getViewModel();
                // Action 0 starts a query even if one is already loading. The loading flag is set
                // before the query is handed to the scope.
                model.loading = true;
                BuildersKt.c(ViewModelKt.getViewModelScope(model), null, null, new ForumSearchViewModel$queryMore$1(model, null), 3);
                return Unit.INSTANCE;
            default:
                // Other action codes start a query only while loading is false, so repeated
                // triggers while a query is loading start no new one.
                if (!this_with.getViewModel().loading) {
                    ForumSearchViewModel model2 = this_with.getViewModel();
                    model2.loading = true;
                    BuildersKt.c(ViewModelKt.getViewModelScope(model2), null, null, new ForumSearchViewModel$queryMore$1(model2, null), 3);
                }
                return Unit.INSTANCE;
        }
    }
}
