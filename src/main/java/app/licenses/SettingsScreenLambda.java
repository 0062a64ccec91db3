/*
 * Supplies small composable content blocks for several settings screens, chosen by an integer kind
 * fixed at construction. invoke takes a Composer and an Integer of changed flags and switches on
 * kind. Case 0 draws the default libraries list. Each other case emits one icon or one text label
 * after touching one ComposableSingletons holder: accounts for cases 1 to 3, developer for 4 to 8,
 * experimental for 9 to 15, and general for 16 to 28 and the default branch. Every case except 0
 * first asks the composer whether it may skip, and if so calls skipToGroupEnd instead of emitting
 * anything.
 */
package app.licenses;

import androidx.compose.material.icons.Icons;
import settings.compose.ComposeBridge;
import androidx.compose.material.icons.filled.AddKt;
import androidx.compose.material3.IconKt;
import androidx.compose.material3.MaterialTheme;
import androidx.compose.material3.TextKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.graphics.Color;
import androidx.compose.ui.graphics.painter.Painter;
import androidx.compose.ui.res.PainterResources_androidKt;
import androidx.compose.ui.res.StringResources_androidKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import moe.galraria.aluminium.R;
import moe.galraria.aluminium.features.settings.core.licenses.LicensesScreenKt;
import moe.galraria.aluminium.features.settings.local.ComposableSingletons;
import moe.galraria.aluminium.features.settings.local.entry.StepperLabelKt;
import moe.galraria.aluminium.v1.features.settings.core.ui.PreferencesKt;

/**
 * One class serves 29 numbered cases, 0 through 28, plus a default branch that takes every other
 * value.
 */
public final class SettingsScreenLambda implements Function2 {
    /**
     * Read only by invoke. Values 0 to 28 select their own case; any other value, including a
     * negative one, reaches the default ic_entry_editor_24 icon.
     */
    public final int kind;

    /**
     * Stores i as kind unchanged; b is not read.
     */
    public SettingsScreenLambda(int i, byte b) {
        this.kind = i;
    }

    /**
     * Sets kind to 0 whatever i is, so every instance built with this constructor takes case 0 in
     * invoke.
     */
    public SettingsScreenLambda(int i) {
        this.kind = 0;
    }

