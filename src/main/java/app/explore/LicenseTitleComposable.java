package app.explore;

import androidx.compose.material3.TextKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerImpl;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.graphics.Color;
import androidx.compose.ui.text.AnnotatedString;
import androidx.compose.ui.text.TextStyle;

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
                // Drawing happens unless the low two bits of the flags equal 2 and B() returns
                // true, in which case only O() runs.
                if ((((Integer) p2).intValue() & 3) != 2 || !((ComposerImpl) composer).B()) {
                    ComposerImpl composerImpl = (ComposerImpl) composer;
                    composerImpl.V(-790843514);
                    AnnotatedString.Builder builder = new AnnotatedString.Builder();
                    builder.c(title);
                    // A null subtitle leaves the title alone in the text.
                    if (subtitle == null) {
                        composerImpl.V(1564010595);
                    } else {
                        composerImpl.V(1564010596);
                        // Subtitle is appended in the current text color at reduced alpha
                        TextStyle textStyle = (TextStyle) composerImpl.l(TextKt.a);
                        builder.f(TextStyle.a(textStyle, Color.b(0.54f, textStyle.b()), 0L, null, null, 0L, 0L, null, null, 16777214).a);
                        // The joining space is added together with the subtitle, so no trailing
                        // space appears when the subtitle is null.
                        builder.c(" " + subtitle);
                        builder.d();
                    }
                    composerImpl.t(false);
                    AnnotatedString annotatedString = builder.g();
                    composerImpl.t(false);
                    // Both the title and the subtitle are emitted as a single text call, so they
                    // wrap as one paragraph.
                    TextKt.c(annotatedString, null, 0L, 0L, 0L, 0L, 0, false, 0, 0, null, null, null, composer, 0, 262142);
                } else {
                    ((ComposerImpl) composer).O();
                }
                return Unit.INSTANCE;
            default:
                Composer composer2 = (Composer) p1;
                int changed = RecomposeScopeImplKt.a(1);
                LicensesScreenKt.TitledText(title, subtitle, composer2, changed);
                return Unit.INSTANCE;
        }
    }
}
