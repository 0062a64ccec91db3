package app.explore;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import moe.galraria.aluminium.featuresexp.explore.ExploreFragment;
import moe.galraria.aluminium.featuresexp.explore.ExploreViewModel;
import moe.galraria.aluminium.featuresexp.explore.ViewKt;

/**
 * Re-runs ExploreContent with the captured fragment and view model. Both kinds take the same path,
 * so kind has no effect on the output. The int passed in each branch is the result of
 * RecomposeScopeImplKt.updateChangedFlags(1).
 */
public final class ExploreViewComposable implements Function2 {
    public final int kind;
    public final ExploreFragment fragment;
    public final ExploreViewModel viewModel;

    public ExploreViewComposable(ExploreFragment exploreFragment, ExploreViewModel exploreViewModel, int changed, int kind) {
        this.kind = kind;
        this.fragment = exploreFragment;
        this.viewModel = exploreViewModel;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object p1, Object p2) {
        switch (this.kind) {
            case 0:
                int changed = RecomposeScopeImplKt.updateChangedFlags(1);
                ViewKt.ExploreContent(this.fragment, this.viewModel, (Composer) p1, changed);
                return Unit.INSTANCE;
            default:
                int changed2 = RecomposeScopeImplKt.updateChangedFlags(1);
                ViewKt.ExploreContent(this.fragment, this.viewModel, (Composer) p1, changed2);
                return Unit.INSTANCE;
        }
    }
}
