/*
 * Compose content functions for the advanced scores settings screen, chosen by kind. Kind 1
 * delegates to the activity's renderContent. Kind 0 emits the main switch, bound to the view
 * model's preference state, and an "Options" group whose content is a kind-2 instance; that kind
 * emits one preference item with a remembered click action.
 */
package app.handlers;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.internal.ComposableLambda;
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

public final class SettingsComposeLambda implements Function2 {
    /**
     * Selects the invoke branch: 0 and 1 have their own cases, and every other value, including 2,
     * uses the default branch.
     */
    public final int kind;

    public final SettingsAdvancedScoresActivity activity;

    /**
     * The byte argument is not stored. It gives this overload a signature distinct from the
     * two-argument one, which fixes kind to 1.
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
                var st = SettingsAdvancedScoresActivity.$stable;
                // This branch runs only when the low two bits of changed equal 2 and c.getSkipping() is
                // true. For example, changed = 6 gives 6 & 3 = 2. In that case only c.skipToGroupEnd() runs and
                // nothing is emitted.
                if (((changedFlags & 3) == 2) && ((Composer) c).getSkipping()) {
                    ((Composer)c).skipToGroupEnd();
                } else {
                    ComposableSingletons$SettingsAdvancedScoresActivityKt.INSTANCE.getClass();
                    // The switch reads getAdvancedScoresPrefState through the activity's view
                    // model on every run of this branch, with lambda1 from the singleton passed as
                    // its second argument.
                    RemoteComposablesKt.RemoteMainSettingSwitchPreference(null, (Function2) ComposableSingletons$SettingsAdvancedScoresActivityKt.lambda1, this.activity.getViewModel().getAdvancedScoresPrefState(), c, 48, 1);
                    // The group's content is a new kind-2 instance wrapped by composableLambda
                    // under a fixed key, with tracking enabled.
                    PreferenceGroupKt.SinglePreferenceGroup("Options", null, (Function2) ComposableLambdaKt.composableLambda(c, -1775180425, true, new SettingsComposeLambda(this.activity, 2, (byte) 0)), c, 390, 2);
                }
                return Unit.INSTANCE;
            }
            case 1: {
                var c = ((Composer) composer);
                var ignored = ((Integer) changed).intValue();
                var st = SettingsAdvancedScoresActivity.$stable;
                // The incoming changed value must be an Integer. renderContent receives
                // RecomposeScopeImplKt.updateChangedFlags(1) rather than that value.
                this.activity.renderContent(c, RecomposeScopeImplKt.updateChangedFlags(1));
                return Unit.INSTANCE;
            }
            // Reached by kind 2, as created in kind 0, and by any kind other than 0 or 1.
            default: {
                var c = ((Composer) composer);
                var changedFlags = ((Integer) changed);
                var st = SettingsAdvancedScoresActivity.$stable;
                // Uses the same skip rule as kind 0.
                if (((changedFlags & 3) == 2) && ((Composer) c).getSkipping()) {
                    ((Composer)c).skipToGroupEnd();
                } else {
                    ComposableSingletons$SettingsAdvancedScoresActivityKt.INSTANCE.getClass();
                    ComposableLambda title = ComposableSingletons$SettingsAdvancedScoresActivityKt.lambda2;
                    Composer composerImpl = (Composer) c;
                    // The replace group opened with this fixed key must be closed by
                    // endReplaceGroup below, after the remembered value is read or replaced.
                    composerImpl.startReplaceGroup(5004770);
                    // changed compares the activity with the value stored in this slot during the
                    // last composition and records the new one, returning true when they differ.
                    boolean activityChanged = composerImpl.changed(this.activity);
                    Object remembered = composerImpl.rememberedValue();
                    // Creates the click action only when the activity changed or nothing is remembered yet.
                    update: {
                        if (!activityChanged) {
                            Composer.Companion.getClass();
                            if (remembered != Composer.Companion.getEmpty()) {
                                break update;
                            }
                        }
                        // The new ActionDispatcher is stored in the slot, so later recompositions
                        // with the same activity reuse this instance.
                        remembered = new ActionDispatcher(0, this.activity);
                        composerImpl.updateRememberedValue(remembered);
                    }
                    Function0 onClick = (Function0) remembered;
                    composerImpl.endReplaceGroup();
                    // onClick is passed ninth, after the title and seven fixed arguments; the
                    // trailing 6 and 254 go to the composable unchanged.
                    PreferencesKt.PreferenceItem((Function2) title, null, false, null, null, null, null, null, onClick, composerImpl, 6, 254);
                }
                return Unit.INSTANCE;
            }
        }
    }
}
