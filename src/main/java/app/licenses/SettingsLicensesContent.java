/*
 * Supplies three Compose content lambdas for the licenses settings activity, selected by kind.
 * Kind 1 delegates to the activity's renderContent. Kind 0 draws the default libraries, then a
 * single preference group whose content is a nested kind-2 instance, then the libraries list once
 * the activity's LiveData holds a value. Any other kind draws one preference item whose click runs
 * LicensesLoadAction. Both click handlers are remembered in the composition and rebuilt only when
 * the activity instance changes.
 */
package app.licenses;

import androidx.compose.runtime.Composer;
import settings.compose.ComposeBridge;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaKt;
import androidx.compose.runtime.livedata.LiveDataAdapterKt;
import androidx.lifecycle.MutableLiveData;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import moe.galraria.aluminium.features.settings.core.licenses.ComposableSingletons$SettingsLicensesActivityKt;
import moe.galraria.aluminium.features.settings.core.licenses.LicensesLoadAction;
import moe.galraria.aluminium.features.settings.core.licenses.LicensesScreenKt;
import moe.galraria.aluminium.features.settings.core.licenses.SettingsLicensesActivity;
import moe.galraria.aluminium.v1.features.settings.core.ui.PreferenceColors;
import moe.galraria.aluminium.v1.features.settings.core.ui.PreferenceDefaults;
import moe.galraria.aluminium.v1.features.settings.core.ui.PreferenceGroupKt;
import moe.galraria.aluminium.v1.features.settings.core.ui.PreferencesKt;

public final class SettingsLicensesContent implements Function2 {
    /**
     * Chooses the branch in invoke: 0, 1, or any other value for the default branch.
     */
    public final int kind;
    public final SettingsLicensesActivity activity;

    /**
     * This overload always stores kind 1 whatever i is; the overload with the byte parameter is
     * the one that stores i.
     */
    public SettingsLicensesContent(SettingsLicensesActivity settingsLicensesActivity, int i) {
        this.kind = 1;
        this.activity = settingsLicensesActivity;
    }

    /**
     * The byte parameter only tells this overload apart from the one above and is not stored.
     */
    public SettingsLicensesContent(SettingsLicensesActivity settingsLicensesActivity, int i, byte b) {
        this.kind = i;
        this.activity = settingsLicensesActivity;
    }

    @Override
    // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        int i = this.kind;
        Composer.Companion companion = Composer.Companion;
        SettingsLicensesActivity settingsLicensesActivity = this.activity;
        switch (i) {
            case 0: {
                Composer composer = (Composer) obj;
                int intValue = ((Integer) obj2).intValue();
                Composer composerImpl = null;
                // The body is skipped when the low two flag bits equal 2 and the composer reports
                // skipping; for example, flags 6 give 6 & 3 = 2, so a skipping composer jumps to
                // the group end.
                if ((intValue & 3) == 2 && (composerImpl = (Composer) composer).getSkipping()) {
                    composerImpl.skipToGroupEnd();
                } else {
                    LicensesScreenKt.DefaultLibraries(composer, 0);
                    // The group's content is a new kind-2 instance wrapped as a composable lambda,
                    // so it renders the load preference item from the default branch below.
                    PreferenceGroupKt.SinglePreferenceGroup(null, null, (Function2) ComposableLambdaKt.composableLambda(composer, 654919654, true, new SettingsLicensesContent(settingsLicensesActivity, 2, (byte) 0)), composer, 384, 3);
                    // observeAsState turns the activity's lazily built MutableLiveData into
                    // Compose state, so this scope recomposes when a new list is set; before any
                    // value is set, the list is null.
                    List list = (List) LiveDataAdapterKt.observeAsState((MutableLiveData) settingsLicensesActivity.getLibrariesLazy().getValue(), composer, 0).getValue();
                    composerImpl = (Composer) composer;
                    // A null list still opens its own replace group, so both branches leave the
                    // same group nesting for the endReplaceGroup after the if.
                    if (list == null) {
                        composerImpl.startReplaceGroup(-762718870);
                    } else {
                        composerImpl.startReplaceGroup(-762718869);
                        composerImpl.startReplaceGroup(5004770);
                        // The activity is recorded in the slot table, and this is true when it
                        // differs from the instance seen in the previous composition.
                        boolean z = composerImpl.changed(settingsLicensesActivity);
                        Object obj3 = composerImpl.rememberedValue();
                        // reuse the remembered handler unless the activity changed or nothing was stored yet
                        remembered: {
                            if (!z) {
                                companion.getClass();
                                if (obj3 != Composer.Companion.getEmpty()) {
                                    break remembered;
                                }
                            }
                            // The handler is stored so later recompositions pass the same
                            // Function1 instance to LicensesList instead of a new one each time.
                            obj3 = new LicenseActionHandler(settingsLicensesActivity, 1);
                            composerImpl.updateRememberedValue(obj3);
                        }
                        composerImpl.endReplaceGroup();
                        LicensesScreenKt.LicensesList(list, (Function1) obj3, composerImpl, 0);
                    }
                    composerImpl.endReplaceGroup();
                }
                return Unit.INSTANCE;
            }
            case 1: {
                Composer composer2 = (Composer) obj;
                ((Integer) obj2).getClass();
                // The caller's flags are ignored, and a fixed value is passed through
                // updateChangedFlags to renderContent.
                int changed = RecomposeScopeImplKt.updateChangedFlags(1);
                settingsLicensesActivity.renderContent(composer2, changed);
                return Unit.INSTANCE;
            }
            default: {
                Composer composer3 = (Composer) obj;
                int intValue2 = ((Integer) obj2).intValue();
                Composer composerImpl2 = null;
                if ((intValue2 & 3) == 2 && (composerImpl2 = (Composer) composer3).getSkipping()) {
                    composerImpl2.skipToGroupEnd();
                } else {
                    ComposableSingletons$SettingsLicensesActivityKt.INSTANCE.getClass();
                    // The title content is a shared singleton lambda, so the same instance reaches
                    // PreferenceItem on every composition.
                    ComposableLambda settingsLicensesActivityLambda1 = ComposableSingletons$SettingsLicensesActivityKt.settingsLicensesActivityLambda1;
                    PreferenceDefaults.INSTANCE.getClass();
                    PreferenceColors colors = ComposeBridge.defaultPreferenceColors(0L, composer3, 3);
                    composerImpl2 = (Composer) composer3;
                    composerImpl2.startReplaceGroup(5004770);
                    boolean z2 = composerImpl2.changed(settingsLicensesActivity);
                    Object obj4 = composerImpl2.rememberedValue();
                    // reuse the remembered click action unless the activity changed or nothing was stored yet
                    remembered: {
                        if (!z2) {
                            companion.getClass();
                            if (obj4 != Composer.Companion.getEmpty()) {
                                break remembered;
                            }
                        }
                        // LicensesLoadAction becomes the item's click callback; remembering it
                        // keeps that callback the same object across recompositions until the
                        // activity changes.
                        obj4 = new LicensesLoadAction(settingsLicensesActivity);
                        composerImpl2.updateRememberedValue(obj4);
                    }
                    composerImpl2.endReplaceGroup();
                    // Only the title lambda, the colours and the click action are supplied; every
                    // other argument is null or false.
                    PreferencesKt.PreferenceItem((Function2) settingsLicensesActivityLambda1, null, false, null, null, null, colors, null, (Function0) obj4, composerImpl2, 6, 190);
                }
                return Unit.INSTANCE;
            }
        }
    }
}
