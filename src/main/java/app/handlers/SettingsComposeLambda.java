package app.handlers;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerImpl;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.internal.ComposableLambdaImpl;
import androidx.compose.runtime.internal.ComposableLambdaKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import moe.galraria.aluminium.app.preferences.compose.RemoteComposablesKt;
import moe.galraria.aluminium.featuresexp.advancedscoreseditor.presentation.ComposableSingletons$SettingsAdvancedScoresActivityKt;
import moe.galraria.aluminium.featuresexp.advancedscoreseditor.presentation.SettingsAdvancedScoresActivity;
import moe.galraria.aluminium.featuresexp.advancedscoreseditor.presentation.SettingsAdvancedScoresViewModel;
import moe.galraria.aluminium.v1.features.settings.core.ui.PreferenceGroupKt;
import moe.galraria.aluminium.v1.features.settings.core.ui.PreferencesKt;

/**
 * This is a Compose body dispatched on kind: 0 builds the main screen, 1 renders the content, and
 * any other value builds the options item.
 */
public final class SettingsComposeLambda implements Function2 {
    public final int kind;

    public final SettingsAdvancedScoresActivity activity;

    /**
     * The byte parameter only separates this constructor from the two-argument one. Here kind
     * comes from the caller.
     */
    public SettingsComposeLambda(SettingsAdvancedScoresActivity activity, int kind, byte dummy) {
        this.kind = kind;
        this.activity = activity;
    }

    // Always creates the content renderer (kind 1).
    public SettingsComposeLambda(SettingsAdvancedScoresActivity activity, int ignored) {
        this.kind = 1;
        this.activity = activity;
    }

    @Override
    public Object invoke(Object composer, Object changed) {
        switch (kind) {
            case 0: {
                var c = ((Composer) composer);
                var changedFlags = ((Integer) changed);
                var st = SettingsAdvancedScoresActivity.initialValue;
                // This branch runs only when the low two bits of changed equal 2 and c.B() is
                // true. For example, changed = 6 gives 6 & 3 = 2. In that case only c.O() runs and
                // nothing is emitted.
                if (((changedFlags & 3) == 2) && ((ComposerImpl) c).B()) {
                    ((ComposerImpl)c).O();
                } else {
                    ComposableSingletons$SettingsAdvancedScoresActivityKt.INSTANCE.getClass();
                    // The changed flags passed here are fixed at 48.
                    RemoteComposablesKt.RemoteMainSettingSwitchPreference(null, ComposableSingletons$SettingsAdvancedScoresActivityKt.lambda1, ((SettingsAdvancedScoresViewModel) this.activity.viewModel.getValue()).advancedScoresPrefState, c, 48);
                    // The group content is kind 2 of this class, bound to the same activity.
                    PreferenceGroupKt.SinglePreferenceGroup("Options", null, ComposableLambdaKt.b(c, -1775180425, new SettingsComposeLambda(this.activity, 2, (byte) 0)), c, 390, 2);
                }
                return Unit.INSTANCE;
            }
            case 1: {
                var c = ((Composer) composer);
                var ignored = ((Integer) changed).intValue();
                var st = SettingsAdvancedScoresActivity.initialValue;
                // The incoming changed value must be an Integer. renderContent receives
                // RecomposeScopeImplKt.a(1) rather than that value.
                this.activity.renderContent(RecomposeScopeImplKt.a(1), c);
                return Unit.INSTANCE;
            }
            default: {
                var c = ((Composer) composer);
                var changedFlags = ((Integer) changed);
                var st = SettingsAdvancedScoresActivity.initialValue;
                // This is the same low-two-bits test as in kind 0.
                if (((changedFlags & 3) == 2) && ((ComposerImpl) c).B()) {
                    ((ComposerImpl)c).O();
                } else {
                    ComposableSingletons$SettingsAdvancedScoresActivityKt.INSTANCE.getClass();
                    ComposableLambdaImpl title = ComposableSingletons$SettingsAdvancedScoresActivityKt.lambda2;
                    ComposerImpl composerImpl = (ComposerImpl) c;
                    // V here is always matched by the t(false) call below, once the remembered
                    // value has been read. Keep both on every path through this branch.
                    composerImpl.V(5004770);
                    boolean activityChanged = composerImpl.i(this.activity);
                    Object remembered = composerImpl.J();
                    // Creates the click action only when the activity changed or nothing is remembered yet.
                    update: {
                        if (!activityChanged) {
                            Composer.a.getClass();
                            if (remembered != Composer.Companion.b) {
                                break update;
                            }
                        }
                        // The stored ActionDispatcher of kind 0 is returned by J on later passes,
                        // so it is reused until the activity changes.
                        remembered = new ActionDispatcher(0, this.activity);
                        composerImpl.h0(remembered);
                    }
                    Function0 onClick = (Function0) remembered;
                    composerImpl.t(false);
                    // The flag arguments 6 and 254 are fixed.
                    PreferencesKt.PreferenceItem(title, null, false, null, null, null, null, null, onClick, composerImpl, 6, 254);
                }
                return Unit.INSTANCE;
            }
        }
    }
}
