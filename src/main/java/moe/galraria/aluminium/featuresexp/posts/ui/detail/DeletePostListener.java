/*
 * Action listener that asks the post detail activity's view model to delete the post, looking up
 * the view model only when the action is selected.
 */
package moe.galraria.aluminium.featuresexp.posts.ui.detail;

import moe.galraria.aluminium.core.presentation.ActionListener;

public final class DeletePostListener implements ActionListener {

    public final PostDetailActivity activity;

    public DeletePostListener(PostDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onActionSelected() {
        final PostDetailViewModel vm = this.activity.getViewModel();
        vm.deletePost();
    }
}
