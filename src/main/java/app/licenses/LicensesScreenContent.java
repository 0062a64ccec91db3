/*
 * Renders one library card of the licenses screen as a Compose content lambda. On every
 * invocation, the six strings and the link pair captured at construction are handed unchanged to
 * LicensesScreenKt.LibraryCard along with the current Composer. The constructor's trailing int is
 * not kept.
 */
package app.licenses;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Pair;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import moe.galraria.aluminium.features.settings.core.licenses.LicensesScreenKt;

public final class LicensesScreenContent implements Function2 {
    public final String title;
    public final String version;
    public final String author;
    public final String license;
    public final Pair link;
    public final String description;
    public final String website;

    public LicensesScreenContent(String str, String str2, String str3, String str4, Pair pair, String str5, String str6, int i) {
        this.title = str;
        this.version = str2;
        this.author = str3;
        this.license = str4;
        this.link = pair;
        this.description = str5;
        this.website = str6;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Integer) obj2).getClass();
        // The caller's flags are ignored, and a fixed value is run through updateChangedFlags, so
        // LibraryCard gets the same flags on every call.
        int changed = RecomposeScopeImplKt.updateChangedFlags(113467783);
        LicensesScreenKt.LibraryCard(this.title, this.version, this.author, this.license, this.link, this.description, this.website, composer, changed);
        return Unit.INSTANCE;
    }
}
