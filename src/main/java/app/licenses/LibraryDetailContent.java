/*
 * Renders a Compose preference row for one Library, with behaviour chosen by kind. Any kind other
 * than 0 builds a PreferenceItem whose first argument is a nested instance of this class with kind
 * 0 over the same library, and whose fourth argument is the library description. Kind 0 draws the
 * library name and artifact version through TitledText. Both branches first ask the composer
 * whether they may skip.
 */
package app.licenses;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.internal.ComposableLambdaKt;

import com.mikepenz.aboutlibraries.entity.Library;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import moe.galraria.aluminium.features.settings.core.licenses.LicensesScreenKt;
import moe.galraria.aluminium.v1.features.settings.core.ui.PreferencesKt;

public final class LibraryDetailContent implements Function2 {
    public final Library library;

    public LibraryDetailContent(Library library, int i) {
        this.kind = i;
        this.library = library;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (this.kind) {
            case 0:
                Composer composer = (Composer) obj;
                // Skips only when flags & 3 equals 2 and getSkipping() is true; for example flags
                // 6 give 6 & 3 = 2 and may skip, while flags 1 give 1 and always compose.
                if ((((Integer) obj2).intValue() & 3) != 2 || !((Composer) composer).getSkipping()) {
                    LicensesScreenKt.TitledText(this.library.getName(), this.library.getArtifactVersion(), composer, 0);
                } else {
                    ((Composer) composer).skipToGroupEnd();
                }
                return Unit.INSTANCE;
            // Reached by kind 1 and by any other non-zero kind.
            default:
                // The nested composableLambda wraps a kind-0 instance over this.library, so the
                // name, version and description shown in one row all come from the same Library
                // object.
                Composer composer2 = (Composer) obj;
                if ((((Integer) obj2).intValue() & 3) != 2 || !((Composer) composer2).getSkipping()) {
                    String str = this.library.getDescription();
                    // An empty description is passed as null, the same as a missing one, so PreferenceItem
                    // never receives an empty string in that slot.
                    PreferencesKt.PreferenceItem((Function2) ComposableLambdaKt.composableLambda(composer2, -1381478170, true, new LibraryDetailContent(this.library, 0)), null, false, (str == null || str.length() == 0) ? null : this.library.getDescription(), null, null, null, null, null, composer2, 6, 502);
                } else {
                    ((Composer) composer2).skipToGroupEnd();
                }
                return Unit.INSTANCE;
        }
    }

    public final int kind;
}
