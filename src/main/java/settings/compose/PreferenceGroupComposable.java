/*
 * Replays a SinglePreferenceGroup call with a stored title, summary and content each time it is
 * invoked with a Composer and an Integer, returning Unit.
 */
package settings.compose;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import moe.galraria.aluminium.v1.features.settings.core.ui.PreferenceGroupKt;

public final class PreferenceGroupComposable implements Function2 {
    public final int changed;
    public final int defaultFlags;
    public final Function2 content;
    public final String summary;
    public final String title;

    public PreferenceGroupComposable(String str, String str2, Function2 function2, int i, int i2) {
        this.title = str;
        this.summary = str2;
        this.content = function2;
        this.changed = i;
        this.defaultFlags = i2;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Integer) obj2).intValue();
        // changed gets bit 0 set before updateChangedFlags, e.g. 8 becomes 9, while defaultFlags
        // goes on untouched in the last position.
        int i = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
        PreferenceGroupKt.SinglePreferenceGroup(this.title, this.summary, this.content, composer, i, this.defaultFlags);
        return Unit.INSTANCE;
    }
}
