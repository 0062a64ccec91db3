package moe.galraria.aluminium.featuresexp.posts.ui.detail;

import androidx.lifecycle.ViewModelKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import kotlinx.coroutines.BuildersKt;

public final class LikeReplyListener implements Function1 {

    public final PostDetailActivity activity;

    public LikeReplyListener(PostDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public final Object n(Object o) {
        // The argument must be a non-null Integer reply id. Null fails unboxing, and other types
        // fail the cast.
        final int id = (Integer) o;
        final PostDetailViewModel vm = this.activity.getViewModel();
        BuildersKt.c(ViewModelKt.a(vm), null, null, new PostDetailViewModel$likeReply$1(vm, id, null), 3);

        return Unit.a;
    }
}
