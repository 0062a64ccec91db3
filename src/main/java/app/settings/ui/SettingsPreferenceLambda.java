/*
 * Composes one entry of the settings screen for the Compose runtime, which calls invoke with a
 * Composer and an Integer of change flags. Index 0 hands the whole content over to the activity's
 * renderContent. Every other index draws a PreferenceItem from a title and icon lambda pair held
 * in ComposableSingletons$SettingsActivityKt, with a remembered SettingsNavigationAction as its
 * click handler. The preference index and the navigation index differ, so the screen that opens is
 * found by following both switches. For example, index 3 builds action 7, which falls to that
 * class's default and opens SettingsBlocksActivity.
 */
package app.settings.ui;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.internal.ComposableLambda;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import moe.galraria.aluminium.features.settings.ComposableSingletons$SettingsActivityKt;
import moe.galraria.aluminium.features.settings.SettingsActivity;
import moe.galraria.aluminium.v1.features.settings.core.ui.PreferencesKt;

/**
 * Implements Kotlin's two-argument function type so the runtime can call it as a composable
 * lambda; both arguments arrive untyped as Object.
 */
public final class SettingsPreferenceLambda implements Function2 {

    /** Selects which settings entry gets composed. */
    public final int index;

    /**
     * The activity whose renderContent runs for index 0 and from which every click action launches
     * its screen. It is also the only input checked with changed() before a remembered action is
     * reused.
     */
    public final SettingsActivity activity;

    // Always composes the activity content; the int argument is ignored.
    public SettingsPreferenceLambda(SettingsActivity settingsActivity, int i) {
        this.index = 0;
        this.activity = settingsActivity;
    }

    /**
     * The byte only selects this overload over the two-argument one and is never stored; here the
     * int does become the index, so (activity, 5, b) draws the preference whose click opens
     * SettingsDeveloperActivity.
     */
    public SettingsPreferenceLambda(SettingsActivity settingsActivity, int i, byte marker) {
        this.index = i;
        this.activity = settingsActivity;
    }

