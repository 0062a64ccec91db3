/*
 * One-argument callback that takes a reply id as an Integer and asks the activity's view model to
 * like that reply.
 */
package moe.galraria.aluminium.featuresexp.posts.ui.detail;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class LikeReplyListener implements Function1 {

    public final PostDetailActivity activity;

    public LikeReplyListener(PostDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public final Object invoke(Object o) {
        // A non-Integer argument fails the cast, and null fails on unboxing.
        final int id = (Integer) o;
        final PostDetailViewModel vm = this.activity.getViewModel();
        vm.likeReply(id);

        return Unit.INSTANCE;
    }
}
