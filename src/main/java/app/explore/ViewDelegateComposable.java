/*
 * Captures a composable call's arguments as two untyped slots plus changed flags, and kind chooses
 * which call they feed. Kind 0 calls SectionHeader, kind 1 calls HeaderPreferenceGroup, and any
 * other kind calls donationMessage. The slots' real types depend on kind.
 */
package app.explore;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.internal.ComposableLambdaImpl;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import moe.galraria.aluminium.features.settings.core.donate.DonationMessageKt;
import moe.galraria.aluminium.featuresexp.explore.ViewKt;
import moe.galraria.aluminium.v1.features.settings.core.ui.PreferenceGroupKt;

public final class ViewDelegateComposable implements Function2 {
    public final int kind;
    public final Object first;
    public final Object second;
    public final int changed;

    /**
     * Both slots must hold the types that the chosen kind casts to: a Function0 and a
     * ComposableLambdaImpl, a String and a Function2 array, or two Strings. If they do not, invoke
     * throws ClassCastException.
     */
    public ViewDelegateComposable(int changed, int kind, Object first, Object second) {
        this.kind = kind;
        this.first = first;
        this.second = second;
        this.changed = changed;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object p1, Object p2) {
        // The int in p2 is never read. Every branch derives its flags only from the captured
        // changed value.
        switch (this.kind) {
            case 0:
                Function0 onClick = (Function0) this.first;
                ComposableLambdaImpl content = (ComposableLambdaImpl) this.second;
                // ORing 1 into changed gives the repeated call the same flags with bit 1 set. For
                // example, a captured 4 becomes 5 before updateChangedFlags.
                int changed = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
                ViewKt.SectionHeader(onClick, (Function2) content, (Composer) p1, changed);
                return Unit.INSTANCE;
            case 1:
                String header = (String) this.first;
                // The preferences array is passed as captured, so the group receives the same
                // array instance.
                Function2[] preferences = (Function2[]) this.second;
                int changed2 = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
                PreferenceGroupKt.HeaderPreferenceGroup(header, preferences, (Composer) p1, changed2);
                return Unit.INSTANCE;
            default:
                String title = (String) this.first;
                String message = (String) this.second;
                int changed3 = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
                DonationMessageKt.donationMessage(title, message, (Composer) p1, changed3);
                return Unit.INSTANCE;
        }
    }
}
