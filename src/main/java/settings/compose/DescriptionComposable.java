/*
 * Re-runs one settings text composable with a stored string. As a Function2 taking a Composer and
 * an Integer, it passes the text and adjusted changed flags to GroupTitle for kind 0,
 * GroupSubtitle for kind 1, or FeatureDescription for any other kind.
 */
package settings.compose;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import moe.galraria.aluminium.compose.components.FeatureDescriptionKt;
import moe.galraria.aluminium.v1.features.settings.core.ui.PreferenceGroupKt;

public final class DescriptionComposable implements Function2 {
    public final int kind;
    public final String text;
    public final int changed;

    /**
     * The first int becomes changed and the second becomes kind, the reverse of the field order,
     * so swapped arguments would pick the wrong composable.
     */
    public DescriptionComposable(int i, int i2, String str) {
        this.kind = i2;
        this.text = str;
        this.changed = i;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        switch (this.kind) {
            case 0:
                ((Integer) obj2).intValue();
                String str = this.text;
                // Bit 0 is set before updateChangedFlags, e.g. changed 4 becomes 5, the same in
                // every branch; only the cast of the Integer argument matters, not its value.
                int i = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
                PreferenceGroupKt.GroupTitle(str, (Composer) obj, i);
                return Unit.INSTANCE;
            case 1:
                ((Integer) obj2).intValue();
                String str2 = this.text;
                int i2 = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
                PreferenceGroupKt.GroupSubtitle(str2, (Composer) obj, i2);
                return Unit.INSTANCE;
            default:
                ((Integer) obj2).getClass();
                FeatureDescriptionKt.FeatureDescription(this.text, (Composer) obj, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
                return Unit.INSTANCE;
        }
    }
}
