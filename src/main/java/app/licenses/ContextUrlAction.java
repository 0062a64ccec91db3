/*
 * Wraps a Context and a URL as a no-argument Kotlin function whose invoke opens the URL through
 * ExtensionsKt.openUrl and returns Unit, so it can be passed wherever a Function0 callback is
 * expected.
 */
package app.licenses;

import android.content.Context;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import moe.galraria.aluminium.dev.ExtensionsKt;

public final class ContextUrlAction implements Function0 {
    public final Context context;
    public final String url;

    public ContextUrlAction(int i, Context context, String url) {
        this.kind = i;
        this.context = context;
        this.url = url;
    }

    @Override
    public final Object invoke() {
        // Case 0 and every other kind make the same openUrl call, so the value of kind does not
        // change what invoke does.
        switch (this.kind) {
            case 0:
                ExtensionsKt.openUrl(this.context, this.url);
                return Unit.INSTANCE;
            default:
                ExtensionsKt.openUrl(this.context, this.url);
                return Unit.INSTANCE;
        }
    }

    public final int kind;
}
