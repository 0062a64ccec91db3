package app.explore;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import moe.galraria.aluminium.features.settings.core.licenses.LicensesScreenKt;

/**
 * Kind 0 draws the title and an optional subtitle as one annotated text. Kind 1 delegates to
 * TitledText. The three-argument constructor always selects kind 1 and the two-argument one
 * selects kind 0.
 */
public final class LicenseTitleComposable implements Function2 {
    public final int kind;
    public final String title;
    public final String subtitle;

    public LicenseTitleComposable(int changed, String title, String subtitle) {
        this.kind = 1;
        this.title = title;
        this.subtitle = subtitle;
    }

    public LicenseTitleComposable(String title, String subtitle) {
        this.kind = 0;
        this.title = title;
        this.subtitle = subtitle;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object p1, Object p2) {
        int kind = this.kind;
        String title = this.title;
        String subtitle = this.subtitle;
        switch (kind) {
            case 0:
                Composer composer = (Composer) p1;
                // Drawing happens unless the low two bits of the flags equal 2 and getSkipping()
                // returns true, in which case only skipToGroupEnd() runs.
                if ((((Integer) p2).intValue() & 3) != 2 || !((Composer) composer).getSkipping()) {
                    // Both the title and the subtitle are emitted as a single text call, so they
                    // wrap as one paragraph; a null subtitle leaves the title alone.
                    ExploreBridgesKt.licenseTitle(title, subtitle, composer, 0);
                } else {
                    ((Composer) composer).skipToGroupEnd();
                }
                return Unit.INSTANCE;
            default:
                Composer composer2 = (Composer) p1;
                int changed = RecomposeScopeImplKt.updateChangedFlags(1);
                LicensesScreenKt.TitledText(title, subtitle, composer2, changed);
                return Unit.INSTANCE;
        }
    }
}
