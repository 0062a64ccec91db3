/*
 * Produces a subscription toggle mutation for a thread or a post when invoked, carrying the target
 * id and the requested subscribed flag.
 */
package app.actions;

import kotlin.jvm.functions.Function0;

import moe.galraria.aluminium.TogglePostSubscriptionMutation;
import moe.galraria.aluminium.ToggleThreadSubscriptionMutation;
import moe.galraria.aluminium.service.repository.PostsRepositoryImpl;

public final class SubscriptionToggleSupplier implements Function0 {
    // 0: thread subscription, otherwise: post subscription
    public final int kind;
    public final int targetId;
    /**
     * Passed unchanged as the mutation's second argument.
     */
    public final boolean subscribed;

    /**
     * Parameters come as id, kind, flag, unlike the field order; every kind other than 0 targets a
     * post.
     */
    public SubscriptionToggleSupplier(int targetId, int kind, boolean subscribed) {
        super();
        this.kind = kind;
        this.targetId = targetId;
        this.subscribed = subscribed;
    }

    @Override
    public final Object invoke() {
        switch(this.kind) {
            case 0: {
                return new ToggleThreadSubscriptionMutation(this.targetId, this.subscribed);
            }
            default: {
                PostsRepositoryImpl.Companion companion = PostsRepositoryImpl.Companion;
                return new TogglePostSubscriptionMutation(this.targetId, this.subscribed);
            }
        }
    }
}
