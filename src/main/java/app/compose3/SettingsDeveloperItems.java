/*
 * Draws one row of the developer settings screen, or the full screen content, chosen by kind. Most
 * rows pair a title lambda from ComposableSingletons with a click action that is remembered in the
 * composition and rebuilt only when the activity changes. That action is either a
 * SettingsDeveloperNavAction, whose own kind picks the screen to open, or a DeveloperLaunchAction.
 * Kinds 5 to 7 instead build their title and click lambdas inline and start a test activity
 * directly. SettingsDeveloperContent creates these rows through the three-argument constructor, so
 * each requested kind is kept.
 */
package app.compose3;

import android.content.Intent;
import androidx.compose.material3.MaterialTheme;
import settings.compose.ComposeBridge;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.internal.ComposableLambda;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import moe.galraria.aluminium.features.settings.local.ComposableSingletons;
import moe.galraria.aluminium.features.settings.local.DeveloperLaunchAction;
import moe.galraria.aluminium.dev.ExtensionsKt;
import moe.galraria.aluminium.features.settings.local.SettingsDeveloperActivity;
import moe.galraria.aluminium.features.settings.local.TestCacheActivity;
import moe.galraria.aluminium.featuresexp.grideditor.GridEditorActivity;
import moe.galraria.aluminium.featuresexp.stats.TestStatsActivity;
import moe.galraria.aluminium.v1.features.settings.core.ui.PreferenceColors;
import moe.galraria.aluminium.v1.features.settings.core.ui.PreferenceDefaults;
import moe.galraria.aluminium.v1.features.settings.core.ui.PreferencesKt;

public final class SettingsDeveloperItems implements Function2 {
    /**
     * Fixed at construction. Only the three-argument constructor stores the caller's value.
     */
    public final int kind;
    public final SettingsDeveloperActivity activity;

    // The kind argument is ignored here; this always renders the activity's content.
    public SettingsDeveloperItems(final SettingsDeveloperActivity activity, final int kind) {
        this.kind = 0;
        this.activity = activity;
    }

