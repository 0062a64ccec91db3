package app.listeners2;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import moe.galraria.aluminium.core.data.api.post.Post;
import moe.galraria.aluminium.featuresexp.posts.ui.list.PostActionViewModel;

/**
 * Kind 0 sets the post's subscription. Any other kind deletes the post by its id.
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
                // The subscription becomes the inverse of the flag as captured at construction,
                // so a subscribed post is unsubscribed and an unsubscribed one subscribed.
                model.setSubscribed(post.getId(), post.isSubscribed() == false);
                break;
            }
            default: model.deletePost(post.getId()); break;
        }

        return Unit.INSTANCE;
    }
}
