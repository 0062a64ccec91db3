package app.licenses;

import androidx.compose.material.icons.Icons;
import androidx.compose.material.icons.filled.AddKt;
import androidx.compose.material3.IconKt;
import androidx.compose.material3.MaterialTheme;
import androidx.compose.material3.TextKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerImpl;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.graphics.Color;
import androidx.compose.ui.graphics.painter.Painter;
import androidx.compose.ui.res.PainterResources_androidKt;
import androidx.compose.ui.res.StringResources_androidKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import moe.galraria.aluminium.R;
import moe.galraria.aluminium.features.settings.core.licenses.LicensesScreenKt;
import moe.galraria.aluminium.features.settings.local.ComposableSingletons$SettingsAccountsActivityKt;
import moe.galraria.aluminium.features.settings.local.ComposableSingletons$SettingsDeveloperActivityKt;
import moe.galraria.aluminium.features.settings.local.ComposableSingletons$SettingsExperimentalActivityKt;
import moe.galraria.aluminium.features.settings.local.ComposableSingletons$SettingsGeneralActivityKt;
import moe.galraria.aluminium.features.settings.local.entry.StepperLabelKt;
import moe.galraria.aluminium.v1.features.settings.core.ui.PreferencesKt;

/**
 * Composable content for the settings and licenses screens, chosen by kind. Each case draws one
 * fixed label or icon. Case 0 shows the default library list. Cases 1 to 3 use the accounts
 * singleton, 4 to 8 the developer one, 9 to 15 the experimental one, and 16 onward the general
 * one.
 */
public final class SettingsScreenLambda implements Function2 {
    /**
     * Only invoke reads this. Values 0 to 28 pick their own case; every other value, negatives
     * included, falls to the default branch.
     */
    public final int kind;

    /**
     * Sets kind from the int. The byte is never read and only gives this constructor a different
     * signature from the one-argument form.
     */
    public SettingsScreenLambda(int i, byte b) {
        this.kind = i;
    }

