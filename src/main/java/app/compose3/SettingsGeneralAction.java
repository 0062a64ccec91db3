/*
 * Runs one of two actions for the general settings screen. Kind 0 opens
 * SettingsEntryEditorActivity and returns Unit. Any other kind returns the size in bytes of the
 * apollo.db database file as a Long, so callers must handle either result type.
 */
package app.compose3;

import android.content.Context;
import android.content.Intent;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import moe.galraria.aluminium.dev.ExtensionsKt;
import moe.galraria.aluminium.features.settings.local.SettingsGeneralActivity;
import moe.galraria.aluminium.features.settings.local.entry.SettingsEntryEditorActivity;

public final class SettingsGeneralAction implements Function0 {
    /**
     * Chooses between launching the editor and measuring the database, and is read on each invoke.
     */
    public final int kind;
    public final SettingsGeneralActivity activity;

    public SettingsGeneralAction(final SettingsGeneralActivity activity, final int kind) {
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0: {
                int zero = SettingsGeneralActivity.$stable;
                final Intent intent = new Intent((Context)this.activity, (Class)SettingsEntryEditorActivity.class);
                final SettingsGeneralActivity activity = this.activity;
                ExtensionsKt.launchActivity((Context)activity, intent);
                return Unit.INSTANCE;
            }
            default: {
                int zero = SettingsGeneralActivity.$stable;
                // File.length returns 0 when the file does not exist, so a missing database reads
                // as zero bytes rather than failing.
                return Long.valueOf(this.activity.getDatabasePath("apollo.db").length());
            }
        }
    }
}
