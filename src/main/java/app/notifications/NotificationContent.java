/*
 * Compose content lambda for the notification screen, driven by a variant. Variant 0 draws a
 * horizontal LazyRow of filter chips built from the view model's filter state and the default chip
 * colors. Any other variant wraps a variant-0 instance in AluminiumTheme, so the chips draw inside
 * the app theme. Both branches skip their body when Compose reports no changed inputs and skipping
 * is allowed.
 */
package app.notifications;

import androidx.compose.foundation.layout.Arrangement;
import androidx.compose.foundation.layout.PaddingValues;
import androidx.compose.foundation.lazy.LazyDslKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.State;
import androidx.compose.runtime.SnapshotStateKt;
import androidx.compose.runtime.internal.ComposableLambdaKt;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.unit.Dp;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import app.dispatch.ListItemLambda;

import moe.galraria.aluminium.compose.components.ChipDefaults;
import moe.galraria.aluminium.compose.components.CommonChipColors;
import moe.galraria.aluminium.core.ui.compose.theme.ThemeKt;
import moe.galraria.aluminium.v1.features.notifications.ui.NotificationActivity;

public final class NotificationContent implements Function2 {
    public final int variant;
    public final NotificationActivity activity;

    public NotificationContent(NotificationActivity notificationActivity, int i) {
        this.variant = i;
        this.activity = notificationActivity;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        // Compose change flags passed by the caller; only the low two bits are checked here.
        int flags = ((Integer) obj2).intValue();
        switch (this.variant) {
            case 0:
                NotificationActivity notificationActivity = this.activity;
                int offset = NotificationActivity.INITIAL_OFFSET;
                // Low bits equal to 2 mean no inputs changed. Only then may the body be skipped
                // through skipToGroupEnd().
                if ((flags & 3) != 2 || !composer.getSkipping()) {
                    Composer composerImpl = composer;
                    // Subscribes to the filter stream; each new value makes this scope recompose
                    // and reach the row builder with the latest filter.
                    State state = SnapshotStateKt.collectAsState(notificationActivity.getViewModel().getFilter(), null, composerImpl, 0, 1);
                    CommonChipColors chipColors = ChipDefaults.INSTANCE.defaultColors(composerImpl, 0);
                    Dp.Companion dpCompanion = Dp.Companion;
                    Arrangement.HorizontalOrVertical fixedSize = ChipRowLayout.spacedBy(8);
                    PaddingValues contentPaddingHorizontal = ChipRowLayout.horizontalPadding(16);
                    Alignment.Vertical verticalAlignment = Alignment.Companion.getCenterVertically();
                    composerImpl.startReplaceGroup(-1746271574);
                    // Uses the non-short-circuit | so every changed() call runs and records its
                    // argument; with || a true early result would skip the later checks.
                    boolean changedInstance = composerImpl.changed(state) | composerImpl.changed(chipColors) | composerImpl.changedInstance(notificationActivity);
                    Object remembered = composerImpl.rememberedValue();
                    Composer.Companion.getClass();
                    // Builds a new row-builder lambda only if an input changed or nothing is
                    // stored yet; otherwise the stored instance is reused, so LazyRow sees the
                    // same lambda object.
                    if (changedInstance || remembered == Composer.Companion.getEmpty()) {
                        remembered = new ListItemLambda(state, chipColors, notificationActivity, 12);
                        composerImpl.updateRememberedValue(remembered);
                    }
                    composerImpl.endReplaceGroup();
                    // Lays chips out with the padding, spacing and centered vertical alignment
                    // computed above, filling items through the remembered builder.
                    LazyDslKt.LazyRow(null, null, contentPaddingHorizontal, false, fixedSize, verticalAlignment, null, true, (Function1) remembered, composerImpl, 221568, 203);
                } else {
                    // Keeps the previous output of this group unchanged.
                    composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            default:
                Composer themeComposer = (Composer) composer;
                int offset2 = NotificationActivity.INITIAL_OFFSET;
                if ((flags & 3) != 2 || !themeComposer.getSkipping()) {
                    // rememberComposableLambda keeps one lambda instance across recompositions, so
                    // the theme gets stable content that runs variant 0.
                    ThemeKt.AluminiumTheme(false, false, (Function2) ComposableLambdaKt.rememberComposableLambda(1637414843, true, new NotificationContent(this.activity, 0), themeComposer, 54), themeComposer, 384, 0);
                } else {
                    themeComposer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
        }
    }
}
