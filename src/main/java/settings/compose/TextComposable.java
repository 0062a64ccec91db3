/*
 * Renders a stored string with one of several text composables each time it is invoked with a
 * Composer and an Integer of changed flags, returning Unit. The kind fixed at construction picks
 * AnimatedTitle, ComposeBridge.Text, TitledText, showStepperLabel or DumpText. Kinds 1 to 7 check
 * the incoming flags and may skip drawing; kind 0, kind 8 and any other kind ignore the flag value
 * and always draw with fixed flags.
 */
package settings.compose;

import androidx.compose.material3.TextKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import moe.galraria.aluminium.compose.components.ComposeComponentDumpKt;
import moe.galraria.aluminium.features.settings.core.licenses.LicensesScreenKt;
import moe.galraria.aluminium.features.settings.local.blocks.SettingsBlocksActivity;
import moe.galraria.aluminium.features.settings.local.entry.StepperLabelKt;
import moe.galraria.aluminium.v1.features.settings.core.ui.PreferencesKt;

public final class TextComposable implements Function2 {
    public final int kind;
    /**
     * Every branch hands this string unchanged to its composable.
     */
    public final String text;

    /**
     * Here the kind is the int argument and the text comes first.
     */
    public TextComposable(String str, int i) {
        this.kind = i;
        this.text = str;
    }

    /**
     * Here the second int is the kind and the string comes last, unlike the two-argument
     * constructor.
     */
    public TextComposable(int i, int i2, String str) {
        this.kind = i2;
        this.text = str;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        switch (this.kind) {
            case 0:
                Composer composer = (Composer) obj;
                ((Integer) obj2).getClass();
                // The flags are a fixed 1 passed through updateChangedFlags, whatever Integer
                // arrives.
                PreferencesKt.AnimatedTitle(this.text, composer, RecomposeScopeImplKt.updateChangedFlags(1));
                return Unit.INSTANCE;
            case 1:
                Composer composer2 = (Composer) obj;
                // When the low two bits of the flags equal 2, e.g. 6 & 3 = 2, and the composer is
                // skipping, the group is skipped and nothing is drawn; flags of 7 give 3, so
                // drawing always happens.
                if ((((Integer) obj2).intValue() & 3) == 2) {
                    float f = PreferencesKt.getItemHeight();
                    Composer composerImpl = (Composer) composer2;
                    if (composerImpl.getSkipping()) {
                        composerImpl.skipToGroupEnd();
                        return Unit.INSTANCE;
                    }
                }
                // Unlike kind 0, AnimatedTitle gets flags 0 here.
                PreferencesKt.AnimatedTitle(this.text, composer2, 0);
                return Unit.INSTANCE;
            // Kinds 2, 3, 4, 6 and 7 all run the same skip check and then ComposeBridge.Text with
            // flags 0.
            case 2:
                Composer composer3 = (Composer) obj;
                if ((((Integer) obj2).intValue() & 3) == 2) {
                    Composer composerImpl2 = (Composer) composer3;
                    if (composerImpl2.getSkipping()) {
                        composerImpl2.skipToGroupEnd();
                        return Unit.INSTANCE;
                    }
                }
                ComposeBridge.Text(this.text, composer3, 0);
                return Unit.INSTANCE;
            case 3:
                Composer composer4 = (Composer) obj;
                if ((((Integer) obj2).intValue() & 3) == 2) {
                    Composer composerImpl3 = (Composer) composer4;
                    if (composerImpl3.getSkipping()) {
                        composerImpl3.skipToGroupEnd();
                        return Unit.INSTANCE;
                    }
                }
                ComposeBridge.Text(this.text, composer4, 0);
                return Unit.INSTANCE;
            case 4:
                Composer composer5 = (Composer) obj;
                if ((((Integer) obj2).intValue() & 3) == 2) {
                    Composer composerImpl4 = (Composer) composer5;
                    if (composerImpl4.getSkipping()) {
                        composerImpl4.skipToGroupEnd();
                        return Unit.INSTANCE;
                    }
                }
                ComposeBridge.Text(this.text, composer5, 0);
                return Unit.INSTANCE;
            case 5:
                Composer composer6 = (Composer) obj;
                if ((((Integer) obj2).intValue() & 3) == 2) {
                    Composer composerImpl5 = (Composer) composer6;
                    if (composerImpl5.getSkipping()) {
                        composerImpl5.skipToGroupEnd();
                        return Unit.INSTANCE;
                    }
                }
                // TitledText gets null as its second argument along with the text.
                LicensesScreenKt.TitledText(this.text, null, composer6, 0);
                return Unit.INSTANCE;
            case 6:
                Composer composer7 = (Composer) obj;
                if ((((Integer) obj2).intValue() & 3) == 2) {
                    Composer composerImpl6 = (Composer) composer7;
                    if (composerImpl6.getSkipping()) {
                        composerImpl6.skipToGroupEnd();
                        return Unit.INSTANCE;
                    }
                }
                ComposeBridge.Text(this.text, composer7, 0);
                return Unit.INSTANCE;
            case 7:
                Composer composer8 = (Composer) obj;
                int intValue = ((Integer) obj2).intValue();
                int i = SettingsBlocksActivity.$stable;
                if ((intValue & 3) == 2) {
                    Composer composerImpl7 = (Composer) composer8;
                    if (composerImpl7.getSkipping()) {
                        composerImpl7.skipToGroupEnd();
                        return Unit.INSTANCE;
                    }
                }
                ComposeBridge.Text(this.text, composer8, 0);
                return Unit.INSTANCE;
            case 8:
                Composer composer9 = (Composer) obj;
                ((Integer) obj2).getClass();
                // Kind 8 draws a stepper label with fixed flags 7 and no skip check.
                StepperLabelKt.showStepperLabel(this.text, composer9, RecomposeScopeImplKt.updateChangedFlags(7));
                return Unit.INSTANCE;
            default:
                Composer composer10 = (Composer) obj;
                ((Integer) obj2).getClass();
                // Every kind outside 0 to 8, negatives included, ends here, with fixed flags 7.
                ComposeComponentDumpKt.DumpText(this.text, composer10, RecomposeScopeImplKt.updateChangedFlags(7));
                return Unit.INSTANCE;
        }
    }
}
