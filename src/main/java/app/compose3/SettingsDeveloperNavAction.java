/*
 * Starts one of three screens from the developer settings activity when invoked, picked by kind.
 * Kind 0 restarts at WelcomeActivity, kind 1 opens ReplyEditorActivity, and any other value opens
 * SettingsNotifTestActivity. SettingsDeveloperItems creates these instances as remembered click
 * actions.
 */
package app.compose3;

import android.content.Context;
import android.content.Intent;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import moe.galraria.aluminium.dev.ExtensionsKt;
import moe.galraria.aluminium.features.login.WelcomeActivity;
import moe.galraria.aluminium.features.settings.local.SettingsDeveloperActivity;
import moe.galraria.aluminium.features.settings.local.SettingsNotifTestActivity;
import moe.galraria.aluminium.features.texteditor.ReplyEditorActivity;

public final class SettingsDeveloperNavAction implements Function0 {
    public final int kind;
    public final SettingsDeveloperActivity activity;

    public SettingsDeveloperNavAction(final SettingsDeveloperActivity activity, final int kind) {
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0: {
                int defaultIndex = SettingsDeveloperActivity.$stable;
                WelcomeActivity.Companion.getClass();
                final Intent intent = new Intent((Context)this.activity, (Class)WelcomeActivity.class);
                // NEW_TASK | CLEAR_TASK
                intent.addFlags(268468224);
                // Calls startActivity directly with the flagged intent. Because of the clear-task
                // flag, the existing task is replaced and Back does not return to the settings
                // screens.
                this.activity.startActivity(intent);
                return Unit.INSTANCE;
            }
            case 1: {
                int defaultIndex = SettingsDeveloperActivity.$stable;
                final Intent intent = new Intent((Context)this.activity, (Class)ReplyEditorActivity.class);
                final SettingsDeveloperActivity activity = this.activity;
                ExtensionsKt.launchActivity((Context)activity, intent);
                return Unit.INSTANCE;
            }
            // Reached for kind 2 and for any value other than 0 and 1.
            default: {
                int defaultIndex = SettingsDeveloperActivity.$stable;
                final Intent intent2 = new Intent((Context)this.activity, (Class)SettingsNotifTestActivity.class);
                final SettingsDeveloperActivity activity2 = this.activity;
                ExtensionsKt.launchActivity((Context)activity2, intent2);
                return Unit.INSTANCE;
            }
        }
    }
}