    /**
     * The byte is never read. It only gives this constructor a signature distinct from the
     * two-argument one.
     */
    public SettingsDeveloperItems(final SettingsDeveloperActivity activity, final int kind, final byte marker) {
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public final Object invoke(final Object o, final Object o2) {
        final int kind = this.kind;
        final Composer.Companion companion = Composer.Companion;
        final SettingsDeveloperActivity activity = this.activity;
        // Kinds: 0 renders the activity content, 1 the notification test row, 2 the reply editor
        // row, 3 the welcome restart row, 5 to 7 the rows of the test screens, and anything else the
        // DeveloperLaunchAction row.
        switch (kind) {
            case 1: {
                final Composer composer = (Composer)o;
                final int changed = (Integer)o2;
                final int defaultIndex = SettingsDeveloperActivity.$stable;
                final Composer composerImpl = (Composer)composer;
                // Skips this row when the low two bits of the change flags are 2 and the composer
                // allows skipping, keeping the previous output.
                if ((changed & 0x3) == 0x2 && composerImpl.getSkipping()) {
                    composerImpl.skipToGroupEnd();
                }
                else {
                    ComposableSingletons.SettingsDeveloperActivityKt.INSTANCE.getClass();
                    final ComposableLambda developerContent1 = ComposableSingletons.SettingsDeveloperActivityKt.developerContent1;
                    composerImpl.startReplaceGroup(5004770);
                    final boolean invalid = composerImpl.changed((Object)activity);
                    Object remembered = composerImpl.rememberedValue();
                    if (invalid || remembered == companion.getEmpty()) {
                        // NavAction kind 2 falls to that class's default branch, which opens
                        // SettingsNotifTestActivity.
                        remembered = new SettingsDeveloperNavAction(activity, 2);
                        composerImpl.updateRememberedValue(remembered);
                    }
                    composerImpl.endReplaceGroup();
                    PreferencesKt.PreferenceItem((Function2) developerContent1, null, false, null, null, null, null, null, (Function0)remembered, composerImpl, 6, 254);
                }
                return Unit.INSTANCE;
            }
            case 2: {
                final Composer composer = (Composer)o;
                final int changed = (Integer)o2;
                final int defaultIndex = SettingsDeveloperActivity.$stable;
                final Composer composerImpl = (Composer)composer;
                if ((changed & 0x3) == 0x2 && composerImpl.getSkipping()) {
                    composerImpl.skipToGroupEnd();
                }
                else {
                    ComposableSingletons.SettingsDeveloperActivityKt.INSTANCE.getClass();
                    final ComposableLambda developerContent2 = ComposableSingletons.SettingsDeveloperActivityKt.developerContent2;
                    composerImpl.startReplaceGroup(5004770);
                    final boolean invalid = composerImpl.changed((Object)activity);
                    Object remembered = composerImpl.rememberedValue();
                    if (invalid || remembered == companion.getEmpty()) {
                        // NavAction kind 1 opens ReplyEditorActivity.
                        remembered = new SettingsDeveloperNavAction(activity, 1);
                        composerImpl.updateRememberedValue(remembered);
                    }
                    composerImpl.endReplaceGroup();
                    PreferencesKt.PreferenceItem((Function2) developerContent2, null, false, null, null, null, null, null, (Function0)remembered, composerImpl, 6, 254);
                }
                return Unit.INSTANCE;
            }
            case 5: case 6: case 7: {
                final Composer composerImpl = (Composer)o;
                if (((Integer)o2 & 0x3) == 0x2 && composerImpl.getSkipping()) {
                    composerImpl.skipToGroupEnd();
                }
                else {
                    // Kinds 5 to 7 open the grid editor, the stats chart test and the cache test.
                    final String label = kind == 5 ? "Grid editor" : kind == 6 ? "Stats chart test" : "Cache test";
                    final Class<?> screen = kind == 5 ? GridEditorActivity.class : kind == 6 ? TestStatsActivity.class : TestCacheActivity.class;
                    // The title lambda ignores its change flags and always emits the label text.
                    // Neither lambda goes through remember, so both are built again on each pass
                    // of this branch.
                    final Function2<Composer, Integer, Unit> title = (c, ch) -> { ComposeBridge.Text(label, c, 0); return Unit.INSTANCE; };
                    // The Intent is created at click time, not during composition, from the
                    // captured activity and class.
                    final Function0<Unit> open = () -> { ExtensionsKt.launchActivity(activity, new Intent(activity, screen)); return Unit.INSTANCE; };
                    PreferencesKt.PreferenceItem((Function2) title, null, false, null, null, null, null, null, (Function0) open, composerImpl, 6, 254);
                }
                return Unit.INSTANCE;
            }
            case 0: {
                final Composer composer2 = (Composer)o;
                // Kind 0 reads no changed value from o2. It passes RecomposeScopeImplKt.updateChangedFlags(1) to
                // renderContent instead.
                final int defaultIndex = SettingsDeveloperActivity.$stable;
                activity.renderContent((Composer)composer2, RecomposeScopeImplKt.updateChangedFlags(1));
                return Unit.INSTANCE;
            }
            case 3: {
                final Composer composer3 = (Composer)o;
                final int changed2 = (Integer)o2;
                final int defaultIndex = SettingsDeveloperActivity.$stable;
                final Composer composerImpl2 = (Composer)composer3;
                if ((changed2 & 0x3) == 0x2 && composerImpl2.getSkipping()) {
                    composerImpl2.skipToGroupEnd();
                }
                else {
                    ComposableSingletons.SettingsDeveloperActivityKt.INSTANCE.getClass();
                    final ComposableLambda developerContent3 = ComposableSingletons.SettingsDeveloperActivityKt.developerContent3;
                    PreferenceDefaults.INSTANCE.getClass();
                    // Passes 0L where the default branch passes the theme's error colour, so this
                    // row keeps default colouring.
                    final PreferenceColors defaultPreferenceColors = ComposeBridge.defaultPreferenceColors(0L, (Composer)composer3, 3);
                    composerImpl2.startReplaceGroup(5004770);
                    final boolean invalid2 = composerImpl2.changed((Object)activity);
                    Object remembered2 = composerImpl2.rememberedValue();
                    if (invalid2 || remembered2 == companion.getEmpty()) {
                        // NavAction kind 0 restarts the app at WelcomeActivity in a cleared task.
                        remembered2 = new SettingsDeveloperNavAction(activity, 0);
                        composerImpl2.updateRememberedValue(remembered2);
                    }
                    composerImpl2.endReplaceGroup();
                    PreferencesKt.PreferenceItem((Function2) developerContent3, null, false, null, null, null, defaultPreferenceColors, null, (Function0)remembered2, composerImpl2, 6, 190);
                }
                return Unit.INSTANCE;
            }
            default: {
                final Composer composer4 = (Composer)o;
                final int changed3 = (Integer)o2;
                final int defaultIndex = SettingsDeveloperActivity.$stable;
                final Composer composerImpl3 = (Composer)composer4;
                if ((changed3 & 0x3) == 0x2 && composerImpl3.getSkipping()) {
                    composerImpl3.skipToGroupEnd();
                }
                else {
                    ComposableSingletons.SettingsDeveloperActivityKt.INSTANCE.getClass();
                    final ComposableLambda developerContent4 = ComposableSingletons.SettingsDeveloperActivityKt.developerContent4;
                    final PreferenceDefaults instance = PreferenceDefaults.INSTANCE;
                    MaterialTheme.INSTANCE.getClass();
                    // Reads the theme's error colour, so this row uses the same error styling as
                    // the kind 1 row of SettingsDeveloperContent.
                    final long w = ComposeBridge.errorColor((Composer)composer4);
                    instance.getClass();
                    final PreferenceColors defaultPreferenceColors2 = ComposeBridge.defaultPreferenceColors(w, (Composer)composer4, 2);
                    composerImpl3.startReplaceGroup(5004770);
                    final boolean invalid3 = composerImpl3.changed((Object)activity);
                    Object remembered3 = composerImpl3.rememberedValue();
                    if (invalid3 || remembered3 == companion.getEmpty()) {
                        // DeveloperLaunchAction takes only the activity and is rebuilt under the
                        // same activity-only key as the other rows.
                        remembered3 = new DeveloperLaunchAction(activity);
                        composerImpl3.updateRememberedValue(remembered3);
                    }
                    composerImpl3.endReplaceGroup();
                    PreferencesKt.PreferenceItem((Function2) developerContent4, null, false, null, null, null, defaultPreferenceColors2, null, (Function0)remembered3, composerImpl3, 6, 190);
                }
                return Unit.INSTANCE;
            }
        }
    }
}
