/*
 * Composes the developer settings screen for SettingsDeveloperActivity. Kind 0 comes from the
 * constructor that takes the activity first. It lays out four preference groups whose rows are
 * SettingsDeveloperItems lambdas, plus one nested SettingsDeveloperContent of kind 1. Kind 1 comes
 * from the constructor that takes the scope first and draws a single error-coloured row whose
 * click runs SettingsScopeAction with the same scope and activity. Both kinds skip their body when
 * Compose reports unchanged inputs and the composer is able to skip.
 */
package app.compose3;

import androidx.compose.material3.MaterialTheme;
import settings.compose.ComposeBridge;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.CoroutineScope;

import moe.galraria.aluminium.features.settings.local.ComposableSingletons;
import moe.galraria.aluminium.features.settings.local.SettingsDeveloperActivity;
import moe.galraria.aluminium.features.settings.local.SettingsScopeAction;
import moe.galraria.aluminium.v1.features.settings.core.ui.PreferenceColors;
import moe.galraria.aluminium.v1.features.settings.core.ui.PreferenceDefaults;
import moe.galraria.aluminium.v1.features.settings.core.ui.PreferenceGroupKt;
import moe.galraria.aluminium.v1.features.settings.core.ui.PreferencesKt;

public final class SettingsDeveloperContent implements Function2 {
    public final int kind;
    public final CoroutineScope scope;
    public final SettingsDeveloperActivity activity;

    /**
     * Argument order alone selects the kind: scope first gives kind 1, the single error-coloured
     * row.
     */
    public SettingsDeveloperContent(final CoroutineScope scope, SettingsDeveloperActivity activity) {
        this.kind = 1;
        this.scope = scope;
        this.activity = activity;
    }

    /**
     * Activity first gives kind 0, the full screen layout.
     */
    public SettingsDeveloperContent(SettingsDeveloperActivity activity, final CoroutineScope scope) {
        this.kind = 0;
        this.activity = activity;
        this.scope = scope;
    }

    @Override
    public final Object invoke(final Object o, final Object o2) {
        SettingsDeveloperActivity settingsDeveloperActivity = this.activity;
        CoroutineScope contextScope = this.scope;
        Composer composer;
        int changed;
        Object remembered;
        switch (this.kind) {
            case 0: {
                composer = (Composer)o;
                changed = (Integer)o2;
                int defaultIndex = SettingsDeveloperActivity.$stable;
                Composer composerImpl;
                // Compose passes change flags in o2. When the low two bits equal 2 and the
                // composer can skip, the previous output of this group is kept and nothing below
                // runs.
                if ((changed & 0x3) == 0x2 && (composerImpl = (Composer)composer).getSkipping()) {
                    composerImpl.skipToGroupEnd();
                }
                else {
                    // The first group holds items 1, 2 and 5 to 7 of SettingsDeveloperItems. The byte
                    // argument picks the constructor that keeps the item kind; the two-argument
                    // one would force kind 0.
                    final Function2[] array = { ComposableLambdaKt.composableLambda((Composer)composer, -158050067, true, new SettingsDeveloperItems(settingsDeveloperActivity, 1, (byte) 0)), ComposableLambdaKt.composableLambda((Composer)composer, 1988516398, true, new SettingsDeveloperItems(settingsDeveloperActivity, 2, (byte) 0)),
                        ComposableLambdaKt.composableLambda((Composer)composer, 1988516399, true, new SettingsDeveloperItems(settingsDeveloperActivity, 5, (byte) 0)), ComposableLambdaKt.composableLambda((Composer)composer, 1988516400, true, new SettingsDeveloperItems(settingsDeveloperActivity, 6, (byte) 0)), ComposableLambdaKt.composableLambda((Composer)composer, 1988516401, true, new SettingsDeveloperItems(settingsDeveloperActivity, 7, (byte) 0)) };
                    // The groups are emitted in this order, so the screen shows the unheadered
                    // rows first, then the welcome restart row, then the launch row, then the kind
                    // 1 row.
                    PreferenceGroupKt.UnheaderedPreferenceGroup(array, (Composer)composer, 0);
                    PreferenceGroupKt.PreferenceGroup(null, null, new Function2[] { ComposableLambdaKt.composableLambda((Composer)composer, -1170606686, true, new SettingsDeveloperItems(settingsDeveloperActivity, 3, (byte) 0)) }, (Composer)composer, 54);
                    PreferenceGroupKt.SinglePreferenceGroup(null, null, (Function2)ComposableLambdaKt.composableLambda((Composer)composer, 1450017584, true, new SettingsDeveloperItems(settingsDeveloperActivity, 4, (byte) 0)), (Composer)composer, 384, 3);
                    // Passing scope before activity builds kind 1 of this class. Swapping the
                    // arguments would select kind 0 and nest the whole screen inside itself.
                    PreferenceGroupKt.SinglePreferenceGroup(null, null, (Function2)ComposableLambdaKt.composableLambda((Composer)composer, -1137893273, true, new SettingsDeveloperContent(contextScope, settingsDeveloperActivity)), (Composer)composer, 384, 3);
                }
                return Unit.INSTANCE;
            }
            default: {
                composer = (Composer)o;
                changed = (Integer)o2;
                int defaultIndex = SettingsDeveloperActivity.$stable;
                final Composer composerImpl2 = (Composer)composer;
                if ((changed & 0x3) == 0x2 && composerImpl2.getSkipping()) {
                    composerImpl2.skipToGroupEnd();
                }
                else {
                    ComposableSingletons.SettingsDeveloperActivityKt.INSTANCE.getClass();
                    final ComposableLambda developerContent5 = ComposableSingletons.SettingsDeveloperActivityKt.developerContent5;
                    final PreferenceDefaults instance = PreferenceDefaults.INSTANCE;
                    MaterialTheme.INSTANCE.getClass();
                    // The theme's error colour is fed into the row colours, which sets this row
                    // apart from the plain rows.
                    final long w = ComposeBridge.errorColor((Composer)composer);
                    instance.getClass();
                    final PreferenceColors defaultPreferenceColors = ComposeBridge.defaultPreferenceColors(w, (Composer)composer, 2);
                    composerImpl2.startReplaceGroup(-1633490746);
                    // The non-short-circuit | makes sure changed is called for both scope and
                    // activity on every pass. The action is rebuilt when either value differs from
                    // the last composition, or when the slot still holds the empty marker on first
                    // composition.
                    final boolean invalid = composerImpl2.changed(contextScope) | composerImpl2.changed(settingsDeveloperActivity);
                    remembered = composerImpl2.rememberedValue();
                    if (invalid || remembered == Composer.Companion.getEmpty()) {
                        remembered = new SettingsScopeAction(contextScope, settingsDeveloperActivity, 0);
                        composerImpl2.updateRememberedValue(remembered);
                    }
                    composerImpl2.endReplaceGroup();
                    // The remembered action is the click handler, so taps reuse one instance until
                    // scope or activity change.
                    PreferencesKt.PreferenceItem((Function2) developerContent5, null, false, null, null, null, defaultPreferenceColors, null, (Function0)remembered, composerImpl2, 6, 190);
                }
                return Unit.INSTANCE;
            }
        }
    }
}
