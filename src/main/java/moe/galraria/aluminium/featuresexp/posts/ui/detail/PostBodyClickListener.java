/*
 * Click listener on the post body that toggles either the post's like or its subscription,
 * reaching the view model through the item's listener.
 */
package moe.galraria.aluminium.featuresexp.posts.ui.detail;

import android.view.View;

public final class PostBodyClickListener implements View.OnClickListener {

    public final PostBodyItem2 item;
    public final int kind;

    public PostBodyClickListener(PostBodyItem2 item, int kind) {
        this.kind = kind;
        this.item = item;
    }

    @Override
    public final void onClick(View v) {
        // Kind 0 toggles like; every other value, such as 1, toggles subscription.
        switch (this.kind) {
            case 0: {
                // item.listener must be the screen's body listener, or the cast throws
                // ClassCastException.
                final PostDetailViewModel vm = ((PostDetailActivity$bodyListener$1) this.item.listener).this$0.getViewModel();
                vm.toggleLike();
            }
            break;
            default: {
                final PostDetailViewModel vm = ((PostDetailActivity$bodyListener$1) this.item.listener).this$0.getViewModel();
                vm.toggleSubscription();
            }
        }
    }
}