    /**
     * obj must be a Composer, and for every case except 0 obj2 must be an Integer; any other type
     * throws ClassCastException at the casts.
     */
    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        // Cases do not fall through, and each returns on its own. Adding a new kind needs its own
        // case, because default catches every unlisted value and would otherwise draw the entry
        // editor icon.
        switch (this.kind) {
            // Unlike every other case there is no skip check here, so DefaultLibraries is called
            // on each invoke.
            case 0:
                // Case 0 never reads obj2. It passes a fresh value from RecomposeScopeImplKt.updateChangedFlags(1)
                // in place of the caller's flags.
                LicensesScreenKt.DefaultLibraries((Composer) obj, RecomposeScopeImplKt.updateChangedFlags(1));
                return Unit.INSTANCE;
            // Draws ic_cancel_24 tinted with the color that ComposeBridge.errorColor returns for
            // this composer.
            case 1:
                Composer composer = (Composer) obj;
                int intValue2 = ((Integer) obj2).intValue();
                ComposableSingletons.SettingsAccountsActivityKt.INSTANCE.getClass();
                // Skips only when intValue2 & 3 equals 2 and getSkipping() is true: flags 2 or 6
                // give 2 and may skip, while flags 0, 1 or 3 always compose.
                if ((intValue2 & 3) != 2 || !((Composer) composer).getSkipping()) {
                    // painterResource runs only inside the non-skip branch, so a skipped pass does
                    // not resolve the drawable.
                    Painter painter = PainterResources_androidKt.painterResource(R.drawable.ic_cancel_24, composer, 0);
                    MaterialTheme.INSTANCE.getClass();
                    ComposeBridge.Icon(painter, null, ComposeBridge.errorColor(composer), composer, 48, 4);
                } else {
                    ((Composer) composer).skipToGroupEnd();
                }
                return Unit.INSTANCE;
            // The label comes from R.string.AccountMgmt_label_AddAccount through stringResource
            // rather than from a literal, so it is resolved from resources on each composing pass.
            case 2:
                Composer composer2 = (Composer) obj;
                int intValue3 = ((Integer) obj2).intValue();
                ComposableSingletons.SettingsAccountsActivityKt.INSTANCE.getClass();
                if ((intValue3 & 3) != 2 || !((Composer) composer2).getSkipping()) {
                    ComposeBridge.Text(StringResources_androidKt.stringResource(R.string.AccountMgmt_label_AddAccount, composer2, 0), composer2, 0);
                } else {
                    ((Composer) composer2).skipToGroupEnd();
                }
                return Unit.INSTANCE;
            // Uses the filled Add vector from the Material icons set instead of a drawable
            // resource, and unlike cases 1, 9 and 28 it passes no color value.
            case 3:
                Composer composer3 = (Composer) obj;
                int intValue4 = ((Integer) obj2).intValue();
                ComposableSingletons.SettingsAccountsActivityKt.INSTANCE.getClass();
                if ((intValue4 & 3) != 2 || !((Composer) composer3).getSkipping()) {
                    Icons.INSTANCE.getClass();
                    ComposeBridge.Icon(AddKt.getAdd(Icons.Filled.INSTANCE), null, composer3, 48);
                } else {
                    ((Composer) composer3).skipToGroupEnd();
                }
                return Unit.INSTANCE;
            // Cases 4 to 8 share one shape: after touching the developer holder, they pass a fixed
            // English literal to ComposeBridge.Text with flags 6. The literal is not looked up
            // from resources.
            case 4:
                Composer composer4 = (Composer) obj;
                int intValue5 = ((Integer) obj2).intValue();
                ComposableSingletons.SettingsDeveloperActivityKt.INSTANCE.getClass();
                if ((intValue5 & 3) != 2 || !((Composer) composer4).getSkipping()) {
                    ComposeBridge.Text("Notification tester", composer4, 6);
                } else {
                    ((Composer) composer4).skipToGroupEnd();
                }
                return Unit.INSTANCE;
            // Same shape as case 4; only the literal differs.
            case 5:
                Composer composer5 = (Composer) obj;
                int intValue6 = ((Integer) obj2).intValue();
                ComposableSingletons.SettingsDeveloperActivityKt.INSTANCE.getClass();
                if ((intValue6 & 3) != 2 || !((Composer) composer5).getSkipping()) {
                    ComposeBridge.Text("Text editor", composer5, 6);
                } else {
                    ((Composer) composer5).skipToGroupEnd();
                }
                return Unit.INSTANCE;
            // Same shape as case 4, with its own literal.
            case 6:
                Composer composer6 = (Composer) obj;
                int intValue7 = ((Integer) obj2).intValue();
                ComposableSingletons.SettingsDeveloperActivityKt.INSTANCE.getClass();
                if ((intValue7 & 3) != 2 || !((Composer) composer6).getSkipping()) {
                    ComposeBridge.Text("Open Welcome screen", composer6, 6);
                } else {
                    ((Composer) composer6).skipToGroupEnd();
                }
                return Unit.INSTANCE;
            // Same shape as case 4, with its own literal.
            case 7:
                Composer composer7 = (Composer) obj;
                int intValue8 = ((Integer) obj2).intValue();
                ComposableSingletons.SettingsDeveloperActivityKt.INSTANCE.getClass();
                if ((intValue8 & 3) != 2 || !((Composer) composer7).getSkipping()) {
                    ComposeBridge.Text("Clear user preferences", composer7, 6);
                } else {
                    ((Composer) composer7).skipToGroupEnd();
                }
                return Unit.INSTANCE;
            // Last of the developer labels; same shape as case 4.
            case 8:
                Composer composer8 = (Composer) obj;
                int intValue9 = ((Integer) obj2).intValue();
                ComposableSingletons.SettingsDeveloperActivityKt.INSTANCE.getClass();
                if ((intValue9 & 3) != 2 || !((Composer) composer8).getSkipping()) {
                    ComposeBridge.Text("Hide developer options", composer8, 6);
                } else {
                    ((Composer) composer8).skipToGroupEnd();
                }
                return Unit.INSTANCE;
            // Cases 9, 11, 15 and 28 draw a drawable icon and pass 0L as the color with trailing
            // flags 48 and 12. The default branch passes ComposeBridge.UNSPECIFIED instead.
            case 9:
                Composer composer9 = (Composer) obj;
                int intValue10 = ((Integer) obj2).intValue();
                ComposableSingletons.SettingsExperimentalActivityKt.INSTANCE.getClass();
                // The drawable is resolved only when this branch composes; a skipped pass loads
                // nothing.
                if ((intValue10 & 3) != 2 || !((Composer) composer9).getSkipping()) {
                    ComposeBridge.Icon(PainterResources_androidKt.painterResource(R.drawable.ic_blur_on_24, composer9, 0), null, 0L, composer9, 48, 12);
                } else {
                    ((Composer) composer9).skipToGroupEnd();
                }
                return Unit.INSTANCE;
            // Cases 10, 12 and 13 are plain literal labels under the experimental holder, each
            // passed to ComposeBridge.Text with flags 6.
            case 10:
                Composer composer10 = (Composer) obj;
                int intValue11 = ((Integer) obj2).intValue();
                ComposableSingletons.SettingsExperimentalActivityKt.INSTANCE.getClass();
                if ((intValue11 & 3) != 2 || !((Composer) composer10).getSkipping()) {
                    ComposeBridge.Text("Blur explicit covers", composer10, 6);
                } else {
                    ((Composer) composer10).skipToGroupEnd();
                }
                return Unit.INSTANCE;
            // Same icon call shape as case 9, with ic_gif_24.
            case 11:
                Composer composer11 = (Composer) obj;
                int intValue12 = ((Integer) obj2).intValue();
                ComposableSingletons.SettingsExperimentalActivityKt.INSTANCE.getClass();
                if ((intValue12 & 3) != 2 || !((Composer) composer11).getSkipping()) {
                    ComposeBridge.Icon(PainterResources_androidKt.painterResource(R.drawable.ic_gif_24, composer11, 0), null, 0L, composer11, 48, 12);
                } else {
                    ((Composer) composer11).skipToGroupEnd();
                }
                return Unit.INSTANCE;
            // Literal label under the experimental holder, the same as case 10.
            case 12:
                Composer composer12 = (Composer) obj;
                int intValue13 = ((Integer) obj2).intValue();
                ComposableSingletons.SettingsExperimentalActivityKt.INSTANCE.getClass();
                if ((intValue13 & 3) != 2 || !((Composer) composer12).getSkipping()) {
                    ComposeBridge.Text("GIF Support", composer12, 6);
                } else {
                    ((Composer) composer12).skipToGroupEnd();
                }
                return Unit.INSTANCE;
            // Literal label under the experimental holder, the same as case 10.
            case 13:
                Composer composer13 = (Composer) obj;
                int intValue14 = ((Integer) obj2).intValue();
                ComposableSingletons.SettingsExperimentalActivityKt.INSTANCE.getClass();
                if ((intValue14 & 3) != 2 || !((Composer) composer13).getSkipping()) {
                    ComposeBridge.Text("Clear unread count", composer13, 6);
                } else {
                    ((Composer) composer13).skipToGroupEnd();
                }
                return Unit.INSTANCE;
            // Unlike the other text cases, this one hands the resource id
            // R.string.Preferences_Tracking_EditLists to PreferencesKt.StringResourceText, which
            // receives the id rather than a resolved string.
            case 14:
                Composer composer14 = (Composer) obj;
                int intValue15 = ((Integer) obj2).intValue();
                ComposableSingletons.SettingsExperimentalActivityKt.INSTANCE.getClass();
                if ((intValue15 & 3) != 2 || !((Composer) composer14).getSkipping()) {
                    PreferencesKt.StringResourceText(R.string.Preferences_Tracking_EditLists, composer14, 6);
                } else {
                    ((Composer) composer14).skipToGroupEnd();
                }
                return Unit.INSTANCE;
            // Same icon call shape as case 9, with ic_list_edit_24.
            case 15:
                Composer composer15 = (Composer) obj;
                int intValue16 = ((Integer) obj2).intValue();
                ComposableSingletons.SettingsExperimentalActivityKt.INSTANCE.getClass();
                if ((intValue16 & 3) != 2 || !((Composer) composer15).getSkipping()) {
                    ComposeBridge.Icon(PainterResources_androidKt.painterResource(R.drawable.ic_list_edit_24, composer15, 0), null, 0L, composer15, 48, 12);
                } else {
                    ((Composer) composer15).skipToGroupEnd();
                }
                return Unit.INSTANCE;
            // Cases 16 to 21, 26 and 27 are literal labels under the general holder, each passed
            // to ComposeBridge.Text with flags 6.
            case 16:
                Composer composer16 = (Composer) obj;
                int intValue17 = ((Integer) obj2).intValue();
                ComposableSingletons.SettingsGeneralActivityKt.INSTANCE.getClass();
                if ((intValue17 & 3) != 2 || !((Composer) composer16).getSkipping()) {
                    ComposeBridge.Text("Entry editor", composer16, 6);
                } else {
                    ((Composer) composer16).skipToGroupEnd();
                }
                return Unit.INSTANCE;
            case 17:
                Composer composer17 = (Composer) obj;
                int intValue18 = ((Integer) obj2).intValue();
                ComposableSingletons.SettingsGeneralActivityKt.INSTANCE.getClass();
                if ((intValue18 & 3) != 2 || !((Composer) composer17).getSkipping()) {
                    ComposeBridge.Text("Prefer volumes for manga", composer17, 6);
                } else {
                    ((Composer) composer17).skipToGroupEnd();
                }
                return Unit.INSTANCE;
            // The single quotes are ordinary characters inside a Java string literal and need no
            // escaping.
            case 18:
                Composer composer18 = (Composer) obj;
                int intValue19 = ((Integer) obj2).intValue();
                ComposableSingletons.SettingsGeneralActivityKt.INSTANCE.getClass();
                if ((intValue19 & 3) != 2 || !((Composer) composer18).getSkipping()) {
                    ComposeBridge.Text("Swap 'Like' and 'Reply' buttons places", composer18, 6);
                } else {
                    ((Composer) composer18).skipToGroupEnd();
                }
                return Unit.INSTANCE;
            case 19:
                Composer composer19 = (Composer) obj;
                int intValue20 = ((Integer) obj2).intValue();
                ComposableSingletons.SettingsGeneralActivityKt.INSTANCE.getClass();
                if ((intValue20 & 3) != 2 || !((Composer) composer19).getSkipping()) {
                    ComposeBridge.Text("Hide average score on anime or manga pages", composer19, 6);
                } else {
                    ((Composer) composer19).skipToGroupEnd();
                }
                return Unit.INSTANCE;
            // Literal label under the general holder, the same as case 16.
            case 20:
                Composer composer20 = (Composer) obj;
                int intValue21 = ((Integer) obj2).intValue();
                ComposableSingletons.SettingsGeneralActivityKt.INSTANCE.getClass();
                if ((intValue21 & 3) != 2 || !((Composer) composer20).getSkipping()) {
                    ComposeBridge.Text("Dim banners on profile pages", composer20, 6);
                } else {
                    ((Composer) composer20).skipToGroupEnd();
                }
                return Unit.INSTANCE;
            // Literal label under the general holder, the same as case 16.
            case 21:
                Composer composer21 = (Composer) obj;
                int intValue22 = ((Integer) obj2).intValue();
                ComposableSingletons.SettingsGeneralActivityKt.INSTANCE.getClass();
                if ((intValue22 & 3) != 2 || !((Composer) composer21).getSkipping()) {
                    ComposeBridge.Text("Auto-fill progress and dates", composer21, 6);
                } else {
                    ((Composer) composer21).skipToGroupEnd();
                }
                return Unit.INSTANCE;
            // Cases 22 to 25 send their literal through StepperLabelKt.showStepperLabel instead of
            // ComposeBridge.Text, so all four share one helper.
            case 22:
                Composer composer22 = (Composer) obj;
                int intValue23 = ((Integer) obj2).intValue();
                ComposableSingletons.SettingsGeneralActivityKt.INSTANCE.getClass();
                if ((intValue23 & 3) != 2 || !((Composer) composer22).getSkipping()) {
                    StepperLabelKt.showStepperLabel("for episodes", composer22, 6);
                } else {
                    ((Composer) composer22).skipToGroupEnd();
                }
                return Unit.INSTANCE;
            case 23:
                Composer composer23 = (Composer) obj;
                int intValue24 = ((Integer) obj2).intValue();
                ComposableSingletons.SettingsGeneralActivityKt.INSTANCE.getClass();
                if ((intValue24 & 3) != 2 || !((Composer) composer23).getSkipping()) {
                    StepperLabelKt.showStepperLabel("for chapters", composer23, 6);
                } else {
                    ((Composer) composer23).skipToGroupEnd();
                }
                return Unit.INSTANCE;
            case 24:
                Composer composer24 = (Composer) obj;
                int intValue25 = ((Integer) obj2).intValue();
                ComposableSingletons.SettingsGeneralActivityKt.INSTANCE.getClass();
                if ((intValue25 & 3) != 2 || !((Composer) composer24).getSkipping()) {
                    StepperLabelKt.showStepperLabel("for volumes", composer24, 6);
                } else {
                    ((Composer) composer24).skipToGroupEnd();
                }
                return Unit.INSTANCE;
            // The ampersand is a plain character in this literal; showStepperLabel receives it as
            // written.
            case 25:
                Composer composer25 = (Composer) obj;
                int intValue26 = ((Integer) obj2).intValue();
                ComposableSingletons.SettingsGeneralActivityKt.INSTANCE.getClass();
                if ((intValue26 & 3) != 2 || !((Composer) composer25).getSkipping()) {
                    StepperLabelKt.showStepperLabel("for rewatches & rereads", composer25, 6);
                } else {
                    ((Composer) composer25).skipToGroupEnd();
                }
                return Unit.INSTANCE;
            // Back to the plain ComposeBridge.Text shape of case 16.
            case 26:
                Composer composer26 = (Composer) obj;
                int intValue27 = ((Integer) obj2).intValue();
                ComposableSingletons.SettingsGeneralActivityKt.INSTANCE.getClass();
                if ((intValue27 & 3) != 2 || !((Composer) composer26).getSkipping()) {
                    ComposeBridge.Text("Show slider for scores", composer26, 6);
                } else {
                    ((Composer) composer26).skipToGroupEnd();
                }
                return Unit.INSTANCE;
            // Literal label under the general holder, the same as case 16.
            case 27:
                Composer composer27 = (Composer) obj;
                int intValue28 = ((Integer) obj2).intValue();
                ComposableSingletons.SettingsGeneralActivityKt.INSTANCE.getClass();
                if ((intValue28 & 3) != 2 || !((Composer) composer27).getSkipping()) {
                    ComposeBridge.Text("Clear cached responses", composer27, 6);
                } else {
                    ((Composer) composer27).skipToGroupEnd();
                }
                return Unit.INSTANCE;
            // Draws ic_clear_all_24 with the same call shape as cases 9, 11 and 15.
            case 28:
                Composer composer28 = (Composer) obj;
                int intValue29 = ((Integer) obj2).intValue();
                ComposableSingletons.SettingsGeneralActivityKt.INSTANCE.getClass();
                if ((intValue29 & 3) != 2 || !((Composer) composer28).getSkipping()) {
                    ComposeBridge.Icon(PainterResources_androidKt.painterResource(R.drawable.ic_clear_all_24, composer28, 0), null, 0L, composer28, 48, 12);
                } else {
                    ((Composer) composer28).skipToGroupEnd();
                }
                return Unit.INSTANCE;
            // Reached by any kind outside 0 to 28. It touches Color.Companion, then passes
            // ComposeBridge.UNSPECIFIED as the color with trailing flags 3120 and 4, unlike the 0L
            // and 48 used by the other drawable cases.
            default:
                Composer composer29 = (Composer) obj;
                int intValue30 = ((Integer) obj2).intValue();
                ComposableSingletons.SettingsGeneralActivityKt.INSTANCE.getClass();
                if ((intValue30 & 3) != 2 || !((Composer) composer29).getSkipping()) {
                    Painter painter2 = PainterResources_androidKt.painterResource(R.drawable.ic_entry_editor_24, composer29, 0);
                    Color.Companion.getClass();
                    ComposeBridge.Icon(painter2, null, ComposeBridge.UNSPECIFIED, composer29, 3120, 4);
                } else {
                    ((Composer) composer29).skipToGroupEnd();
                }
                // Every path, including each skip branch, returns Unit.INSTANCE, because invoke's
                // Object result stands for Kotlin's Unit.
                return Unit.INSTANCE;
        }
    }
}
