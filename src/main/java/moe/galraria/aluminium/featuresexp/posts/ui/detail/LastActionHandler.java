/*
 * Callback that repeats the last post-detail request through the activity's view model. GetPost
 * reloads the latest post, and any other non-null LastAction deletes the post.
 */
package moe.galraria.aluminium.featuresexp.posts.ui.detail;

import kotlin.NoWhenBranchMatchedException;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class LastActionHandler implements Function0<Unit> {

    public final LastAction lastAction;
    public final PostDetailActivity activity;

    public LastActionHandler(LastAction lastAction, PostDetailActivity activity) {
        this.lastAction = lastAction;
        this.activity = activity;
    }

    @Override
    public final Unit invoke() {
        // A null lastAction maps to -1, GetPost to branch 1 and DeletePost to branch 2.
        final int branch = this.lastAction == null ? -1 : (this.lastAction == LastAction.GetPost ? 1 : 2);
        if (branch != 1) {
            if (branch != 2) {
                // A null lastAction ends up here, so the handler must be built with a non-null
                // action or invoke throws.
                throw new NoWhenBranchMatchedException();
            } else {
                final PostDetailViewModel vm = this.activity.getViewModel();
                vm.deletePost();
            }
        } else {
            final PostDetailViewModel vm = this.activity.getViewModel();
            vm.getLatestPost();
        }
        return Unit.INSTANCE;
    }
}
