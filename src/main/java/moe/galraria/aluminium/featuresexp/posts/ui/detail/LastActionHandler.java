package moe.galraria.aluminium.featuresexp.posts.ui.detail;

import androidx.lifecycle.ViewModelKt;

import kotlin.NoWhenBranchMatchedException;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import kotlinx.coroutines.BuildersKt;

public final class LastActionHandler implements Function0 {

    public final LastAction lastAction;
    public final PostDetailActivity activity;

    public LastActionHandler(LastAction lastAction, PostDetailActivity activity) {
        this.lastAction = lastAction;
        this.activity = activity;
    }

    @Override
    public final Object f() {
        // A null lastAction maps to -1. The ordinal goes through the switch map to a branch
        // number.
        final int branch = this.lastAction == null ? -1 : PostDetailActivity$collectFlow$1.WhenMappings.$SwitchMap$moe$emi$aluminium$featuresexp$posts$ui$detail$LastAction[this.lastAction.ordinal()];
        // Branch 1 refreshes the latest post and branch 2 deletes it.
        if (branch != 1) {
            if (branch != 2) {
                // Every other branch, including a null lastAction, throws instead of doing
                // nothing.
                throw new NoWhenBranchMatchedException();
            } else {
                final PostDetailViewModel vm = this.activity.getViewModel();
                BuildersKt.c(ViewModelKt.a(vm), null, null, new PostDetailViewModel$deletePost$1(vm, null), 3);
            }
        } else {
            final PostDetailViewModel vm = this.activity.getViewModel();
            BuildersKt.c(ViewModelKt.a(vm), null, null, new PostDetailViewModel$getLatestPost$1(vm, null), 3);
        }
        return Unit.a;
    }
}