    @Override
    public final Object invoke(Object o, Object o1) {
        // Both casts assume the runtime's argument order. A null flag value fails on unboxing with
        // a NullPointerException, and any other type throws ClassCastException.
        Composer composer = (Composer) o;
        int i = (Integer) o1;
        SettingsActivity settingsActivity = this.activity;
        // Each entry skips recomposition when its inputs are unchanged and remembers its click action.
        switch (this.index) {
            // Unlike the preference cases, this branch has no skip check, so every invocation with
            // index 0 reaches renderContent.
            case 0:
                // The incoming flags are not passed on; renderContent gets the value from
                // RecomposeScopeImplKt.updateChangedFlags(1) together with this composer.
                settingsActivity.renderContent(composer, RecomposeScopeImplKt.updateChangedFlags(1));
                break;
            case 1: {
                // Skips only when the low two flag bits equal binary 10 and the composer allows
                // skipping. With i = 6, 6 & 3 = 2, so skipToGroupEnd keeps the previous output;
                // with i = 3 or i = 0 the entry is composed again.
                if ((i & 3) == 2 && ((Composer) composer).getSkipping()) {
                    ((Composer) composer).skipToGroupEnd();
                    // Breaking out here still reaches the shared return of Unit at the end.
                    break;
                }
                ComposableLambda title = ComposableSingletons$SettingsActivityKt.b;
                ComposableLambda icon = ComposableSingletons$SettingsActivityKt.c;
                Composer composerImpl = (Composer) composer;
                // The replace group brackets the remember step so that rememberedValue and
                // updateRememberedValue hit the same slot on each pass. Every case passes the same
                // key, and the group must close before PreferenceItem runs.
                composerImpl.startReplaceGroup(5004770);
                // changed() compares against the activity recorded at this slot on the last pass,
                // so a new activity instance forces a fresh action bound to it.
                boolean changed = composerImpl.changed(settingsActivity);
                Object remembered = composerImpl.rememberedValue();
                // A new action is built and stored with h0 only when i(settingsActivity) is true
                // or J() returned Composer.Companion.getEmpty(). Otherwise the object J() returned becomes
                // the click handler.
                if (changed || remembered == Composer.Companion.getEmpty()) {
                    // Navigation index 3 makes the click open SettingsGeneralActivity.
                    remembered = new SettingsNavigationAction(
                            settingsActivity, 3);
                    // Storing the new action means the next pass with the same activity reads it
                    // back instead of allocating another.
                    composerImpl.updateRememberedValue(remembered);
                }
                composerImpl.endReplaceGroup();
                // The title goes in the first parameter, the icon in the fifth and the click
                // handler in the ninth; the other nulls, the false and the two trailing ints are
                // the same in every case.
                PreferencesKt.PreferenceItem(
                        (Function2) title, null, false, null, (Function2) icon, null, null, null,
                        (Function0) remembered, composerImpl, 24582, 238);
                break;
            }
            case 2: {
                if ((i & 3) == 2 && ((Composer) composer).getSkipping()) {
                    ((Composer) composer).skipToGroupEnd();
                    break;
                }
                ComposableLambda title = ComposableSingletons$SettingsActivityKt.d;
                ComposableLambda icon = ComposableSingletons$SettingsActivityKt.e;
                Composer composerImpl = (Composer) composer;
                composerImpl.startReplaceGroup(5004770);
                boolean changed = composerImpl.changed(settingsActivity);
                Object remembered = composerImpl.rememberedValue();
                if (changed || remembered == Composer.Companion.getEmpty()) {
                    // Index 1 makes the click open SettingsPushNotificationsActivity.
                    remembered = new SettingsNavigationAction(
                            settingsActivity, 1);
                    composerImpl.updateRememberedValue(remembered);
                }
                composerImpl.endReplaceGroup();
                PreferencesKt.PreferenceItem(
                        (Function2) title, null, false, null, (Function2) icon, null, null, null,
                        (Function0) remembered, composerImpl, 24582, 238);
                break;
            }
            case 3: {
                if ((i & 3) == 2 && ((Composer) composer).getSkipping()) {
                    ((Composer) composer).skipToGroupEnd();
                    break;
                }
                ComposableLambda title = ComposableSingletons$SettingsActivityKt.f;
                ComposableLambda icon = ComposableSingletons$SettingsActivityKt.g;
                Composer composerImpl = (Composer) composer;
                composerImpl.startReplaceGroup(5004770);
                boolean changed = composerImpl.changed(settingsActivity);
                Object remembered = composerImpl.rememberedValue();
                if (changed || remembered == Composer.Companion.getEmpty()) {
                    // 7 is not a numbered case in SettingsNavigationAction, so its default opens
                    // SettingsBlocksActivity.
                    remembered = new SettingsNavigationAction(
                            settingsActivity, 7);
                    composerImpl.updateRememberedValue(remembered);
                }
                composerImpl.endReplaceGroup();
                PreferencesKt.PreferenceItem(
                        (Function2) title, null, false, null, (Function2) icon, null, null, null,
                        (Function0) remembered, composerImpl, 24582, 238);
                break;
            }
            case 4: {
                if ((i & 3) == 2 && ((Composer) composer).getSkipping()) {
                    ((Composer) composer).skipToGroupEnd();
                    break;
                }
                ComposableLambda title = ComposableSingletons$SettingsActivityKt.h;
                ComposableLambda icon = ComposableSingletons$SettingsActivityKt.i;
                Composer composerImpl = (Composer) composer;
                composerImpl.startReplaceGroup(5004770);
                boolean changed = composerImpl.changed(settingsActivity);
                Object remembered = composerImpl.rememberedValue();
                if (changed || remembered == Composer.Companion.getEmpty()) {
                    // Index 4 makes the click open SettingsExperimentalActivity.
                    remembered = new SettingsNavigationAction(
                            settingsActivity, 4);
                    composerImpl.updateRememberedValue(remembered);
                }
                composerImpl.endReplaceGroup();
                PreferencesKt.PreferenceItem(
                        (Function2) title, null, false, null, (Function2) icon, null, null, null,
                        (Function0) remembered, composerImpl, 24582, 238);
                break;
            }
            case 5: {
                if ((i & 3) == 2 && ((Composer) composer).getSkipping()) {
                    ((Composer) composer).skipToGroupEnd();
                    break;
                }
                ComposableLambda title = ComposableSingletons$SettingsActivityKt.j;
                ComposableLambda icon = ComposableSingletons$SettingsActivityKt.k;
                Composer composerImpl = (Composer) composer;
                composerImpl.startReplaceGroup(5004770);
                boolean changed = composerImpl.changed(settingsActivity);
                Object remembered = composerImpl.rememberedValue();
                if (changed || remembered == Composer.Companion.getEmpty()) {
                    // Index 6 makes the click open SettingsDeveloperActivity.
                    remembered = new SettingsNavigationAction(
                            settingsActivity, 6);
                    composerImpl.updateRememberedValue(remembered);
                }
                composerImpl.endReplaceGroup();
                PreferencesKt.PreferenceItem(
                        (Function2) title, null, false, null, (Function2) icon, null, null, null,
                        (Function0) remembered, composerImpl, 24582, 238);
                break;
            }
            case 6: {
                if ((i & 3) == 2 && ((Composer) composer).getSkipping()) {
                    ((Composer) composer).skipToGroupEnd();
                    break;
                }
                ComposableLambda title = ComposableSingletons$SettingsActivityKt.l;
                ComposableLambda icon = ComposableSingletons$SettingsActivityKt.m;
                Composer composerImpl = (Composer) composer;
                composerImpl.startReplaceGroup(5004770);
                boolean changed = composerImpl.changed(settingsActivity);
                Object remembered = composerImpl.rememberedValue();
                if (changed || remembered == Composer.Companion.getEmpty()) {
                    // Index 2 makes the click open SettingsTrackingActivity.
                    remembered = new SettingsNavigationAction(
                            settingsActivity, 2);
                    composerImpl.updateRememberedValue(remembered);
                }
                composerImpl.endReplaceGroup();
                PreferencesKt.PreferenceItem(
                        (Function2) title, null, false, null, (Function2) icon, null, null, null,
                        (Function0) remembered, composerImpl, 24582, 238);
                break;
            }
            case 7: {
                if ((i & 3) == 2 && ((Composer) composer).getSkipping()) {
                    ((Composer) composer).skipToGroupEnd();
                    break;
                }
                ComposableLambda title = ComposableSingletons$SettingsActivityKt.n;
                ComposableLambda icon = ComposableSingletons$SettingsActivityKt.o;
                Composer composerImpl = (Composer) composer;
                composerImpl.startReplaceGroup(5004770);
                boolean changed = composerImpl.changed(settingsActivity);
                Object remembered = composerImpl.rememberedValue();
                if (changed || remembered == Composer.Companion.getEmpty()) {
                    // Index 0 makes the click open SettingsContentActivity.
                    remembered = new SettingsNavigationAction(
                            settingsActivity, 0);
                    composerImpl.updateRememberedValue(remembered);
                }
                composerImpl.endReplaceGroup();
                PreferencesKt.PreferenceItem(
                        (Function2) title, null, false, null, (Function2) icon, null, null, null,
                        (Function0) remembered, composerImpl, 24582, 238);
                break;
            }
            // Any index above 7 or below 0 ends here, for example 8 or -1, and draws the last
            // title and icon pair.
            default: {
                if ((i & 3) == 2 && ((Composer) composer).getSkipping()) {
                    ((Composer) composer).skipToGroupEnd();
                    break;
                }
                ComposableLambda title = ComposableSingletons$SettingsActivityKt.p;
                ComposableLambda icon = ComposableSingletons$SettingsActivityKt.q;
                Composer composerImpl = (Composer) composer;
                composerImpl.startReplaceGroup(5004770);
                boolean changed = composerImpl.changed(settingsActivity);
                Object remembered = composerImpl.rememberedValue();
                if (changed || remembered == Composer.Companion.getEmpty()) {
                    // Index 5 makes the click open SettingsNotificationsActivity.
                    remembered = new SettingsNavigationAction(
                            settingsActivity, 5);
                    composerImpl.updateRememberedValue(remembered);
                }
                composerImpl.endReplaceGroup();
                PreferencesKt.PreferenceItem(
                        (Function2) title, null, false, null, (Function2) icon, null, null, null,
                        (Function0) remembered, composerImpl, 24582, 238);
                break;
            }
        }
        // Every branch, whether skipped or composed, returns Unit because Function2's invoke must
        // return an Object.
        return Unit.INSTANCE;
    }
}
