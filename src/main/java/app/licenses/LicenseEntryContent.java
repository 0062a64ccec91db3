/*
 * Composes one license entry as a preference row. It builds a string from the owner and a year
 * range, wraps the license text in a TextComposable, and hands both to PreferenceItem together
 * with the shared licenseSlot content and a ContextUrlAction that opens url. That action is kept
 * in the composer's remembered slot and is rebuilt only when context or url changes. The whole
 * body is skipped when flags & 3 equals 2 and the composer reports skipping.
 */
package app.licenses;

import android.content.Context;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaKt;

import settings.compose.TextComposable;

import kotlin.Pair;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import moe.galraria.aluminium.features.settings.core.licenses.ComposableSingletonsLicensesScreenKt;
import moe.galraria.aluminium.v1.features.settings.core.ui.PreferencesKt;

public final class LicenseEntryContent implements Function2 {
    public final Context context;
    public final String licenseText;
    public final String owner;
    /**
     * Both elements must be Numbers; invoke casts first and second to Number, so any other element
     * type throws ClassCastException.
     */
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
        if ((((Integer) obj2).intValue() & 3) != 2 || !((Composer) composer).getSkipping()) {
            Pair pair = this.versionRange;
            Object obj3 = pair.getFirst();
            Object obj4 = pair.getSecond();
            // A single year when both ends match, otherwise "start-end"
            String range = ((Number) obj3).intValue() == ((Number) obj4).intValue() ? String.valueOf(((Number) obj3).intValue()) : obj3 + "-" + obj4;
            ComposableLambda licenseTextContent = ComposableLambdaKt.composableLambda(composer, 1852062665, true, new TextComposable(this.licenseText, 6));
            // For owner "A", the pair (2019, 2019) gives "A © 2019" and the pair (2019, 2023)
            // gives "A © 2019-2023".
            String buttonTitle = this.owner + " \u00a9 " + range;
            ComposableSingletonsLicensesScreenKt.INSTANCE.getClass();
            ComposableLambda licenseSlot = ComposableSingletonsLicensesScreenKt.licenseSlot;
            Composer composerImpl = (Composer) composer;
            // startReplaceGroup and endReplaceGroup bracket the remember logic with a fixed key,
            // so the remembered slot is read at the same position on every pass.
            composerImpl.startReplaceGroup(-1633490746);
            // Uses | rather than ||, so both changed checks always run, and each records its
            // argument for comparison on the next pass.
            boolean contextChanged = composerImpl.changed(this.context) | composerImpl.changedInstance(this.url);
            Object rememberedValue = composerImpl.rememberedValue();
            // A new ContextUrlAction is built and stored via h0 only when a check above returned
            // true or J() returned Composer.Companion.getEmpty(). Otherwise the earlier action object is
            // reused.
            if (contextChanged || rememberedValue == Composer.Companion.getEmpty()) {
                // The kind 1 passed here makes no difference, because ContextUrlAction.invoke
                // opens url for every kind.
                rememberedValue = new ContextUrlAction(1, this.context, this.url);
                composerImpl.updateRememberedValue(rememberedValue);
            }
            composerImpl.endReplaceGroup();
            // The remembered object is cast to Function0 and passed as the last function argument,
            // so PreferenceItem keeps receiving the same action instance until context or url
            // changes.
            PreferencesKt.PreferenceItem((Function2) licenseTextContent, null, false, buttonTitle, null, (Function2) licenseSlot, null, null, (Function0) rememberedValue, composer, 196614, 214);
        } else {
            ((Composer) composer).skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
