/*
 * Supplies the content of a ProminentSettingsActivity in two layers chosen by kind. Kind 0 wraps a
 * new kind 1 instance, made into a composable lambda under its own key, inside ThemeKt's theme
 * function. Any other kind calls the activity's renderContent directly. With kind 0 as the entry
 * point, the activity content is composed inside the theme, and both layers skip when the composer
 * allows it.
 */
package app.settings.compose;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.internal.ComposableLambdaKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import moe.galraria.aluminium.core.ui.compose.theme.ThemeKt;
import moe.galraria.aluminium.features.settings.core.ProminentSettingsActivity;

public final class ProminentSettingsContent implements Function2 {

    /**
     * 0 selects the themed wrapper, and every other value selects the direct render.
     */
    public final int kind;
    public final ProminentSettingsActivity activity;

    public ProminentSettingsContent(ProminentSettingsActivity whichActivity, int whichKind) {
        kind = whichKind;
        activity = whichActivity;
    }

    @Override
    public Object invoke(Object composer, Object changed) {
        switch (kind) {
            case 0: {
                Composer composer_ = (Composer) composer;
                int changed_ = (Integer) changed;
                Composer impl;
                // When the low two bits of changed are 2 and B() returns true, only O() runs and
                // nothing is emitted. The cast to Composer happens only in that case.
                if ((changed_ & 3) == 2 && (impl = (Composer) composer_).getSkipping()) {
                    impl.skipToGroupEnd();
                } else {
                    int mode = ProminentSettingsActivity.DEFAULT_MODE;
                    // Wrap the screen content in the app theme
                    ThemeKt.AluminiumTheme(false, false, (Function2) ComposableLambdaKt.composableLambda(composer_, 1357743226, true, new ProminentSettingsContent(activity, 1)), composer_, 384, 3);
                }
                return Unit.INSTANCE;
            }
            default: {
                Composer composer_ = (Composer) composer;
                int changed_ = (Integer) changed;
                Composer impl;
                if ((changed_ & 3) == 2 && (impl = (Composer) composer_).getSkipping()) {
                    impl.skipToGroupEnd();
                } else {
                    int mode = ProminentSettingsActivity.DEFAULT_MODE;
                    // Passes 0 as the changed flags instead of forwarding changed_, so
                    // renderContent gets no report that its inputs are unchanged.
                    activity.renderContent(composer_, 0);
                }
                return Unit.INSTANCE;
            }
        }
    }
}
