package moe.galraria.aluminium.featuresexp.posts.ui.detail;

import android.view.View;

import androidx.lifecycle.ViewModelKt;

import kotlinx.coroutines.BuildersKt;

/**
 * One listener class serves two buttons. The kind chosen at construction decides which action
 * runs.
 */
public final class PostBodyClickListener implements View.OnClickListener {

    public final PostBodyItem2 item;
    public final int kind;

    public PostBodyClickListener(PostBodyItem2 item, int kind) {
        this.kind = kind;
        this.item = item;
    }

    @Override
    public final void onClick(View v) {
        // Kind 0 toggles the like; every other value toggles the subscription.
        switch (this.kind) {
            case 0: {
                // item.listener must be a PostBodyListener, or the cast throws ClassCastException.
                final PostDetailViewModel vm = ((PostBodyListener) this.item.listener).activity.getViewModel();
                BuildersKt.c(ViewModelKt.a(vm), null, null, new PostDetailViewModel$toggleLike$1(vm, null), 3);
            }
            break;
            default: {
                final PostDetailViewModel vm = ((PostBodyListener) this.item.listener).activity.getViewModel();
                BuildersKt.c(ViewModelKt.a(vm), null, null, new PostDetailViewModel$toggleSubscription$1(vm, null), 3);
            }
        }
    }
}
