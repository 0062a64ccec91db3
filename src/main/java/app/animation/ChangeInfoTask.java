/*
 * Defers work on one side of a change animation as a Kotlin no-argument function, with an integer
 * tag choosing the side. Tag 0 reads the change's old holder and any other tag reads its new
 * holder. In both cases invoke only dereferences the animator, which throws if it is null, and
 * then returns Unit.
 */
package app.animation;

import android.animation.TimeInterpolator;

import androidx.recyclerview.widget.RecyclerView;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import moe.galraria.aluminium.featuresexp.browse.media.ui.animation.BaseItemAnimator;

public final class ChangeInfoTask implements Function0 {
    public final int id;
    public final BaseItemAnimator.ChangeInfo changeInfo;
    public final BaseItemAnimator animator;

    public ChangeInfoTask(BaseItemAnimator baseItemAnimator, BaseItemAnimator.ChangeInfo changeInfo, int i) {
        this.id = i;
        this.animator = baseItemAnimator;
        this.changeInfo = changeInfo;
    }

    @Override
    public final Object invoke() {
        int id = this.id;
        BaseItemAnimator.ChangeInfo changeInfo = this.changeInfo;
        BaseItemAnimator baseItemAnimator = this.animator;
        // Tag 0 selects the old holder; every other value, including a negative one, takes the
        // new-holder branch.
        switch (id) {
            case 0: {
                TimeInterpolator interpolator = BaseItemAnimator.defaultInterpolator;
                RecyclerView.ViewHolder oldHolder = changeInfo.oldHolder;
                baseItemAnimator.getClass();
                return Unit.INSTANCE;
            }
            default: {
                TimeInterpolator interpolator = BaseItemAnimator.defaultInterpolator;
                RecyclerView.ViewHolder newHolder = changeInfo.newHolder;
                baseItemAnimator.getClass();
                return Unit.INSTANCE;
            }
        }
    }
}
