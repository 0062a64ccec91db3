/*
 * Reads or refreshes the paged data of a GarvaVanActivity's view model, with the branch chosen by
 * a fixed variant. Variant 0 returns the current item count and variant 1 the loading flag.
 * Variants 2 and 3, and any other value, all call reload() and return Unit. The activity is read
 * on each invoke, so each result reflects the state at call time rather than at construction.
 */
package app.garvavan;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import moe.galraria.aluminium.featuresexp.garvavan.GarvaVanActivity;

public final class GarvaVanActions implements Function0 {
    /**
     * Fixed at construction. Any value outside 0 and 1 takes a reload path, so values like 7 or -1
     * act the same as 2.
     */
    public final int variant;
    /**
     * Held strongly for as long as this function object is reachable, so the activity cannot be
     * collected before it.
     */
    public final GarvaVanActivity activity;

    public GarvaVanActions(GarvaVanActivity garvaVanActivity, int i) {
        this.variant = i;
        this.activity = garvaVanActivity;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        switch (this.variant) {
            case 0:
                GarvaVanActivity this_garvaVanActivity = this.activity;
                GarvaVanActivity.Companion companion = GarvaVanActivity.Companion;
                // Boxed count of entries the pager holds now.
                return Integer.valueOf(this_garvaVanActivity.getViewModel().getPagedData().getItems().size());
            case 1:
                GarvaVanActivity this_garvaVanActivity2 = this.activity;
                GarvaVanActivity.Companion companion2 = GarvaVanActivity.Companion;
                // Whether a page is loading now.
                return this_garvaVanActivity2.getViewModel().getPagedData().isLoading();
            case 2:
                GarvaVanActivity this_garvaVanActivity3 = this.activity;
                GarvaVanActivity.Companion companion3 = GarvaVanActivity.Companion;
                // Starts a fresh load of the same paged data; the item count from variant 0
                // reflects it only after new items arrive.
                this_garvaVanActivity3.getViewModel().getPagedData().reload();
                return Unit.INSTANCE;
            case 3:
                GarvaVanActivity this_garvaVanActivity4 = this.activity;
                GarvaVanActivity.Companion companion4 = GarvaVanActivity.Companion;
                this_garvaVanActivity4.getViewModel().getPagedData().reload();
                return Unit.INSTANCE;
            default:
                GarvaVanActivity this_garvaVanActivity5 = this.activity;
                GarvaVanActivity.Companion companion5 = GarvaVanActivity.Companion;
                this_garvaVanActivity5.getViewModel().getPagedData().reload();
                return Unit.INSTANCE;
        }
    }
}
