/*
 * Supplies composable content for the entry editor screen in two stages chosen by alpha. Alpha 0
 * wraps its content in AluminiumTheme, building that content as a remembered composable lambda
 * around a second EntryEditorContent with alpha 1. That inner instance draws the smiley score
 * picker bound to the activity's view model. Both stages use the same skip check against the
 * composer.
 */
package app.editor.entry;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.internal.ComposableLambdaKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import moe.galraria.aluminium.compose.components.SmileyScorePickerKt;
import moe.galraria.aluminium.core.ui.compose.theme.ThemeKt;
import moe.galraria.aluminium.features.entryeditor.presentation.EntryEditor3Activity;

public final class EntryEditorContent implements Function2 {
    public final int alpha;
    public final EntryEditor3Activity activity;

    public EntryEditorContent(EntryEditor3Activity entryEditor3Activity, int i) {
        this.alpha = i;
        this.activity = entryEditor3Activity;
    }

    @Override
    public final Object invoke(Object obj, Object changed) {
        Composer composer = (Composer) obj;
        int intValue = ((Number) changed).intValue();
        switch (this.alpha) {
            case 0: {
                EntryEditor3Activity.Companion companion = EntryEditor3Activity.Companion;
                // The changed mask arrives boxed. When its low two bits equal 2 the inputs are
                // unchanged, so if the composer is also skipping, the body is passed over with
                // skipToGroupEnd.
                if ((intValue & 3) != 2 || !((Composer) composer).getSkipping()) {
                    ThemeKt.AluminiumTheme(false, false, (Function2) ComposableLambdaKt.rememberComposableLambda(1168064535, true, (Function2) new EntryEditorContent(this.activity, 1), composer, 54), composer, 384, 0);
                } else {
                    ((Composer) composer).skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
            default: {
                EntryEditor3Activity.Companion companion = EntryEditor3Activity.Companion;
                if ((intValue & 3) != 2 || !((Composer) composer).getSkipping()) {
                    SmileyScorePickerKt.SmileyScorePickerVM3(this.activity.getViewModel(), composer, 0);
                } else {
                    ((Composer) composer).skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
        }
    }
}
