/*
 * Renders pieces of a Compose settings screen for a SettingsContentActivity, using one Function2
 * class whose $id picks which piece to emit. Id 1 hands the whole screen to the activity's
 * renderContent. Id 0 lays out two preference groups whose children are new instances of this
 * class with ids 2, 3 and 4. Ids 2 and 3 each show a single-choice language preference, fed by two
 * remembered LanguageLabelMapper callbacks and a view-model state. Any other id shows a switch
 * bound to the adult-content state, and every branch returns Unit.
 */
package settings.labels;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.internal.ComposableLambdaKt;

import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import moe.galraria.aluminium.app.preferences.compose.RemoteComposablesKt;
import moe.galraria.aluminium.features.settings.remote.content.ui.ComposableSingletons$SettingsContentActivityKt;
import moe.galraria.aluminium.features.settings.remote.content.ui.SettingsContentActivity;
import moe.galraria.aluminium.type.UserStaffNameLanguage;
import moe.galraria.aluminium.type.UserTitleLanguage;
import settings.compose.ComposeBridge;
import moe.galraria.aluminium.v1.features.settings.core.ui.PreferenceGroupKt;

/**
 * Instances are passed to composableLambda or called directly with a Composer and a boxed Integer
 * of change flags. Invoke casts both arguments without checks, so any other types throw
 * ClassCastException.
 */
public final class SettingsContentLambda implements Function2 {
    public final SettingsContentActivity activity;
    /**
     * Branch selector: ids 0 to 3 have their own case, and 4 or any other value falls to the
     * default switch preference.
     */
    public final int $id;

    // The index is ignored: this form always renders the activity content.
    public SettingsContentLambda(SettingsContentActivity settingsContentActivity, int i) {
        this.$id = 1;
        this.activity = settingsContentActivity;
    }

    /**
     * The byte only tells this overload apart from the two-argument one, and its value is never
     * read. Callers that need ids 0, 2, 3 or 4 must use this constructor.
     */
    public SettingsContentLambda(SettingsContentActivity settingsContentActivity, int i, byte marker) {
        this.$id = i;
        this.activity = settingsContentActivity;
    }

