package app.garvavan;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import moe.galraria.aluminium.featuresexp.garvavan.GarvaVanActivity;

/**
 * The variant picks the action. Variants 2, 3 and any value above 3 all reload the pager.
 */
public final class GarvaVanActions implements Function0 {
    public final int variant;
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
                GarvaVanActivity.Companion companion = GarvaVanActivity.companionInstance;
                // Boxed count of entries the pager holds now, which can be below totalCount.
                return Integer.valueOf(this_garvaVanActivity.getViewModel().pager.entries.size());
            case 1:
                GarvaVanActivity this_garvaVanActivity2 = this.activity;
                GarvaVanActivity.Companion companion2 = GarvaVanActivity.companionInstance;
                // Returned as the pager stores it, with no boxing or default applied.
                return this_garvaVanActivity2.getViewModel().pager.totalCount;
            case 2:
                GarvaVanActivity this_garvaVanActivity3 = this.activity;
                GarvaVanActivity.Companion companion3 = GarvaVanActivity.companionInstance;
                this_garvaVanActivity3.getViewModel().pager.reload();
                return Unit.INSTANCE;
            case 3:
                GarvaVanActivity this_garvaVanActivity4 = this.activity;
                GarvaVanActivity.Companion companion4 = GarvaVanActivity.companionInstance;
                this_garvaVanActivity4.getViewModel().pager.reload();
                return Unit.INSTANCE;
            default:
                GarvaVanActivity this_garvaVanActivity5 = this.activity;
                GarvaVanActivity.Companion companion5 = GarvaVanActivity.companionInstance;
                this_garvaVanActivity5.getViewModel().pager.reload();
                return Unit.INSTANCE;
        }
    }
}
