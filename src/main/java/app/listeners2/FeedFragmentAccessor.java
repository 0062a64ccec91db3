/*
 * Exposes the feed fragment's view model and context as no-argument callbacks, one per kind: post
 * count, pager loading flag, loading the next page, building Markwon, creating the post action
 * listener and resetting feed options; action kinds return Unit.
 */
package app.listeners2;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

import app.callbacks3.DispatchingLambda;
import moe.galraria.aluminium.app.text.markwon.MarkwonKt;
import moe.galraria.aluminium.featuresexp.posts.ui.list.FeedFragment;
import moe.galraria.aluminium.featuresexp.posts.ui.list.PostActionListenerKt;

public final class FeedFragmentAccessor implements Function0 {
    public final int kind;
    public final FeedFragment fragment;

    public FeedFragmentAccessor(FeedFragment fragment, int kind) {
        this.kind = kind;
        this.fragment = fragment;
    }

    @Override public Object invoke() {
        switch (kind) {
            // The posts value is cast to List, so it must be set and non-null when this runs.
            case 0: return ((List) fragment.getViewModel().getPosts().getValue()).size();
            case 1: return fragment.getViewModel().getPager().isLoading();
            case 2: fragment.getViewModel().getPager().loadNext(); break;
            // requireContext throws IllegalStateException when the fragment is not attached to a
            // context.
            case 3: return MarkwonKt.buildMarkwon(fragment.requireContext(), true);
            case 4: return PostActionListenerKt.create(fragment.requireContext(), fragment.getViewModel(),
                    (Function1) new DispatchingLambda(5, fragment)
            );
            // Kind 5 and any other kind both invoke the feed options' reset callback.
            case 5: fragment.getViewModel().getFeedOptions().getOnReset().invoke(); break;
            default: fragment.getViewModel().getFeedOptions().getOnReset().invoke(); break;
        }

        return Unit.INSTANCE;
    }
}
