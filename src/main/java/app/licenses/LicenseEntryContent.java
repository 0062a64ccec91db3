package app.licenses;

import android.content.Context;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerImpl;
import androidx.compose.runtime.internal.ComposableLambdaImpl;
import androidx.compose.runtime.internal.ComposableLambdaKt;

import settings.compose.TextComposable;

import kotlin.Pair;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import moe.galraria.aluminium.features.settings.core.licenses.ComposableSingletons$LicensesScreenKt;
import moe.galraria.aluminium.v1.features.settings.core.ui.PreferencesKt;

/**
 * One license row. The title is the owner and year range, the content is the license text, and a
 * click opens url.
 */
public final class LicenseEntryContent implements Function2 {
    public final Context context;
    public final String licenseText;
    public final String owner;
    public final Pair versionRange;
    public final String url;

    public LicenseEntryContent(Pair pair, String str, Context context, String url, String str2) {
        this.versionRange = pair;
        this.owner = str;
        this.context = context;
        this.url = url;
        this.licenseText = str2;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        if ((((Integer) obj2).intValue() & 3) != 2 || !((ComposerImpl) composer).B()) {
            Pair pair = this.versionRange;
            // Both pair values must be Numbers, or the casts in the range line throw
            // ClassCastException.
            Object obj3 = pair.s;
            Object obj4 = pair.t;
            // A single year when both ends match, otherwise "start-end"
            String range = ((Number) obj3).intValue() == ((Number) obj4).intValue() ? String.valueOf(((Number) obj3).intValue()) : obj3 + "-" + obj4;
            ComposableLambdaImpl licenseTextContent = ComposableLambdaKt.b(composer, 1852062665, new TextComposable(this.licenseText, 6));
            // Example: owner "Example" with years 2018 and 2021 gives "Example © 2018-2021". Two
            // equal years, 2018 and 2018, give "Example © 2018".
            String buttonTitle = this.owner + " \u00a9 " + range;
            ComposableSingletons$LicensesScreenKt.INSTANCE.getClass();
            ComposableLambdaImpl licenseSlot = ComposableSingletons$LicensesScreenKt.licenseSlot;
            ComposerImpl composerImpl = (ComposerImpl) composer;
            composerImpl.V(-1633490746);
            // Non-short-circuit | means both i(context) and g(url) are always called, even when
            // the first returns true.
            boolean contextChanged = composerImpl.i(this.context) | composerImpl.g(this.url);
            Object rememberedValue = composerImpl.J();
            // A new ContextUrlAction is built and stored via h0 only when a check above returned
            // true or J() returned Composer.Companion.b. Otherwise the earlier action object is
            // reused.
            if (contextChanged || rememberedValue == Composer.Companion.b) {
                rememberedValue = new ContextUrlAction(1, this.context, this.url);
                composerImpl.h0(rememberedValue);
            }
            composerImpl.t(false);
            PreferencesKt.PreferenceItem(licenseTextContent, null, false, buttonTitle, null, licenseSlot, null, null, (Function0) rememberedValue, composer, 196614, 214);
        } else {
            ((ComposerImpl) composer).O();
        }
        return Unit.INSTANCE;
    }
}
