package app.animation;

import android.animation.TimeInterpolator;

import androidx.recyclerview.widget.RecyclerView;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import moe.galraria.aluminium.featuresexp.browse.media.ui.animation.BaseItemAnimator;

public final class ItemAnimatorTask implements Function0 {
    public final int id;
    public final BaseItemAnimator animator;

    public ItemAnimatorTask(BaseItemAnimator baseItemAnimator, RecyclerView.ViewHolder viewHolder, int i) {
        this.id = i;
        this.animator = baseItemAnimator;
    }

    @Override
    public final Object invoke() {
        int id = this.id;
        BaseItemAnimator baseItemAnimator = this.animator;
        // Tag 0 and every other value take identical paths.
        switch (id) {
            case 0: {
                TimeInterpolator interpolator = BaseItemAnimator.defaultInterpolator;
                baseItemAnimator.getClass();
                return Unit.INSTANCE;
            }
            default: {
                TimeInterpolator interpolator = BaseItemAnimator.defaultInterpolator;
                baseItemAnimator.getClass();
                return Unit.INSTANCE;
            }
        }
    }
}
