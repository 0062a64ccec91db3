/*
 * Opens one of eight settings screens from a SettingsActivity when called as a Kotlin no-argument
 * function. The index fixed at construction picks the target class in a switch. Each branch builds
 * an explicit Intent from the activity to that class, hands both to ExtensionsKt.launchActivity,
 * then returns Unit. SettingsPreferenceLambda creates these objects as remembered click handlers
 * for its preference rows.
 */
package app.settings.ui;

import android.content.Intent;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import moe.galraria.aluminium.dev.ExtensionsKt;
import moe.galraria.aluminium.features.settings.SettingsActivity;
import moe.galraria.aluminium.features.settings.local.SettingsDeveloperActivity;
import moe.galraria.aluminium.features.settings.local.SettingsExperimentalActivity;
import moe.galraria.aluminium.features.settings.local.SettingsGeneralActivity;
import moe.galraria.aluminium.features.settings.local.SettingsPushNotificationsActivity;
import moe.galraria.aluminium.features.settings.local.blocks.SettingsBlocksActivity;
import moe.galraria.aluminium.features.settings.remote.content.ui.SettingsContentActivity;
import moe.galraria.aluminium.features.settings.remote.notifications.SettingsNotificationsActivity;
import moe.galraria.aluminium.features.settings.remote.tracking.ui.SettingsTrackingActivity;

/**
 * Implements Function0 so Compose code can take it directly as a click callback; it holds no state
 * beyond its two final fields.
 */
public final class SettingsNavigationAction implements Function0 {

    /** Selects which settings screen gets opened. */
    public final int index;

    /**
     * Serves as both the Intent's context and the receiver passed to launchActivity, so each new
     * screen is started from this activity.
     */
    public final SettingsActivity activity;

    /**
     * The parameter order is activity then index, the reverse of the field order. Nothing checks
     * the range here, so any int is accepted and resolved in invoke.
     */
    public SettingsNavigationAction(SettingsActivity settingsActivity, int i) {
        this.index = i;
        this.activity = settingsActivity;
    }

    @Override
    public final Object invoke() {
        // Mapping: 0 content, 1 push notifications, 2 tracking, 3 general, 4 experimental, 5
        // notifications, 6 developer. For example, index 4 builds an Intent for
        // SettingsExperimentalActivity.
        switch (this.index) {
            case 0:
                SettingsActivity settingsActivity = this.activity;
                int i = SettingsActivity.$stable;
                Intent intent = new Intent(settingsActivity, SettingsContentActivity.class);
                ExtensionsKt.launchActivity(settingsActivity, intent);
                // Unit is returned because Function0's invoke must return an Object.
                return Unit.INSTANCE;
            case 1:
                SettingsActivity settingsActivity2 = this.activity;
                int i2 = SettingsActivity.$stable;
                Intent intent2 = new Intent(settingsActivity2, SettingsPushNotificationsActivity.class);
                ExtensionsKt.launchActivity(settingsActivity2, intent2);
                return Unit.INSTANCE;
            case 2:
                SettingsActivity settingsActivity3 = this.activity;
                int i3 = SettingsActivity.$stable;
                Intent intent3 = new Intent(settingsActivity3, SettingsTrackingActivity.class);
                ExtensionsKt.launchActivity(settingsActivity3, intent3);
                return Unit.INSTANCE;
            case 3:
                SettingsActivity settingsActivity4 = this.activity;
                int i4 = SettingsActivity.$stable;
                Intent intent4 = new Intent(settingsActivity4, SettingsGeneralActivity.class);
                ExtensionsKt.launchActivity(settingsActivity4, intent4);
                return Unit.INSTANCE;
            case 4:
                SettingsActivity settingsActivity5 = this.activity;
                int i5 = SettingsActivity.$stable;
                Intent intent5 = new Intent(settingsActivity5, SettingsExperimentalActivity.class);
                ExtensionsKt.launchActivity(settingsActivity5, intent5);
                return Unit.INSTANCE;
            case 5:
                SettingsActivity settingsActivity6 = this.activity;
                int i6 = SettingsActivity.$stable;
                Intent intent6 = new Intent(settingsActivity6, SettingsNotificationsActivity.class);
                ExtensionsKt.launchActivity(settingsActivity6, intent6);
                return Unit.INSTANCE;
            case 6:
                SettingsActivity settingsActivity7 = this.activity;
                int i7 = SettingsActivity.$stable;
                Intent intent7 = new Intent(settingsActivity7, SettingsDeveloperActivity.class);
                ExtensionsKt.launchActivity(settingsActivity7, intent7);
                return Unit.INSTANCE;
            // Every index outside 0 to 6 lands here, including negative values and 7, which is the
            // value SettingsPreferenceLambda uses for this screen.
            default:
                SettingsActivity settingsActivity8 = this.activity;
                int i8 = SettingsActivity.$stable;
                Intent intent8 = new Intent(settingsActivity8, SettingsBlocksActivity.class);
                ExtensionsKt.launchActivity(settingsActivity8, intent8);
                return Unit.INSTANCE;
        }
    }
}
