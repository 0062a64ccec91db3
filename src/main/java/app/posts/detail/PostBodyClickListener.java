/*
 * Handles a click on a post body item by running one of six actions chosen by the kind fixed at
 * construction. Each action casts the item's listener to PostDetailActivity$bodyListener$1 and
 * reaches the activity through its this$0 field. Kinds 0 and 2 both hand off to onBodyClick. Kinds
 * 1, 3 and 4 and the default read the current post from the activity's view model: 1 opens the
 * creator's profile, 3 opens a user list for the post, 4 opens the reply editor or explains a
 * lock, and any other value opens a share sheet. Each of those four does nothing while the post
 * value is null.
 */
package app.posts.detail;

import android.view.View;

import com.google.android.material.dialog.MaterialAlertDialogBuilder;

import moe.galraria.aluminium.api.media.CoverImage;
import moe.galraria.aluminium.core.data.api.ForumUser;
import moe.galraria.aluminium.core.data.api.post.Post;
import moe.galraria.aluminium.core.data.api.post.PostMessage;
import moe.galraria.aluminium.core.presentation.interaction.PostInteraction;
import moe.galraria.aluminium.features.texteditor.ReplyEditorActivity;
import moe.galraria.aluminium.featuresexp.posts.ui.detail.PostBodyItem2;
import moe.galraria.aluminium.featuresexp.posts.ui.detail.PostDetailActivity;
import moe.galraria.aluminium.featuresexp.posts.ui.detail.PostDetailActivity$bodyListener$1;
import moe.galraria.aluminium.featuresexp.user.list.UserListActivity;
import moe.galraria.aluminium.featuresexp.user.list.UserListType;
import moe.galraria.aluminium.featuresexp.user.profileref.presentation.UserActivity;
import moe.galraria.aluminium.ui.dialog.share.ShareContent;
import moe.galraria.aluminium.ui.dialog.share.ShareSheet;

/**
 * kind picks the action and item supplies the listener; both stay fixed for the life of this
 * listener.
 */
public final class PostBodyClickListener implements View.OnClickListener {
    public final int kind;
    public final PostBodyItem2 item;

    public PostBodyClickListener(PostBodyItem2 item, int kind) {
        this.kind = kind;
        this.item = item;
    }

    @Override
    public final void onClick(View view) {
        int kind = this.kind;
        PostBodyItem2 item = this.item;
        switch (kind) {
            case 0: {
                ((PostDetailActivity$bodyListener$1) item.listener).onBodyClick();
                return;
            }
            case 1: {
                PostDetailActivity$bodyListener$1 listener = (PostDetailActivity$bodyListener$1) item.listener;
                // The view model's post value may be null, so the profile opens only when both the
                // post and its creator exist.
                Post post = (Post) listener.this$0.getViewModel().getPost().getValue();
                if (post != null) {
                    ForumUser user = post.getCreator();
                    if (user != null) {
                        int userId = user.getId();
                        PostDetailActivity activity = listener.this$0;
                        UserActivity.Companion.createIntent(userId).start(activity);
                    }
                }
                return;
            }
            case 2: {
                ((PostDetailActivity$bodyListener$1) item.listener).onBodyClick();
                return;
            }
            case 3: {
                PostDetailActivity activity = ((PostDetailActivity$bodyListener$1) item.listener).this$0;
                Post post = (Post) activity.getViewModel().getPost().getValue();
                // Defaulting to 0 folds a missing post into the zero-likes case, so both skip the
                // list. For example, a post with 3 likes opens the list, while 0 likes does
                // nothing.
                int likeCount = 0;
                if (post != null) {
                    likeCount = post.getLikeCount();
                }
                if (likeCount != 0) {
                    // The list is keyed by the view model's post id, not by an id read from the
                    // post object.
                    int postId = activity.getViewModel().getPostId();
                    UserListType.Post listType = new UserListType.Post(postId);
                    UserListActivity.Companion.intentFor(listType).start(activity);
                }
                return;
            }
            case 4: {
                PostDetailActivity activity = ((PostDetailActivity$bodyListener$1) item.listener).this$0;
                Post post = (Post) activity.getViewModel().getPost().getValue();
                if (post != null) {
                    // An unlocked post opens the reply editor with a null first argument, so no
                    // text is prefilled. A locked post shows an alert with a single button and
                    // starts nothing.
                    if (!post.isLocked()) {
                        int postId = activity.getViewModel().getPostId();
                        ReplyEditorActivity.Companion.replyToPost(null, postId).start(activity);
                    } else {
                        PostInteraction.INSTANCE.getClass();
                        MaterialAlertDialogBuilder builder = new MaterialAlertDialogBuilder(activity, 0);
                        builder.setTitle("Locked post");
                        builder.setMessage("This post has been locked by the community moderators. You can no longer reply to it.");
                        // A null listener leaves the button with the dialog's default behavior,
                        // which is to dismiss the alert.
                        builder.setPositiveButton("Got it", null);
                        builder.show();
                    }
                }
                return;
            }
            // Any kind outside 0 to 4 lands here, so an unexpected value shares the post rather
            // than being ignored.
            default: {
                PostDetailActivity$bodyListener$1 listener = (PostDetailActivity$bodyListener$1) item.listener;
                Post post = (Post) listener.this$0.getViewModel().getPost().getValue();
                if (post != null) {
                    PostDetailActivity activity = listener.this$0;
                    ShareContent content;
                    // A media list post shares its id, the status text from describeStatus(false)
                    // and its cover. Every other post shares its id, whether it is a PostMessage,
                    // and its text.
                    if (post instanceof Post.MediaList) {
                        Post.MediaList mediaList = (Post.MediaList) post;
                        int id = mediaList.getId();
                        String status = mediaList.describeStatus(false);
                        CoverImage cover = mediaList.getMediaCover();
                        content = new ShareContent.PostMedia(id, status, cover);
                    } else {
                        int id = post.getId();
                        boolean isMessage = post instanceof PostMessage;
                        String body = post.getText();
                        // A null body becomes an empty string, so PostText always receives
                        // non-null text.
                        String text = body == null ? "" : body;
                        content = new ShareContent.PostText(id, isMessage, text);
                    }
                    new ShareSheet(activity, content).show();
                }
                return;
            }
        }
    }
}
