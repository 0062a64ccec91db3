/*
 * Defers work behind a Function0, chosen by the tag, with one captured object. Tag 0 hands back an
 * OkHttpClient. Tag 1 delegates to another thunk, so a tag-0 thunk can supply the client as a
 * WebSocket.Factory. Other tags open a web page from the settings activity.
 */
package app.provider;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import moe.galraria.aluminium.dev.ExtensionsKt;
import moe.galraria.aluminium.features.settings.remote.tracking.ui.SettingsTrackingActivity;

import okhttp3.OkHttpClient;
import okhttp3.WebSocket;

public final class DispatchThunk implements Function0 {
    public final int tag;
    public final Object captured;

    public DispatchThunk(int i, Object obj) {
        this.tag = i;
        this.captured = obj;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        int i = this.tag;
        Object obj = this.captured;
        switch (i) {
            case 0:
                OkHttpClient okHttpClient = (OkHttpClient) obj;
                return okHttpClient;
            case 1:
                // This cast succeeds when the inner thunk has tag 0, because OkHttpClient
                // implements WebSocket.Factory.
                return (WebSocket.Factory) ((DispatchThunk) obj).invoke();
            default:
                // Any tag other than 0 or 1 needs a SettingsTrackingActivity as the captured
                // object.
                SettingsTrackingActivity activity = (SettingsTrackingActivity) obj;
                ExtensionsKt.openUrl(activity, "https://anilist.co/settings/lists");
                return Unit.INSTANCE;
        }
    }
}
