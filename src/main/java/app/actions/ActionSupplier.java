/*
 * Maps an integer kind and a target id to the object a caller gets back when it invokes this as a
 * Kotlin Function0. Kinds 0 to 3 give one of four mutation objects keyed by the id, and any other
 * kind gives a new user posts fragment. Each invoke builds a fresh object, so repeated calls never
 * share a result.
 */
package app.actions;

import android.os.Bundle;

import androidx.fragment.app.Fragment;

import kotlin.jvm.functions.Function0;

import moe.galraria.aluminium.DeletePostMutation;
import moe.galraria.aluminium.DeletePostReplyMutation;
import moe.galraria.aluminium.DeleteThreadCommentMutation;
import moe.galraria.aluminium.FollowUserMutation;
import moe.galraria.aluminium.featuresexp.posts.ui.list.UserPosts2Fragment;
import moe.galraria.aluminium.service.repository.PostsRepositoryImpl;

public final class ActionSupplier implements Function0 {
    // 0: delete thread comment, 1: delete post, 2: delete post reply, 3: follow user, otherwise: user posts fragment
    public final int kind;
    public final int targetId;

    /**
     * Arguments come as id then kind, the reverse of the field order; both are int, so swapping
     * them at a call site still compiles.
     */
    public ActionSupplier(int targetId, int kind) {
        super();
        this.kind = kind;
        this.targetId = targetId;
    }

    @Override
    public final Object invoke() {
        int id = this.targetId;
        switch(this.kind) {
            case 0: {
                return new DeleteThreadCommentMutation(id);
            }
            case 1: {
                PostsRepositoryImpl.Companion companion = PostsRepositoryImpl.Companion;
                return new DeletePostMutation(id);
            }
            case 2: {
                PostsRepositoryImpl.Companion companion = PostsRepositoryImpl.Companion;
                return new DeletePostReplyMutation(id);
            }
            case 3: {
                return new FollowUserMutation(id);
            }
            // Every kind outside 0 to 3, negatives included, lands here, so an unknown kind yields
            // a fragment rather than an error.
            default: {
                Fragment fragment = new UserPosts2Fragment();
                // The fragment receives the id under the "UserID" key of its arguments bundle.
                Bundle bundle = new Bundle();
                bundle.putInt("UserID", id);
                fragment.setArguments(bundle);
                return fragment;
            }
        }
    }
}
