/*
 * Supplies three small composable bodies chosen by radioKind, each called by Compose with a
 * Composer and an integer of changed flags. Kinds 0 and 1 each emit one preference row with fixed
 * text, two prebuilt composable slots and a click handler. That handler is a MenuAction built from
 * the stored context, with argument 2 or 1, and kept in the composition's remembered slot. Any
 * other kind draws a heart icon tinted from the context's colorPink attribute. Every branch
 * returns Unit.INSTANCE and emits nothing when the composer allows skipping.
 */
package app.about.compose;

import android.content.Context;

import settings.compose.ComposeBridge;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.ui.graphics.ColorKt;
import androidx.compose.ui.res.PainterResources_androidKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import app.actions2.MenuAction;
import moe.galraria.aluminium.R;
import moe.galraria.aluminium.features.settings.core.about.ComposableSingletonsAboutScreenKt;
import moe.galraria.aluminium.v1.features.settings.core.ui.PreferencesKt;
import moe.galraria.convenience.MaterialColorKt;

public final class AboutScreenItems implements Function2 {
    /**
     * Fixed at construction: 0 and 1 pick a preference row, and every other value picks the icon
     * branch.
     */
    public final int radioKind;

    /**
     * Serves as the MenuAction argument and as the remember key, so a different Context object
     * forces a new action; the icon branch also resolves its tint through it.
     */
    public final Context context;

    public AboutScreenItems(Context mainActivityContext, int whichRadioKind) {
        radioKind = whichRadioKind;
        context = mainActivityContext;
    }

    @Override
    public Object invoke(Object composer, Object changed) {
        switch (radioKind) {
            case 0: {
                Composer composer_ = (Composer) composer;
                int changed_ = (Integer) changed;
                Composer impl;
                // Low two bits equal to 2 together with getSkipping() true mean the caller reports
                // unchanged inputs, so skipToGroupEnd keeps the earlier output instead of emitting
                // the row again.
                if ((changed_ & 3) == 2 && (impl = (Composer) composer_).getSkipping()) {
                    impl.skipToGroupEnd();
                } else {
                    ComposableLambda header = ComposableSingletonsAboutScreenKt.previewHeader;
                    ComposableLambda title = ComposableSingletonsAboutScreenKt.aboutTitle;
                    Composer composerImpl = (Composer) composer_;
                    // The replace group encloses only the remember logic, and endReplaceGroup must
                    // run before PreferenceItem so the remembered slot stays inside this group.
                    composerImpl.startReplaceGroup(5004770);
                    // changed(context) compares against the value stored on the previous pass; on
                    // the first pass the slot is empty, so the action is built anyway.
                    boolean contextChanged = composerImpl.changed(context);
                    Object action = composerImpl.rememberedValue();
                    // Reuse the remembered action unless the context changed
                    reuse:
                    {
                        // A new MenuAction is built and stored with h0 only when context changed
                        // or the slot held Composer.Companion.getEmpty(). Otherwise the stored one is
                        // reused, so the click handler keeps its identity across passes.
                        if (!contextChanged) {
                            if (action != Composer.Companion.getEmpty()) {
                                break reuse;
                            }
                        }
                        // Argument 2 tells this action apart from the rate-app row's MenuAction,
                        // which is built with 1.
                        action = new MenuAction(context, 2);
                        composerImpl.updateRememberedValue(action);
                    }
                    // The cast requires MenuAction to be a Function0, because PreferenceItem takes
                    // the click handler as that type.
                    Function0 onClick = (Function0) action;
                    composerImpl.endReplaceGroup();
                    // The header lambda fills the first slot, and the fixed text and title lambda
                    // follow; the last two ints are passed through unchanged.
                    PreferencesKt.PreferenceItem(
                            (Function2) header,
                            null,
                            false,
                            "Report bugs or request features",
                            (Function2) title,
                            null,
                            null,
                            null,
                            onClick,
                            composerImpl,
                            27654,
                            230
                    );
                }
                return Unit.INSTANCE;
            }
            case 1: {
                Composer composer_ = (Composer) composer;
                int changed_ = (Integer) changed;
                Composer impl;
                if ((changed_ & 3) == 2 && (impl = (Composer) composer_).getSkipping()) {
                    impl.skipToGroupEnd();
                } else {
                    // Same flow as kind 0, but with the footer and label lambdas, the rate-app
                    // text and MenuAction argument 1; keep the two branches in step when changing
                    // either one.
                    ComposableLambda footer = ComposableSingletonsAboutScreenKt.aboutFooter;
                    ComposableLambda label = ComposableSingletonsAboutScreenKt.developerLabel;
                    Composer composerImpl = (Composer) composer_;
                    composerImpl.startReplaceGroup(5004770);
                    boolean contextChanged = composerImpl.changed(context);
                    Object action = composerImpl.rememberedValue();
                    // Reuse the remembered action unless the context changed
                    reuse:
                    {
                        if (!contextChanged) {
                            if (action != Composer.Companion.getEmpty()) {
                                break reuse;
                            }
                        }
                        action = new MenuAction(context, 1);
                        composerImpl.updateRememberedValue(action);
                    }
                    Function0 onClick = (Function0) action;
                    composerImpl.endReplaceGroup();
                    PreferencesKt.PreferenceItem(
                            (Function2) footer,
                            null,
                            false,
                            "Rate the app",
                            (Function2) label,
                            null,
                            null,
                            null,
                            onClick,
                            composerImpl,
                            27654,
                            230
                    );
                }
                return Unit.INSTANCE;
            }
            default: {
                Composer composer_ = (Composer) composer;
                int changed_ = (Integer) changed;
                Composer impl;
                if ((changed_ & 3) == 2 && (impl = (Composer) composer_).getSkipping()) {
                    impl.skipToGroupEnd();
                } else {
                    // The tint comes from resolving R.attr.colorPink against context, then
                    // converting the result to a Compose Color with ColorKt.Color.
                    ComposeBridge.Icon(
                            PainterResources_androidKt.painterResource(
                                    R.drawable.ic_favorite_fill_24,
                                    composer_, 0),
                            null,
                            ColorKt.Color(MaterialColorKt.resolveColor(context, R.attr.colorPink)),
                            composer_,
                            48,
                            4
                    );
                }
                return Unit.INSTANCE;
            }
        }
    }
}
