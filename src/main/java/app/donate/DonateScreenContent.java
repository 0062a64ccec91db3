/*
 * Composable content for the donate settings screen, with the kind field choosing what invoke
 * draws. Kind 0 wraps a single preference group whose content is another instance of this class
 * with kind 2, which lands in the default branch and draws one preference item whose click action
 * is kept in the composer's remembered slot. Kind 1 calls the activity's renderContent again with
 * changed flags forced to 1. The first argument must be a Composer and the second an Integer.
 */
package app.donate;

import androidx.compose.runtime.Composer;
import settings.compose.ComposeBridge;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaKt;

import app.callbacks2.LazyActionProvider;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import moe.galraria.aluminium.features.settings.core.donate.ComposableSingletonsSettingsDonateActivityKt;
import moe.galraria.aluminium.features.settings.core.donate.SettingsDonateActivity;
import moe.galraria.aluminium.v1.features.settings.core.ui.PreferenceColors;
import moe.galraria.aluminium.v1.features.settings.core.ui.PreferenceDefaults;
import moe.galraria.aluminium.v1.features.settings.core.ui.PreferenceGroupKt;
import moe.galraria.aluminium.v1.features.settings.core.ui.PreferencesKt;

public final class DonateScreenContent implements Function2 {
    public final int kind;
    public final SettingsDonateActivity activity;

    /**
     * The int argument is ignored, so this constructor always gives kind 1.
     */
    public DonateScreenContent(SettingsDonateActivity activity, int i) {
        this.kind = 1;
        this.activity = activity;
    }

    /**
     * The byte argument only gives this constructor a different signature; its value is never
     * read.
     */
    public DonateScreenContent(SettingsDonateActivity activity, int kind, byte anException) {
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public final Object invoke(Object o, Object o2) {
        Composer composer = (Composer) o;
        // Unboxing throws NullPointerException if the flags argument is null.
        int integer = (Integer) o2;

        switch (kind) {
            default:
                // When the low two bits of the flags equal 2 and the composer allows skipping, the
                // earlier output is kept and the whole body is skipped.
                if ((integer & 3) == 2 && ((Composer) composer).getSkipping())
                    ((Composer) composer).skipToGroupEnd();
                else {
                    final PreferenceColors colors = ComposeBridge.defaultPreferenceColors(0L,
                            composer, 3);

                    final ComposableLambda leading = ComposableSingletonsSettingsDonateActivityKt.donateLambda3;

                    final ComposableLambda trailing = ComposableSingletonsSettingsDonateActivityKt.donateLambda4;

                    Composer composer1 = (Composer) composer;
                    // Opens the group holding the remembered action; it must be closed by the
                    // endReplaceGroup call below before PreferenceItem runs.
                    composer1.startReplaceGroup(5004770);
                    boolean activityChanged = composer1.changed(activity);
                    Object obj2 = composer1.rememberedValue();
                    // The action is rebuilt only when the activity differs from the remembered one
                    // or the slot holds Composer.Companion.getEmpty(). Otherwise the cached provider is
                    // reused across recompositions.
                    if (activityChanged || obj2 == Composer.Companion.getEmpty()) {
                        obj2 = new LazyActionProvider(20, activity);
                        composer1.updateRememberedValue(obj2);
                    }
                    composer1.endReplaceGroup();

                    final Function0 action = (Function0) obj2;

                    final int staticFlags = 196614;
                    // The remembered action becomes the item's click callback, between the leading
                    // and trailing slots taken from the activity's composable singletons.
                    PreferencesKt.PreferenceItem((Function2) leading, null, false, null, null, (Function2) trailing, colors, null, action, composer1,
                            staticFlags, 158);
                }
                return Unit.INSTANCE;
            case 1:
                // Passes fixed flags of 1 instead of the incoming ones, so renderContent gets the
                // same flags on every call.
                final int current = RecomposeScopeImplKt.updateChangedFlags(1);

                activity.renderContent((Composer) composer, current);

                return Unit.INSTANCE;
            case 0:
                if ((integer & 3) == 2 && ((Composer) composer).getSkipping())
                    ((Composer) composer).skipToGroupEnd();
                else
                    PreferenceGroupKt.SinglePreferenceGroup(null, null, (Function2) ComposableLambdaKt.composableLambda(composer, -2113207844, true, new DonateScreenContent(activity, 2, (byte) 0)),
                            (Composer) composer, 384, 3);

                return Unit.INSTANCE;
        }
    }
}