    /**
     * Always selects case 0, whatever the argument. Use the two-argument constructor to reach any
     * other case.
     */
    public SettingsScreenLambda(int i) {
        this.kind = 0;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        switch (this.kind) {
            case 0:
                // Case 0 never reads obj2. It passes a fresh value from RecomposeScopeImplKt.a(1)
                // in place of the caller's flags.
                LicensesScreenKt.DefaultLibraries(RecomposeScopeImplKt.a(1), (Composer) obj);
                return Unit.INSTANCE;
            case 1:
                Composer composer = (Composer) obj;
                int intValue2 = ((Integer) obj2).intValue();
                // The getClass() result is discarded. Reading INSTANCE only makes sure that
                // singleton class is initialized before anything is drawn.
                ComposableSingletons$SettingsAccountsActivityKt.INSTANCE.getClass();
                // Content is drawn unless the low two bits of obj2 equal 2 and B() returns true;
                // in that case only O() runs and nothing is emitted. Because || short-circuits,
                // B() is called only when those bits equal 2. Every later case repeats this check.
                if ((intValue2 & 3) != 2 || !((ComposerImpl) composer).B()) {
                    Painter painter = PainterResources_androidKt.a(R.drawable.ic_cancel_24, composer);
                    MaterialTheme.INSTANCE.getClass();
                    // Tinted with a color from MaterialTheme.a(composer). The icons in cases 9,
                    // 11, 15 and 28 pass 0L for that argument instead.
                    IconKt.a(painter, null, null, MaterialTheme.a(composer).w, composer, 48, 4);
                } else {
                    ((ComposerImpl) composer).O();
                }
                return Unit.INSTANCE;
            case 2:
                Composer composer2 = (Composer) obj;
                int intValue3 = ((Integer) obj2).intValue();
                ComposableSingletons$SettingsAccountsActivityKt.INSTANCE.getClass();
                if ((intValue3 & 3) != 2 || !((ComposerImpl) composer2).B()) {
                    // This label comes from a string resource, so it follows the device locale.
                    // Most other labels in this class are fixed English literals.
                    TextKt.b(StringResources_androidKt.a(R.string.AccountMgmt_label_AddAccount, composer2), null, 0L, 0L, null, 0L, 0L, 0, false, 0, 0, null, composer2, 0, 0, 131070);
                } else {
                    ((ComposerImpl) composer2).O();
                }
                return Unit.INSTANCE;
            case 3:
                Composer composer3 = (Composer) obj;
                int intValue4 = ((Integer) obj2).intValue();
                ComposableSingletons$SettingsAccountsActivityKt.INSTANCE.getClass();
                if ((intValue4 & 3) != 2 || !((ComposerImpl) composer3).B()) {
                    Icons.INSTANCE.getClass();
                    // Uses a vector from AddKt rather than a drawable resource like the other
                    // icons.
                    IconKt.b(AddKt.a(), null, 0L, composer3, 48);
                } else {
                    ((ComposerImpl) composer3).O();
                }
                return Unit.INSTANCE;
            case 4:
                Composer composer4 = (Composer) obj;
                int intValue5 = ((Integer) obj2).intValue();
                ComposableSingletons$SettingsDeveloperActivityKt.INSTANCE.getClass();
                if ((intValue5 & 3) != 2 || !((ComposerImpl) composer4).B()) {
                    // Cases 4 to 8 use fixed English strings with no resource lookup, so these
                    // developer labels are never translated.
                    TextKt.b("Notification tester", null, 0L, 0L, null, 0L, 0L, 0, false, 0, 0, null, composer4, 6, 0, 131070);
                } else {
                    ((ComposerImpl) composer4).O();
                }
                return Unit.INSTANCE;
            case 5:
                Composer composer5 = (Composer) obj;
                int intValue6 = ((Integer) obj2).intValue();
                ComposableSingletons$SettingsDeveloperActivityKt.INSTANCE.getClass();
                if ((intValue6 & 3) != 2 || !((ComposerImpl) composer5).B()) {
                    TextKt.b("Text editor", null, 0L, 0L, null, 0L, 0L, 0, false, 0, 0, null, composer5, 6, 0, 131070);
                } else {
                    ((ComposerImpl) composer5).O();
                }
                return Unit.INSTANCE;
            case 6:
                Composer composer6 = (Composer) obj;
                int intValue7 = ((Integer) obj2).intValue();
                ComposableSingletons$SettingsDeveloperActivityKt.INSTANCE.getClass();
                if ((intValue7 & 3) != 2 || !((ComposerImpl) composer6).B()) {
                    TextKt.b("Open Welcome screen", null, 0L, 0L, null, 0L, 0L, 0, false, 0, 0, null, composer6, 6, 0, 131070);
                } else {
                    ((ComposerImpl) composer6).O();
                }
                return Unit.INSTANCE;
            case 7:
                Composer composer7 = (Composer) obj;
                int intValue8 = ((Integer) obj2).intValue();
                ComposableSingletons$SettingsDeveloperActivityKt.INSTANCE.getClass();
                if ((intValue8 & 3) != 2 || !((ComposerImpl) composer7).B()) {
                    TextKt.b("Clear user preferences", null, 0L, 0L, null, 0L, 0L, 0, false, 0, 0, null, composer7, 6, 0, 131070);
                } else {
                    ((ComposerImpl) composer7).O();
                }
                return Unit.INSTANCE;
            case 8:
                Composer composer8 = (Composer) obj;
                int intValue9 = ((Integer) obj2).intValue();
                ComposableSingletons$SettingsDeveloperActivityKt.INSTANCE.getClass();
                if ((intValue9 & 3) != 2 || !((ComposerImpl) composer8).B()) {
                    TextKt.b("Hide developer options", null, 0L, 0L, null, 0L, 0L, 0, false, 0, 0, null, composer8, 6, 0, 131070);
                } else {
                    ((ComposerImpl) composer8).O();
                }
                return Unit.INSTANCE;
            case 9:
                Composer composer9 = (Composer) obj;
                int intValue10 = ((Integer) obj2).intValue();
                ComposableSingletons$SettingsExperimentalActivityKt.INSTANCE.getClass();
                if ((intValue10 & 3) != 2 || !((ComposerImpl) composer9).B()) {
                    // Cases 9, 11, 15 and 28 load their icon from a drawable resource on every
                    // call that passes the check.
                    IconKt.a(PainterResources_androidKt.a(R.drawable.ic_blur_on_24, composer9), null, null, 0L, composer9, 48, 12);
                } else {
                    ((ComposerImpl) composer9).O();
                }
                return Unit.INSTANCE;
            case 10:
                Composer composer10 = (Composer) obj;
                int intValue11 = ((Integer) obj2).intValue();
                ComposableSingletons$SettingsExperimentalActivityKt.INSTANCE.getClass();
                if ((intValue11 & 3) != 2 || !((ComposerImpl) composer10).B()) {
                    TextKt.b("Blur explicit covers", null, 0L, 0L, null, 0L, 0L, 0, false, 0, 0, null, composer10, 6, 0, 131070);
                } else {
                    ((ComposerImpl) composer10).O();
                }
                return Unit.INSTANCE;
            case 11:
                Composer composer11 = (Composer) obj;
                int intValue12 = ((Integer) obj2).intValue();
                ComposableSingletons$SettingsExperimentalActivityKt.INSTANCE.getClass();
                if ((intValue12 & 3) != 2 || !((ComposerImpl) composer11).B()) {
                    IconKt.a(PainterResources_androidKt.a(R.drawable.ic_gif_24, composer11), null, null, 0L, composer11, 48, 12);
                } else {
                    ((ComposerImpl) composer11).O();
                }
                return Unit.INSTANCE;
            case 12:
                Composer composer12 = (Composer) obj;
                int intValue13 = ((Integer) obj2).intValue();
                ComposableSingletons$SettingsExperimentalActivityKt.INSTANCE.getClass();
                if ((intValue13 & 3) != 2 || !((ComposerImpl) composer12).B()) {
                    TextKt.b("GIF Support", null, 0L, 0L, null, 0L, 0L, 0, false, 0, 0, null, composer12, 6, 0, 131070);
                } else {
                    ((ComposerImpl) composer12).O();
                }
                return Unit.INSTANCE;
            case 13:
                Composer composer13 = (Composer) obj;
                int intValue14 = ((Integer) obj2).intValue();
                ComposableSingletons$SettingsExperimentalActivityKt.INSTANCE.getClass();
                if ((intValue14 & 3) != 2 || !((ComposerImpl) composer13).B()) {
                    TextKt.b("Clear unread count", null, 0L, 0L, null, 0L, 0L, 0, false, 0, 0, null, composer13, 6, 0, 131070);
                } else {
                    ((ComposerImpl) composer13).O();
                }
                return Unit.INSTANCE;
            case 14:
                Composer composer14 = (Composer) obj;
                int intValue15 = ((Integer) obj2).intValue();
                ComposableSingletons$SettingsExperimentalActivityKt.INSTANCE.getClass();
                if ((intValue15 & 3) != 2 || !((ComposerImpl) composer14).B()) {
                    // Unlike the other experimental labels, this one passes a string resource id
                    // and leaves the lookup to PreferenceTitle.
                    PreferencesKt.PreferenceTitle(R.string.Preferences_Tracking_EditLists, composer14, 6);
                } else {
                    ((ComposerImpl) composer14).O();
                }
                return Unit.INSTANCE;
            case 15:
                Composer composer15 = (Composer) obj;
                int intValue16 = ((Integer) obj2).intValue();
                ComposableSingletons$SettingsExperimentalActivityKt.INSTANCE.getClass();
                if ((intValue16 & 3) != 2 || !((ComposerImpl) composer15).B()) {
                    IconKt.a(PainterResources_androidKt.a(R.drawable.ic_list_edit_24, composer15), null, null, 0L, composer15, 48, 12);
                } else {
                    ((ComposerImpl) composer15).O();
                }
                return Unit.INSTANCE;
            case 16:
                Composer composer16 = (Composer) obj;
                int intValue17 = ((Integer) obj2).intValue();
                ComposableSingletons$SettingsGeneralActivityKt.INSTANCE.getClass();
                if ((intValue17 & 3) != 2 || !((ComposerImpl) composer16).B()) {
                    TextKt.b("Entry editor", null, 0L, 0L, null, 0L, 0L, 0, false, 0, 0, null, composer16, 6, 0, 131070);
                } else {
                    ((ComposerImpl) composer16).O();
                }
                return Unit.INSTANCE;
            case 17:
                Composer composer17 = (Composer) obj;
                int intValue18 = ((Integer) obj2).intValue();
                ComposableSingletons$SettingsGeneralActivityKt.INSTANCE.getClass();
                if ((intValue18 & 3) != 2 || !((ComposerImpl) composer17).B()) {
                    TextKt.b("Prefer volumes for manga", null, 0L, 0L, null, 0L, 0L, 0, false, 0, 0, null, composer17, 6, 0, 131070);
                } else {
                    ((ComposerImpl) composer17).O();
                }
                return Unit.INSTANCE;
            case 18:
                Composer composer18 = (Composer) obj;
                int intValue19 = ((Integer) obj2).intValue();
                ComposableSingletons$SettingsGeneralActivityKt.INSTANCE.getClass();
                if ((intValue19 & 3) != 2 || !((ComposerImpl) composer18).B()) {
                    TextKt.b("Swap 'Like' and 'Reply' buttons places", null, 0L, 0L, null, 0L, 0L, 0, false, 0, 0, null, composer18, 6, 0, 131070);
                } else {
                    ((ComposerImpl) composer18).O();
                }
                return Unit.INSTANCE;
            case 19:
                Composer composer19 = (Composer) obj;
                int intValue20 = ((Integer) obj2).intValue();
                ComposableSingletons$SettingsGeneralActivityKt.INSTANCE.getClass();
                if ((intValue20 & 3) != 2 || !((ComposerImpl) composer19).B()) {
                    TextKt.b("Hide average score on anime or manga pages", null, 0L, 0L, null, 0L, 0L, 0, false, 0, 0, null, composer19, 6, 0, 131070);
                } else {
                    ((ComposerImpl) composer19).O();
                }
                return Unit.INSTANCE;
            case 20:
                Composer composer20 = (Composer) obj;
                int intValue21 = ((Integer) obj2).intValue();
                ComposableSingletons$SettingsGeneralActivityKt.INSTANCE.getClass();
                if ((intValue21 & 3) != 2 || !((ComposerImpl) composer20).B()) {
                    TextKt.b("Dim banners on profile pages", null, 0L, 0L, null, 0L, 0L, 0, false, 0, 0, null, composer20, 6, 0, 131070);
                } else {
                    ((ComposerImpl) composer20).O();
                }
                return Unit.INSTANCE;
            case 21:
                Composer composer21 = (Composer) obj;
                int intValue22 = ((Integer) obj2).intValue();
                ComposableSingletons$SettingsGeneralActivityKt.INSTANCE.getClass();
                if ((intValue22 & 3) != 2 || !((ComposerImpl) composer21).B()) {
                    TextKt.b("Auto-fill progress and dates", null, 0L, 0L, null, 0L, 0L, 0, false, 0, 0, null, composer21, 6, 0, 131070);
                } else {
                    ((ComposerImpl) composer21).O();
                }
                return Unit.INSTANCE;
            case 22:
                Composer composer22 = (Composer) obj;
                int intValue23 = ((Integer) obj2).intValue();
                ComposableSingletons$SettingsGeneralActivityKt.INSTANCE.getClass();
                if ((intValue23 & 3) != 2 || !((ComposerImpl) composer22).B()) {
                    // Cases 22 to 25 share one stepper label call and differ only in the suffix
                    // text.
                    StepperLabelKt.showStepperLabel("for episodes", composer22, 6);
                } else {
                    ((ComposerImpl) composer22).O();
                }
                return Unit.INSTANCE;
            case 23:
                Composer composer23 = (Composer) obj;
                int intValue24 = ((Integer) obj2).intValue();
                ComposableSingletons$SettingsGeneralActivityKt.INSTANCE.getClass();
                if ((intValue24 & 3) != 2 || !((ComposerImpl) composer23).B()) {
                    StepperLabelKt.showStepperLabel("for chapters", composer23, 6);
                } else {
                    ((ComposerImpl) composer23).O();
                }
                return Unit.INSTANCE;
            case 24:
                Composer composer24 = (Composer) obj;
                int intValue25 = ((Integer) obj2).intValue();
                ComposableSingletons$SettingsGeneralActivityKt.INSTANCE.getClass();
                if ((intValue25 & 3) != 2 || !((ComposerImpl) composer24).B()) {
                    StepperLabelKt.showStepperLabel("for volumes", composer24, 6);
                } else {
                    ((ComposerImpl) composer24).O();
                }
                return Unit.INSTANCE;
            case 25:
                Composer composer25 = (Composer) obj;
                int intValue26 = ((Integer) obj2).intValue();
                ComposableSingletons$SettingsGeneralActivityKt.INSTANCE.getClass();
                if ((intValue26 & 3) != 2 || !((ComposerImpl) composer25).B()) {
                    StepperLabelKt.showStepperLabel("for rewatches & rereads", composer25, 6);
                } else {
                    ((ComposerImpl) composer25).O();
                }
                return Unit.INSTANCE;
            case 26:
                Composer composer26 = (Composer) obj;
                int intValue27 = ((Integer) obj2).intValue();
                ComposableSingletons$SettingsGeneralActivityKt.INSTANCE.getClass();
                if ((intValue27 & 3) != 2 || !((ComposerImpl) composer26).B()) {
                    TextKt.b("Show slider for scores", null, 0L, 0L, null, 0L, 0L, 0, false, 0, 0, null, composer26, 6, 0, 131070);
                } else {
                    ((ComposerImpl) composer26).O();
                }
                return Unit.INSTANCE;
            case 27:
                Composer composer27 = (Composer) obj;
                int intValue28 = ((Integer) obj2).intValue();
                ComposableSingletons$SettingsGeneralActivityKt.INSTANCE.getClass();
                if ((intValue28 & 3) != 2 || !((ComposerImpl) composer27).B()) {
                    TextKt.b("Clear cached responses", null, 0L, 0L, null, 0L, 0L, 0, false, 0, 0, null, composer27, 6, 0, 131070);
                } else {
                    ((ComposerImpl) composer27).O();
                }
                return Unit.INSTANCE;
            case 28:
                Composer composer28 = (Composer) obj;
                int intValue29 = ((Integer) obj2).intValue();
                ComposableSingletons$SettingsGeneralActivityKt.INSTANCE.getClass();
                if ((intValue29 & 3) != 2 || !((ComposerImpl) composer28).B()) {
                    IconKt.a(PainterResources_androidKt.a(R.drawable.ic_clear_all_24, composer28), null, null, 0L, composer28, 48, 12);
                } else {
                    ((ComposerImpl) composer28).O();
                }
                return Unit.INSTANCE;
            // Covers kind 29 and any value outside 0 to 28.
            default:
                Composer composer29 = (Composer) obj;
                int intValue30 = ((Integer) obj2).intValue();
                ComposableSingletons$SettingsGeneralActivityKt.INSTANCE.getClass();
                if ((intValue30 & 3) != 2 || !((ComposerImpl) composer29).B()) {
                    Painter painter2 = PainterResources_androidKt.a(R.drawable.ic_entry_editor_24, composer29);
                    Color.Companion.getClass();
                    // Tint is the fixed constant Color.h, not a theme lookup as in case 1.
                    IconKt.a(painter2, null, null, Color.h, composer29, 3120, 4);
                } else {
                    ((ComposerImpl) composer29).O();
                }
                return Unit.INSTANCE;
        }
    }
}
