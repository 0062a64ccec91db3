/*
 * Handles a tap on a post's body by opening the linked media page. On each tap it reads the
 * current post from the activity's view model. For a media-list post with a media id, it starts
 * MediaPage2Activity from that activity.
 */
package moe.galraria.aluminium.featuresexp.posts.ui.detail;

import moe.galraria.aluminium.core.data.api.post.Post;
import moe.galraria.aluminium.featuresexp.mediadetails.MediaPage2Activity;

/**
 * The post detail screen's body listener. Keeps its activity, which the body row's click
 * listeners read through this$0.
 */
public final class PostDetailActivity$bodyListener$1 implements PostDetailActivity.PostBodyListener {
    public final PostDetailActivity this$0;

    public PostDetailActivity$bodyListener$1(final PostDetailActivity activity) {
        this.this$0 = activity;
    }

    // Does nothing unless the post is a media list with a media id.
    @Override
    public final void onBodyClick() {
        // The post is read at tap time, so a tap before any post has loaded fails the instanceof
        // check and does nothing.
        final Post post = this.this$0.getViewModel().getPost().getValue();
        if (post instanceof Post.MediaList) {
            final Integer mediaId = ((Post.MediaList) post).getMediaId();
            if (mediaId != null) {
                MediaPage2Activity.Companion.createIntent(mediaId).startFromContext(this.this$0);
            }
        }
    }
}
