/*
 * Click action that opens the list editor screen for one media type from the lists settings
 * activity. The settings composable remembers one instance per row and invokes it when that row is
 * tapped. Each call builds a new intent, starts the activity and returns Unit.
 */
package app.listeditor;

import android.content.Context;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import moe.galraria.aluminium.featuresexp.listeditor.ListEditorActivity;
import moe.galraria.aluminium.featuresexp.listeditor.SettingsEditListsActivity;
import moe.galraria.aluminium.type.MediaType;

public final class OpenListEditorAction implements Function0 {
    public final int kind;
    public final SettingsEditListsActivity activity;

    public OpenListEditorAction(SettingsEditListsActivity activity, int kind) {
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public final Object invoke() {
        int kind = this.kind;
        Context context = this.activity;
        // Kind 0 opens the anime editor. Every other value opens the manga editor, so the kind 1
        // used by the manga row reaches it through this default.
        switch (kind) {
            case 0:
                {
                    int stable = SettingsEditListsActivity.$stable;
                    MediaType type = MediaType.ANIME;
                    context.startActivity(ListEditorActivity.Companion.createIntent(type).buildIntent(context));
                    return Unit.INSTANCE;
                }
            default:
                {
                    int stable = SettingsEditListsActivity.$stable;
                    MediaType type = MediaType.MANGA;
                    context.startActivity(ListEditorActivity.Companion.createIntent(type).buildIntent(context));
                    return Unit.INSTANCE;
                }
        }
    }
}
