/*
 * Builds two composable bodies for the accounts settings activity behind one Function2, which
 * takes a Composer and a boxed Integer of change flags and returns Unit. The constructor used
 * fixes which body runs. Index 0 hands composition straight to the activity's renderContent. Index
 * 1 emits a preference item from two shared ComposableSingletons lambdas, default preference
 * colours and a click action kept in the composition.
 */
package app.compose3;

import androidx.compose.runtime.Composer;
import settings.compose.ComposeBridge;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.internal.ComposableLambda;

import app.callbacks2.LazyActionProvider;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import moe.galraria.aluminium.features.settings.local.ComposableSingletons;
import moe.galraria.aluminium.features.settings.local.SettingsAccountsActivity;
import moe.galraria.aluminium.v1.features.settings.core.ui.PreferenceColors;
import moe.galraria.aluminium.v1.features.settings.core.ui.PreferenceDefaults;
import moe.galraria.aluminium.v1.features.settings.core.ui.PreferencesKt;

/**
 * Composable lambdas of the accounts settings screen: index 0 recomposes the screen content,
 * index 1 renders the preference item whose click action is remembered per activity.
 */
public final class AccountsSettingsContent implements Function2 {
    /**
     * Picks the body in invoke: 0 runs the renderContent forwarder and any other value runs the
     * preference item.
     */
    public final /* synthetic */ int index;
    public final /* synthetic */ SettingsAccountsActivity this$0;

    public /* synthetic */ AccountsSettingsContent(SettingsAccountsActivity settingsAccountsActivity) {
        this.index = 1;
        this.this$0 = settingsAccountsActivity;
    }

    /**
     * The int argument is not stored, so new AccountsSettingsContent(activity, 7) still gets index
     * 0.
     */
    public /* synthetic */ AccountsSettingsContent(SettingsAccountsActivity settingsAccountsActivity, int i) {
        this.index = 0;
        this.this$0 = settingsAccountsActivity;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        int i = this.index;
        SettingsAccountsActivity settingsAccountsActivity = this.this$0;
        switch (i) {
            case 0:
                Composer composer = (Composer) obj;
                ((Integer) obj2).intValue();
                int stableFlags = SettingsAccountsActivity.$stable;
                // The incoming flags are unboxed but not passed on, so renderContent always
                // receives updateChangedFlags(1) and this body has no skip path of its own.
                settingsAccountsActivity.renderContent(composer, RecomposeScopeImplKt.updateChangedFlags(1));
                return Unit.INSTANCE;
            default:
                Composer composer2 = (Composer) obj;
                int intValue = ((Integer) obj2).intValue();
                int stableFlags2 = SettingsAccountsActivity.$stable;
                Composer skipComposer;
                // Skips only when the flags' low two bits are exactly 2 and the composer is
                // skipping; for example, 6 & 3 = 2. The item from the last composition is then
                // kept.
                if ((intValue & 3) == 2 && (skipComposer = (Composer) composer2).getSkipping()) {
                    skipComposer.skipToGroupEnd();
                } else {
                    PreferenceDefaults.INSTANCE.getClass();
                    PreferenceColors colors = ComposeBridge.defaultPreferenceColors(0L, composer2, 3);
                    ComposableSingletons.SettingsAccountsActivityKt.INSTANCE.getClass();
                    ComposableLambda titleLambda = ComposableSingletons.SettingsAccountsActivityKt.accountsContent2;
                    ComposableLambda iconLambda = ComposableSingletons.SettingsAccountsActivityKt.accountsContent3;
                    Composer composerImpl = (Composer) composer2;
                    // The remember below sits in a replaceable group keyed by this constant, which
                    // the endReplaceGroup must close before PreferenceItem is emitted.
                    composerImpl.startReplaceGroup(5004770);
                    boolean changed = composerImpl.changed(settingsAccountsActivity);
                    Object rememberedValue = composerImpl.rememberedValue();
                    // Create the click action again only when the activity changed or nothing is remembered yet
                    if (changed || rememberedValue == Composer.Companion.getEmpty()) {
                        rememberedValue = new LazyActionProvider(23, settingsAccountsActivity);
                        composerImpl.updateRememberedValue(rememberedValue);
                    }
                    // Whatever is stored in this slot must be a Function0, or this cast throws
                    // ClassCastException.
                    Function0 onClick = (Function0) rememberedValue;
                    composerImpl.endReplaceGroup();
                    // Argument positions matter: the singleton lambdas go first and fifth, the
                    // colours seventh and the remembered action ninth.
                    PreferencesKt.PreferenceItem((Function2) titleLambda, null, false, null, (Function2) iconLambda, null, colors, null, onClick, composerImpl, 24582, 174);
                }
                return Unit.INSTANCE;
        }
    }
}
