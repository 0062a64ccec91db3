package moe.galraria.aluminium.featuresexp.posts.ui.detail;

import androidx.lifecycle.ViewModelKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import kotlinx.coroutines.BuildersKt;

/**
 * Deletes the reply whose id was captured at construction, each time it is invoked.
 */
public final class DeleteReplyAction implements Function0 {

    public final PostDetailActivity activity;
    public final int replyId;

    public DeleteReplyAction(PostDetailActivity activity, int replyId) {
        this.activity = activity;
        this.replyId = replyId;
    }

    @Override
    public final Object f() {
        final PostDetailViewModel vm = this.activity.getViewModel();
        BuildersKt.c(ViewModelKt.a(vm), null, null, new PostDetailViewModel$deleteReply$1(vm,
                this.replyId, null), 3);

        // Unit is returned only to satisfy Function0.
        return Unit.a;
    }
}
