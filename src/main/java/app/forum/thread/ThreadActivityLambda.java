/*
 * Wraps one of four ForumThreadActivity actions as a Kotlin no-argument function, picked by the
 * int passed at construction. Kinds 0 and 1 both reload the activity and return Unit. Kind 2
 * returns a Markwon instance built for the activity with the flag true, and any other kind returns
 * a SmoothScroller bound to the activity.
 */
package app.forum.thread;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import moe.galraria.aluminium.app.text.markwon.MarkwonKt;
import moe.galraria.aluminium.features.forum.ui.thread.ForumThreadActivity;
import moe.galraria.aluminium.features.forum.ui.thread.SmoothScroller;

public final /* synthetic */ class ThreadActivityLambda implements Function0 {
    public final /* synthetic */ int kind;
    public final /* synthetic */ ForumThreadActivity activity;

    public /* synthetic */ ThreadActivityLambda(ForumThreadActivity forumThreadActivity, int i) {
        this.kind = i;
        this.activity = forumThreadActivity;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        int i = this.kind;
        final ForumThreadActivity forumThreadActivity = this.activity;
        switch (i) {
            case 0:
                ForumThreadActivity.Companion companion = ForumThreadActivity.Companion;
                forumThreadActivity.reload();
                return Unit.INSTANCE;
            case 1:
                ForumThreadActivity.Companion companion2 = ForumThreadActivity.Companion;
                forumThreadActivity.reload();
                return Unit.INSTANCE;
            case 2:
                ForumThreadActivity.Companion companion3 = ForumThreadActivity.Companion;
                return MarkwonKt.buildMarkwon(forumThreadActivity, true);
            default:
                ForumThreadActivity.Companion companion4 = ForumThreadActivity.Companion;
                // A new SmoothScroller is created on every invoke, so a caller that needs one
                // shared instance must keep the returned object.
                return new SmoothScroller(forumThreadActivity);
        }
    }
}
