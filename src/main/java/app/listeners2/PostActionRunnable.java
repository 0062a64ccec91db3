package app.listeners2;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import moe.galraria.aluminium.core.data.api.post.Post;
import moe.galraria.aluminium.featuresexp.posts.ui.list.PostActionViewModel;

/**
 * Kind 0 toggles the post's checked state. Any other kind reports the post as changed by its id.
 */
public final class PostActionRunnable implements Function0 {
    public final int kind;
    public final PostActionViewModel model;
    public final Post post;

    public PostActionRunnable(PostActionViewModel model, Post post, int kind) {
        this.kind = kind;
        this.model = model;
        this.post = post;
    }

    @Override public Object invoke() {
        switch (kind) {
            case 0: {
                Post post = this.post;
                // Checked becomes the inverse of the subscription flag as captured at
                // construction, so a subscribed post is set unchecked and an unsubscribed one
                // checked.
                model.setItemChecked(post.getId(), post.isSubscribed() == false);
                break;
            }
            default: model.onItemChanged(post.getId()); break;
        }

        return Unit.INSTANCE;
    }
}
