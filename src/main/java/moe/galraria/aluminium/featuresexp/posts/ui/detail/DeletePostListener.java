package moe.galraria.aluminium.featuresexp.posts.ui.detail;

import androidx.lifecycle.ViewModelKt;

import kotlinx.coroutines.BuildersKt;

import moe.galraria.aluminium.core.presentation.ActionListener;

/**
 * Deletes the shown post as soon as the action is selected. This class asks for no confirmation.
 */
public final class DeletePostListener implements ActionListener {

    public final PostDetailActivity activity;

    public DeletePostListener(PostDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onActionSelected() {
        // The view model is fetched on every call rather than stored.
        final PostDetailViewModel vm = this.activity.getViewModel();
        BuildersKt.c(ViewModelKt.a(vm), null, null, new PostDetailViewModel$deletePost$1(vm, null), 3);
    }
}
