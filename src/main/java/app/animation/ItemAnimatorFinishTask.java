package app.animation;

import android.animation.TimeInterpolator;
import android.view.View;
import android.view.ViewPropertyAnimator;

import androidx.recyclerview.widget.RecyclerView;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import moe.galraria.aluminium.featuresexp.browse.media.ui.animation.BaseItemAnimator;

public final class ItemAnimatorFinishTask implements Function0 {
    public final int id;
    public final RecyclerView.ViewHolder holder;
    public final BaseItemAnimator animator;
    public final ViewPropertyAnimator propertyAnimator;

    public ItemAnimatorFinishTask(BaseItemAnimator baseItemAnimator, ViewPropertyAnimator viewPropertyAnimator, RecyclerView.ViewHolder viewHolder, int i) {
        this.id = i;
        this.animator = baseItemAnimator;
        this.propertyAnimator = viewPropertyAnimator;
        this.holder = viewHolder;
    }

    @Override
    public final Object invoke() {
        int id = this.id;
        RecyclerView.ViewHolder viewHolder = this.holder;
        ViewPropertyAnimator viewPropertyAnimator = this.propertyAnimator;
        BaseItemAnimator baseItemAnimator = this.animator;
        switch (id) {
            // When an add finishes, scale and alpha go back to 1, so a recycled view does not keep
            // the shrunk or faded state of the entry animation.
            case 0: {
                TimeInterpolator interpolator = BaseItemAnimator.defaultInterpolator;
                baseItemAnimator.resetAnimator(viewPropertyAnimator);
                View view = viewHolder.itemView;
                view.setScaleX(1.0f);
                view.setScaleY(1.0f);
                view.setAlpha(1.0f);
                baseItemAnimator.dispatchAnimationFinished(viewHolder);
                // The holder leaves addingHolders before dispatchFinishedWhenDone runs, so that
                // call sees the list without it.
                baseItemAnimator.addingHolders.remove(viewHolder);
                baseItemAnimator.dispatchFinishedWhenDone();
                return Unit.INSTANCE;
            }
            case 1: {
                TimeInterpolator interpolator = BaseItemAnimator.defaultInterpolator;
                baseItemAnimator.resetAnimator(viewPropertyAnimator);
                baseItemAnimator.dispatchMoveFinished(viewHolder);
                baseItemAnimator.movingHolders.remove(viewHolder);
                baseItemAnimator.dispatchFinishedWhenDone();
                return Unit.INSTANCE;
            }
            // Any tag other than 0 or 1 is handled as a remove, and onRemoveFinished runs only
            // after the list update and dispatchFinishedWhenDone.
            default: {
                TimeInterpolator interpolator = BaseItemAnimator.defaultInterpolator;
                baseItemAnimator.resetAnimator(viewPropertyAnimator);
                baseItemAnimator.dispatchAnimationFinished(viewHolder);
                baseItemAnimator.removingHolders.remove(viewHolder);
                baseItemAnimator.dispatchFinishedWhenDone();
                baseItemAnimator.onRemoveFinished(viewHolder);
                return Unit.INSTANCE;
            }
        }
    }
}
