/*
 * Compose content for the lists settings screen, packed into one two-argument lambda class whose
 * kind field chooses what it draws. Kind 0 draws a preference group holding two remembered child
 * lambdas of this same class: kind 2 for the anime row and kind 3 for the manga row. Each row
 * builds a PreferenceItem whose click action opens the list editor. Kind 1 renders the activity's
 * whole content again with fresh change flags. Every branch casts the first argument to Composer,
 * and the group and row branches read the second as the Integer change flags.
 */
package app.listeditor;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import moe.galraria.aluminium.featuresexp.listeditor.ComposableSingletons$SettingsEditListsActivityKt;
import moe.galraria.aluminium.featuresexp.listeditor.SettingsEditListsActivity;
import moe.galraria.aluminium.v1.features.settings.core.ui.PreferenceColors;
import moe.galraria.aluminium.v1.features.settings.core.ui.PreferenceGroupKt;
import moe.galraria.aluminium.v1.features.settings.core.ui.PreferencesKt;

public final class SettingsListsComposable implements Function2 {
    /**
     * Branch selector: 0 is the group, 1 the content restart and 2 the anime row, while 3 and any
     * other value fall into the manga row.
     */
    public final int kind;
    /**
     * The row branches compare this activity with changed(), so a different instance forces a new
     * click action to be built.
     */
    public final SettingsEditListsActivity activity;

    // Restarts the activity's content composition
    public SettingsListsComposable(SettingsEditListsActivity activity, int changed) {
        // Fixes kind to 1, which selects the branch that calls renderContent.
        kind = 1;
        this.activity = activity;
    }

    /**
     * The byte argument only gives this constructor a signature distinct from the two-int one
     * above, and its value is not stored.
     */
    public SettingsListsComposable(SettingsEditListsActivity activity, int kind, byte marker) {
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public final Object invoke(Object o, Object o1) {
        int kind = this.kind;
        SettingsEditListsActivity activity = this.activity;
        // Every branch returns Unit.INSTANCE; these lambdas are invoked for their effect on the
        // composition, not for a result.
        switch (kind) {
            case 0:
                {
                    Composer composer = (Composer) o;
                    int intValue = (Integer) o1;
                    int stable = SettingsEditListsActivity.$stable;
                    Composer impl;
                    // When the low two bits of the flags equal 2 and getSkipping() is true,
                    // skipToGroupEnd() runs and the group is not built.
                    if ((intValue & 3) == 2 && (impl = (Composer) composer).getSkipping()) {
                        impl.skipToGroupEnd();
                    } else {
                        // The two child lambdas go through rememberComposableLambda with distinct
                        // keys, so each row keeps its own remembered state. Kind 2 is listed first
                        // in the array and kind 3 second.
                        PreferenceGroupKt.PreferenceGroup(null, null,
                                new Function2[]{ComposableLambdaKt.rememberComposableLambda(-55266451, true, new SettingsListsComposable(activity, 2, (byte) 0), composer, 54),
                                ComposableLambdaKt.rememberComposableLambda(-2011413364, true, new SettingsListsComposable(activity, 3, (byte) 0), composer, 54)}, composer, 54);
                    }
                    return Unit.INSTANCE;
                }
            case 1:
                {
                    Composer composer = (Composer) o;
                    int stable = SettingsEditListsActivity.$stable;
                    // The change flags passed to renderContent are derived from 1 through
                    // updateChangedFlags, and o1 is not read in this branch.
                    activity.renderContent(composer, RecomposeScopeImplKt.updateChangedFlags(1));
                    return Unit.INSTANCE;
                }
            case 2:
                {
                    Composer composer = (Composer) o;
                    int intValue = (Integer) o1;
                    int stable = SettingsEditListsActivity.$stable;
                    Composer impl;
                    if ((intValue & 3) == 2 && (impl = (Composer) composer).getSkipping()) {
                        impl.skipToGroupEnd();
                    } else {
                        ComposableLambda title = ComposableSingletons$SettingsEditListsActivityKt.animeListsTitle;
                        ComposableLambda summary = ComposableSingletons$SettingsEditListsActivityKt.animeListsSummary;
                        // brandListColors gets true for the anime row and false for the manga row.
                        // Apart from title, summary and click action, this is the only argument
                        // that differs between the two PreferenceItem calls.
                        PreferenceColors colors = ListsBridgesKt.brandListColors(true, composer, 0);
                        Composer impl1 = (Composer) composer;
                        impl1.startReplaceGroup(5004770);
                        boolean changed = impl1.changed(activity);
                        Object remembered = impl1.rememberedValue();
                        // A new click action is built only when changed(activity) reports a change
                        // or rememberedValue() returns Composer.Companion.getEmpty(). Otherwise the
                        // stored instance is reused, so PreferenceItem receives the same object
                        // across recompositions.
                        remember: {
                            if (!changed) {
                                if (remembered != Composer.Companion.getEmpty()) {
                                    break remember;
                                }
                            }
                            // Kind 0 makes the action open the anime editor. Storing it with
                            // updateRememberedValue lets later passes find it through
                            // rememberedValue().
                            remembered = new OpenListEditorAction(activity, 0);
                            impl1.updateRememberedValue(remembered);
                        }
                        Function0 onClick = (Function0) remembered;
                        // The manga branch repeats this startReplaceGroup … endReplaceGroup sequence with the
                        // same key, so keep both branches in step.
                        impl1.endReplaceGroup();
                        // Only title, summary, colors and the remembered click action are
                        // supplied; the remaining slots get null or false.
                        PreferencesKt.PreferenceItem((Function2) title, null, false, null, (Function2) summary, null, colors, null, onClick, impl1, 24582, 174);
                    }
                    return Unit.INSTANCE;
                }
            default:
                {
                    Composer composer = (Composer) o;
                    int intValue = (Integer) o1;
                    int stable = SettingsEditListsActivity.$stable;
                    Composer impl;
                    // The mask is written as 3 & intValue here but tests the same low two bits as
                    // the other branches.
                    if ((3 & intValue) == 2 && (impl = (Composer) composer).getSkipping()) {
                        impl.skipToGroupEnd();
                    } else {
                        ComposableLambda title = ComposableSingletons$SettingsEditListsActivityKt.mangaListsTitle;
                        ComposableLambda summary = ComposableSingletons$SettingsEditListsActivityKt.mangaListsSummary;
                        PreferenceColors colors = ListsBridgesKt.brandListColors(false, composer, 0);
                        Composer impl1 = (Composer) composer;
                        impl1.startReplaceGroup(5004770);
                        boolean changed = impl1.changed(activity);
                        Object remembered = impl1.rememberedValue();
                        remember: {
                            if (!changed) {
                                if (remembered != Composer.Companion.getEmpty()) {
                                    break remember;
                                }
                            }
                            // Kind 1 makes OpenListEditorAction open the manga editor. This row is
                            // reached for kind 3 and for any other kind not matched above.
                            remembered = new OpenListEditorAction(activity, 1);
                            impl1.updateRememberedValue(remembered);
                        }
                        Function0 onClick = (Function0) remembered;
                        impl1.endReplaceGroup();
                        PreferencesKt.PreferenceItem((Function2) title, null, false, null, (Function2) summary, null, colors, null, onClick, impl1, 24582, 174);
                    }
                    return Unit.INSTANCE;
                }
        }
    }
}
