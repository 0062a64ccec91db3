/*
 * Captures every argument of a mediaCard call so the Compose runtime can call it again with a
 * Composer and an int. The int argument is read but ignored.
 */
package app.explore;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;


public final class ExploreBannerComposable implements Function2 {
    public final float width;
    public final float height;
    public final String title;
    public final String subtitle;
    public final String image;
    public final Function0 onClick;
    public final Function1 onAction;
    public final int changed;
    public final int defaults;

    public ExploreBannerComposable(float width, float height, String title, String subtitle, String image, Function0 onClick, Function1 onAction, int changed, int defaults) {
        this.width = width;
        this.height = height;
        this.title = title;
        this.subtitle = subtitle;
        this.image = image;
        this.onClick = onClick;
        this.onAction = onAction;
        this.changed = changed;
        this.defaults = defaults;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object p1, Object p2) {
        Composer composer = (Composer) p1;
        ((Number) p2).intValue();
        // The captured changed value has bit 1 ORed in before it goes through updateChangedFlags.
        // For example, a captured 6 becomes 7. The result is then passed on as the flags for the
        // repeated call.
        ExploreBridgesKt.mediaCard(this.width, this.height, this.title, this.subtitle, this.image, this.onClick, this.onAction, composer, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
        return Unit.INSTANCE;
    }
}
