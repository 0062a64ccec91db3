/*
 * Wraps theme-dependent content as a Compose function of a composer and changed flags, with kind
 * selecting one of four bodies. Kinds 0 to 2 host an Android view through AndroidView. Each
 * remembers a factory built from the stored Function1 and an update callback built from darkTheme
 * and dynamicColor, rebuilding each only when its inputs change, and skips all work when Compose
 * reports nothing changed. Kind 3, and any other unmatched kind, wraps a Function2 in
 * AluminiumTheme instead. The first constructor takes kind from its caller, the second fixes it at
 * 1 and the third at 3.
 */
package settings.compose;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.viewinterop.AndroidView_androidKt;

import kotlin.Function;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import app.editor.entry.EntryUiLambda;
import app.home.lambdas.HomeActionFunction;
import moe.galraria.aluminium.core.ui.compose.theme.ThemeKt;

public final class ThemeContent implements Function2 {
    public final int kind;
    /**
     * Typed as Function because kinds 0 to 2 cast it to Function1 and the fall-through path casts
     * it to Function2. A mismatch with kind throws ClassCastException.
     */
    public final Function content;
    public final boolean darkTheme;
    public final boolean dynamicColor;

    public ThemeContent(Function1 content, boolean darkTheme, boolean dynamicColor, int kind) {
        this.kind = kind;
        this.content = content;
        this.darkTheme = darkTheme;
        this.dynamicColor = dynamicColor;
    }

    public ThemeContent(boolean darkTheme, Function1 content, boolean dynamicColor) {
        this.kind = 1;
        this.darkTheme = darkTheme;
        this.content = content;
        this.dynamicColor = dynamicColor;
    }

