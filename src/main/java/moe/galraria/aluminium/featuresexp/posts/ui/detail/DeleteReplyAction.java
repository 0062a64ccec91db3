/*
 * No-argument callback bound to one reply id. Invoking it deletes that reply through the
 * activity's view model and returns Unit, as Function0 requires.
 */
package moe.galraria.aluminium.featuresexp.posts.ui.detail;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class DeleteReplyAction implements Function0<Unit> {

    public final PostDetailActivity activity;
    public final int replyId;

    public DeleteReplyAction(PostDetailActivity activity, int replyId) {
        this.activity = activity;
        this.replyId = replyId;
    }

    @Override
    public final Unit invoke() {
        final PostDetailViewModel vm = this.activity.getViewModel();
        vm.deleteReply(this.replyId);

        return Unit.INSTANCE;
    }
}
