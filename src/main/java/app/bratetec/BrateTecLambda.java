/*
 * Adapts a BrateTecActivity's paged data to a no-argument Kotlin function, with the int given to
 * the constructor choosing what invoke does. Kind 0 returns the current item count, kind 1 returns
 * whether a load is in progress, and every other kind asks for the next page and returns Unit.
 * Each call reads getViewModel().getPagedData() afresh, so it sees whatever data the activity
 * holds at that moment.
 */
package app.bratetec;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import moe.galraria.aluminium.featuresexp.bratetec.BrateTecActivity;

public final /* synthetic */ class BrateTecLambda implements Function0 {
    public final /* synthetic */ int kind;
    public final /* synthetic */ BrateTecActivity activity;

    public /* synthetic */ BrateTecLambda(BrateTecActivity brateTecActivity, int i) {
        this.kind = i;
        this.activity = brateTecActivity;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        int i = this.kind;
        BrateTecActivity brateTecActivity = this.activity;
        // Kinds 2, 3 and any other value run identical loadNext code and return the same Unit, so
        // their results cannot be told apart here.
        switch (i) {
            case 0:
                BrateTecActivity.Companion companion = BrateTecActivity.Companion;
                // Boxed because Function0 returns Object; e.g. with 20 loaded items this returns
                // Integer 20.
                return Integer.valueOf(brateTecActivity.getViewModel().getPagedData().getItems().size());
            case 1:
                BrateTecActivity.Companion companion2 = BrateTecActivity.Companion;
                return Boolean.valueOf(brateTecActivity.getViewModel().getPagedData().isLoading());
            case 2:
                BrateTecActivity.Companion companion3 = BrateTecActivity.Companion;
                brateTecActivity.getViewModel().getPagedData().loadNext();
                return Unit.INSTANCE;
            case 3:
                BrateTecActivity.Companion companion4 = BrateTecActivity.Companion;
                brateTecActivity.getViewModel().getPagedData().loadNext();
                return Unit.INSTANCE;
            default:
                BrateTecActivity.Companion companion5 = BrateTecActivity.Companion;
                brateTecActivity.getViewModel().getPagedData().loadNext();
                return Unit.INSTANCE;
        }
    }
}
