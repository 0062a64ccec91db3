/*
 * Supplies the user-posts fragment with helpers by kind: kind 0 builds a Markwon instance from the
 * fragment's context, and any other kind builds the fragment's listener.
 */
package app.listeners2;

import kotlin.jvm.functions.Function0;

import moe.galraria.aluminium.app.text.markwon.MarkwonKt;
import moe.galraria.aluminium.featuresexp.posts.ui.list.UserPosts2Fragment;
import moe.galraria.aluminium.featuresexp.posts.ui.list.UserPosts2Fragment$listener$2$1;

public final class UserPostsAccessor implements Function0 {
    public final int kind;
    public final UserPosts2Fragment fragment;

    public UserPostsAccessor(UserPosts2Fragment fragment, int kind) {
        this.kind = kind;
        this.fragment = fragment;
    }

    @Override public Object invoke() {
        switch (kind) {
            case 0: return MarkwonKt.buildMarkwon(fragment.requireContext(), true);
            // Each call returns a new listener instance bound to the fragment.
            default: return new UserPosts2Fragment$listener$2$1(fragment);
        }
    }
}
