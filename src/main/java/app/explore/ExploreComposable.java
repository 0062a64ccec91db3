/*
 * Kind 0 wraps the Explore screen in the app theme, and its content is a second instance of this
 * class with kind 1. That instance calls ExploreContent with the fragment and the fragment's view
 * model, so control goes from the theme into the screen.
 */
package app.explore;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.internal.ComposableLambdaKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import moe.galraria.aluminium.core.ui.compose.theme.ThemeKt;
import moe.galraria.aluminium.featuresexp.explore.ExploreFragment;
import moe.galraria.aluminium.featuresexp.explore.ViewKt;

public final class ExploreComposable implements Function2 {
    public final int kind;
    public final ExploreFragment fragment;

    public ExploreComposable(ExploreFragment exploreFragment, int kind) {
        this.kind = kind;
        this.fragment = exploreFragment;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object p1, Object p2) {
        int kind = this.kind;
        ExploreFragment exploreFragment = this.fragment;
        Composer composer = (Composer) p1;
        int intValue = ((Integer) p2).intValue();
        switch (kind) {
            case 0:
                // The body is replaced by skipToGroupEnd() only when the low two bits of the flags equal 2 and
                // getSkipping() returns true. Every other case emits the content.
                if ((intValue & 3) != 2 || !((Composer) composer).getSkipping()) {
                    // rememberComposableLambda keeps the kind 1 lambda across recompositions of
                    // this group, and it shares the same fragment as this instance.
                    ThemeKt.AluminiumTheme(false, false, (Function2) ComposableLambdaKt.rememberComposableLambda(92634005, true, new ExploreComposable(exploreFragment, 1), composer, 54), composer, 384, 3);
                } else {
                    ((Composer) composer).skipToGroupEnd();
                }
                return Unit.INSTANCE;
            default:
                // Uses the same skip rule as kind 0, so an unchanged call with skipping on reuses
                // the previous output.
                if ((intValue & 3) != 2 || !((Composer) composer).getSkipping()) {
                    // The view model is fetched from the fragment on each run rather than captured
                    // at construction.
                    ViewKt.ExploreContent(exploreFragment, exploreFragment.getViewModel(), composer, 0);
                } else {
                    ((Composer) composer).skipToGroupEnd();
                }
                return Unit.INSTANCE;
        }
    }
}