    @Override
    public final Object invoke(Object composerObject, Object changed) {
        Composer composer = (Composer) composerObject;
        SettingsContentActivity settingsContentActivity = this.activity;

        switch (this.$id) {
            case 0:
                // The body runs unless the low two bits of the flags equal 2 and the composer
                // reports it may skip. For example, flags 2 while skipping jumps to the group end,
                // while flags 3 or 0 always compose the body. The same test guards cases 2, 3 and
                // default.
                if ((((Integer) changed) & 3) != 2 || !((Composer) composer).getSkipping()) {
                    // The unheadered group gets ids 2 and 3 in that order, each wrapped under its
                    // own key. They must use the byte-marker constructor, because the two-argument
                    // one would set $id 1 and render the whole screen again.
                    PreferenceGroupKt.UnheaderedPreferenceGroup(new Function2[]{ComposableLambdaKt.composableLambda(composer, -1232325197, true, new SettingsContentLambda(settingsContentActivity, 2, (byte) 0)), ComposableLambdaKt.composableLambda(composer, 239953396, true, new SettingsContentLambda(settingsContentActivity, 3, (byte) 0))}, composer, 0);
                    PreferenceGroupKt.SinglePreferenceGroup(null, null, (Function2) ComposableLambdaKt.composableLambda(composer, 897871094, true, new SettingsContentLambda(settingsContentActivity, 4, (byte) 0)), composer, 384, 3);
                } else {
                    ((Composer) composer).skipToGroupEnd();
                }
                return Unit.INSTANCE;
            case 1:
                // The incoming flags are ignored here, and renderContent always receives
                // updateChangedFlags(1).
                settingsContentActivity.renderContent(composer, RecomposeScopeImplKt.updateChangedFlags(1));
                return Unit.INSTANCE;
            case 2:
                if ((((Integer) changed) & 3) != 2 || !((Composer) composer).getSkipping()) {
                    Composer $composer = (Composer) composer;
                    $composer.startReplaceGroup(5004770);
                    // A callback is built only when i(activity) is true or J() returns
                    // Composer.Companion.getEmpty(). Otherwise the stored object is reused. Each V(5004770)
                    // is closed by t(false) before the next one opens.
                    boolean invalid$iv$iv = $composer.changed(settingsContentActivity);
                    Object it$iv$iv = $composer.rememberedValue();
                    if (invalid$iv$iv || it$iv$iv == Composer.Companion.getEmpty()) {
                        // The false-flag mapper becomes the third argument of
                        // RemoteSingleChoicePreference and the true-flag one below becomes the
                        // sixth, so swapping them swaps their roles in the preference.
                        it$iv$iv = new LanguageLabelMapper(settingsContentActivity, false);
                        $composer.updateRememberedValue(it$iv$iv);
                    }
                    Function1 onSelect = (Function1) it$iv$iv;
                    $composer.endReplaceGroup();
                    $composer.startReplaceGroup(5004770);
                    boolean invalid$iv$iv2 = $composer.changed(settingsContentActivity);
                    Object it$iv$iv2 = $composer.rememberedValue();
                    if (invalid$iv$iv2 || it$iv$iv2 == Composer.Companion.getEmpty()) {
                        it$iv$iv2 = new LanguageLabelMapper(settingsContentActivity, true);
                        $composer.updateRememberedValue(it$iv$iv2);
                    }
                    Function1 onSelect2 = (Function1) it$iv$iv2;
                    $composer.endReplaceGroup();
                    // Options are offered in list order ROMAJI, ENGLISH, NATIVE. The current
                    // choice comes from the view model's title-language state, read on each
                    // composition of this branch.
                    RemoteComposablesKt.RemoteSingleChoicePreference(null, "Title language", onSelect, null, CollectionsKt.listOf(new UserTitleLanguage[]{UserTitleLanguage.ROMAJI, UserTitleLanguage.ENGLISH, UserTitleLanguage.NATIVE}), onSelect2, settingsContentActivity.getViewModel().getTitleLanguagePreferenceState(), $composer, 196656, 25);
                } else {
                    ((Composer) composer).skipToGroupEnd();
                }
                return Unit.INSTANCE;
            case 3:
                if ((((Integer) changed) & 3) != 2 || !((Composer) composer).getSkipping()) {
                    Composer $composer = (Composer) composer;
                    $composer.startReplaceGroup(5004770);
                    boolean invalid$iv$iv = $composer.changed(settingsContentActivity);
                    Object it$iv$iv = $composer.rememberedValue();
                    if (invalid$iv$iv || it$iv$iv == Composer.Companion.getEmpty()) {
                        it$iv$iv = new LanguageLabelMapper(settingsContentActivity, false);
                        $composer.updateRememberedValue(it$iv$iv);
                    }
                    Function1 onSelect = (Function1) it$iv$iv;
                    $composer.endReplaceGroup();
                    $composer.startReplaceGroup(5004770);
                    boolean invalid$iv$iv2 = $composer.changed(settingsContentActivity);
                    Object it$iv$iv2 = $composer.rememberedValue();
                    if (invalid$iv$iv2 || it$iv$iv2 == Composer.Companion.getEmpty()) {
                        it$iv$iv2 = new LanguageLabelMapper(settingsContentActivity, true);
                        $composer.updateRememberedValue(it$iv$iv2);
                    }
                    Function1 onSelect2 = (Function1) it$iv$iv2;
                    $composer.endReplaceGroup();
                    // Same layout as case 2, but with staff-name values ROMAJI_WESTERN, ROMAJI,
                    // NATIVE and the name-language state. The mappers are remembered with the same
                    // key and flags as in case 2.
                    RemoteComposablesKt.RemoteSingleChoicePreference(null, "Staff & Character name language", onSelect, null, CollectionsKt.listOf(new UserStaffNameLanguage[]{UserStaffNameLanguage.ROMAJI_WESTERN, UserStaffNameLanguage.ROMAJI, UserStaffNameLanguage.NATIVE}), onSelect2, settingsContentActivity.getViewModel().getNameLanguagePreferenceState(), $composer, 196656, 25);
                } else {
                    ((Composer) composer).skipToGroupEnd();
                }
                return Unit.INSTANCE;
            default:
                // Reached for id 4 from case 0 and for any id outside 0 to 3. The two label slots
                // reuse shared singleton lambdas rather than new instances.
                if ((((Integer) changed) & 3) != 2 || !((Composer) composer).getSkipping()) {
                    // The primary of the current theme seeds the light preference colors, so the
                    // switch color follows the theme.
                    RemoteComposablesKt.RemoteSwitchPreference(null, (Function2) ComposableSingletons$SettingsContentActivityKt.lambda1, (Function2) ComposableSingletons$SettingsContentActivityKt.lambda2, ComposeBridge.createPreferenceColors(0L, 0L, composer, 3), settingsContentActivity.getViewModel().getAdultContentPreferenceState(), composer, 3120, 5);
                } else {
                    ((Composer) composer).skipToGroupEnd();
                }
                return Unit.INSTANCE;
        }
    }
}