    /**
     * kind is set to 3 whatever ignoredKind holds, so this content always takes the AluminiumTheme
     * path.
     */
    public ThemeContent(boolean darkTheme, boolean dynamicColor, Function2 content, int ignoredKind) {
        this.kind = 3;
        this.darkTheme = darkTheme;
        this.dynamicColor = dynamicColor;
        this.content = content;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        switch (this.kind) {
            case 0: {
                Function1 function1 = (Function1) this.content;
                Composer composer = (Composer) composerArg;
                Composer skippingComposer;
                // When the low two bits of changedArg equal 2 and the composer is skipping, the
                // whole body is skipped and neither remembered value is touched. For example,
                // changedArg 6 has low bits 2 and may skip, while 7 has low bits 3 and always runs
                // the body.
                if ((((Integer) changedArg).intValue() & 3) == 2
                        && (skippingComposer = (Composer) composer).getSkipping()) {
                    skippingComposer.skipToGroupEnd();
                } else {
                    Composer composerImpl = (Composer) composer;
                    // Each startReplaceGroup is paired with an endReplaceGroup around its
                    // remembered slot, so rememberedValue reads the slot belonging to that group.
                    composerImpl.startReplaceGroup(5004770);
                    boolean contentChanged = composerImpl.changedInstance(function1);
                    Object factoryValue = composerImpl.rememberedValue();
                    // The factory is rebuilt only when function1 changed or the slot still holds
                    // Composer.Companion.getEmpty(); a theme change alone keeps it.
                    if (contentChanged || factoryValue == Composer.Companion.getEmpty()) {
                        factoryValue = new EntryUiLambda(5, function1);
                        composerImpl.updateRememberedValue(factoryValue);
                    }
                    Function1 factory = (Function1) factoryValue;
                    composerImpl.endReplaceGroup();
                    composerImpl.startReplaceGroup(-1633490746);
                    boolean darkTheme = this.darkTheme;
                    // A flip of either flag rebuilds the update callback. For example, darkTheme
                    // going from false to true with dynamicColor unchanged gives stateChanged
                    // true.
                    boolean darkThemeChanged = composerImpl.changed(darkTheme);
                    boolean dynamicColor = this.dynamicColor;
                    // The non-short-circuit | runs both changed calls every time, so each value is
                    // recorded even when the first one already differs.
                    boolean stateChanged = darkThemeChanged | composerImpl.changed(dynamicColor);
                    Object updateValue = composerImpl.rememberedValue();
                    if (stateChanged || updateValue == Composer.Companion.getEmpty()) {
                        updateValue = new CheckedStateUpdater(0, darkTheme, dynamicColor);
                        composerImpl.updateRememberedValue(updateValue);
                    }
                    Function1 update = (Function1) updateValue;
                    composerImpl.endReplaceGroup();
                    // AndroidView builds the view with factory and then applies update to it; the
                    // modifier is passed as null.
                    AndroidView_androidKt.AndroidView(factory, null, update, composerImpl, 0, 2);
                }
                return Unit.INSTANCE;
            }
            case 1: {
                Function1 function1 = (Function1) this.content;
                Composer composer = (Composer) composerArg;
                Composer skippingComposer;
                if ((((Integer) changedArg).intValue() & 3) == 2
                        && (skippingComposer = (Composer) composer).getSkipping()) {
                    skippingComposer.skipToGroupEnd();
                } else {
                    Composer composerImpl = (Composer) composer;
                    composerImpl.startReplaceGroup(-1633490746);
                    boolean darkTheme = this.darkTheme;
                    // Unlike kinds 0 and 2, the factory here also depends on darkTheme, so a theme
                    // flip rebuilds it as well as the update callback.
                    boolean factoryChanged = composerImpl.changed(darkTheme) | composerImpl.changedInstance(function1);
                    Object factoryValue = composerImpl.rememberedValue();
                    if (factoryChanged || factoryValue == Composer.Companion.getEmpty()) {
                        factoryValue = new HomeActionFunction(1, function1, darkTheme);
                        composerImpl.updateRememberedValue(factoryValue);
                    }
                    Function1 factory = (Function1) factoryValue;
                    composerImpl.endReplaceGroup();
                    composerImpl.startReplaceGroup(-1633490746);
                    // changed(darkTheme) is called again rather than reusing the earlier result,
                    // because each changed call reads and records its own slot in the current
                    // group.
                    boolean darkThemeChanged = composerImpl.changed(darkTheme);
                    boolean dynamicColor = this.dynamicColor;
                    boolean stateChanged = darkThemeChanged | composerImpl.changed(dynamicColor);
                    Object updateValue = composerImpl.rememberedValue();
                    if (stateChanged || updateValue == Composer.Companion.getEmpty()) {
                        updateValue = new CheckedStateUpdater(1, darkTheme, dynamicColor);
                        composerImpl.updateRememberedValue(updateValue);
                    }
                    Function1 update = (Function1) updateValue;
                    composerImpl.endReplaceGroup();
                    AndroidView_androidKt.AndroidView(factory, null, update, composerImpl, 0, 2);
                }
                return Unit.INSTANCE;
            }
            case 2: {
                Function1 function = (Function1) this.content;
                Composer composer = (Composer) composerArg;
                Composer skippingComposer;
                if ((((Integer) changedArg).intValue() & 3) == 2
                        && (skippingComposer = (Composer) composer).getSkipping()) {
                    skippingComposer.skipToGroupEnd();
                } else {
                    Composer composerImpl = (Composer) composer;
                    composerImpl.startReplaceGroup(5004770);
                    // This branch has the same shape as kind 0. Only the factory (EntryUiLambda
                    // with 6) and the update callback (CheckedStateUpdater with 2) differ, so the
                    // hosted view varies only through those objects.
                    boolean contentChanged = composerImpl.changedInstance(function);
                    Object factoryValue = composerImpl.rememberedValue();
                    if (contentChanged || factoryValue == Composer.Companion.getEmpty()) {
                        factoryValue = new EntryUiLambda(6, function);
                        composerImpl.updateRememberedValue(factoryValue);
                    }
                    Function1 factory = (Function1) factoryValue;
                    composerImpl.endReplaceGroup();
                    composerImpl.startReplaceGroup(-1633490746);
                    boolean darkTheme = this.darkTheme;
                    boolean darkThemeChanged = composerImpl.changed(darkTheme);
                    boolean dynamicColor = this.dynamicColor;
                    boolean stateChanged = darkThemeChanged | composerImpl.changed(dynamicColor);
                    Object updateValue = composerImpl.rememberedValue();
                    if (stateChanged || updateValue == Composer.Companion.getEmpty()) {
                        updateValue = new CheckedStateUpdater(2, darkTheme, dynamicColor);
                        composerImpl.updateRememberedValue(updateValue);
                    }
                    Function1 update = (Function1) updateValue;
                    composerImpl.endReplaceGroup();
                    AndroidView_androidKt.AndroidView(factory, null, update, composerImpl, 0, 2);
                }
                return Unit.INSTANCE;
            }
        }
        // Reached for kind 3 and for any kind the switch does not match, such as a negative one;
        // content must then be a Function2.
        Function2 function2 = (Function2) this.content;
        Composer composer = (Composer) composerArg;
        ((Integer) changedArg).intValue();
        // The flags passed to AluminiumTheme come from a fixed constant run through
        // updateChangedFlags, not from changedArg.
        int changed = RecomposeScopeImplKt.updateChangedFlags(385);
        // darkTheme and dynamicColor go straight to AluminiumTheme, with content as its body.
        ThemeKt.AluminiumTheme(this.darkTheme, this.dynamicColor, function2, composer, changed, 0);
        return Unit.INSTANCE;
    }
}
