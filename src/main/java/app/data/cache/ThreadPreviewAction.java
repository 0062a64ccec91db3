package app.data.cache;

import android.content.Context;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import moe.galraria.aluminium.core.data.api.ForumUser;
import moe.galraria.aluminium.core.presentation.dialogs.ThreadPreviewFragment;
import moe.galraria.aluminium.featuresexp.user.profileref.presentation.UserActivity;
import moe.galraria.aluminium.ui.dialog.share.ShareContent;
import moe.galraria.aluminium.ui.dialog.share.ShareSheet;

public final class ThreadPreviewAction implements Function0 {
    public final int id;
    public final ThreadPreviewFragment fragment;

    public ThreadPreviewAction(ThreadPreviewFragment threadPreviewFragment, int i) {
        this.id = i;
        this.fragment = threadPreviewFragment;
    }

    @Override
    public final Object invoke() {
        int id = this.id;
        ThreadPreviewFragment threadPreviewFragment = this.fragment;
        switch (id) {
            case 0: {
                ForumUser forumUser = threadPreviewFragment.getArgSpec().getModel().getUser();
                // A thread with no user does nothing, so no profile screen is started.
                if (forumUser != null) {
                    UserActivity.Companion companion = UserActivity.Companion;
                    int userId = forumUser.getId();
                    String userName = forumUser.getName();
                    companion.getClass();
                    UserActivity.Companion.forUser(userName, userId).startFromFragment(threadPreviewFragment);
                }
                return Unit.INSTANCE;
            }
            default: {
                // requireContext throws if the fragment is not attached, so this branch must run
                // while the dialog is attached.
                Context context = threadPreviewFragment.requireContext();
                int threadId = threadPreviewFragment.getArgSpec().getModel().getId();
                String title = threadPreviewFragment.getArgSpec().getModel().getTitle();
                // A missing title is shared as the fixed text Unknown thread, so
                // ShareContent.Thread always receives a string.
                if (title == null) {
                    title = "Unknown thread";
                }
                new ShareSheet(context, new ShareContent.Thread(threadId, title)).show();
                return Unit.INSTANCE;
            }
        }
    }
}
