package moe.galraria.aluminium.features.settings.remote.tracking.ui;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.res.StringResources_androidKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import settings.tracking.ui.LabelFormatter2;

import moe.galraria.aluminium.R;
import moe.galraria.aluminium.app.preferences.compose.RemoteComposablesKt;
import moe.galraria.aluminium.app.preferences.core.RemotePreferenceState;

/**
 * Composable row for the merge time preference. It combines a title, a value label from the
 * formatter, the remote state and an opening dialog.
 */
public final class TrackingMergeTimeContent implements Function2 {
    public final SettingsTrackingActivity activity;

    public TrackingMergeTimeContent(SettingsTrackingActivity receiver) {
        this.activity = receiver;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        invoke((Composer) obj, ((Integer) obj2).intValue());
        return Unit.INSTANCE;
    }

    public final void invoke(Composer composer, int i) {
        int defaultValue = SettingsTrackingActivity.$stable;
        Composer impl;
        // Skipping is considered only when the low two bits of i equal 2. For example, i = 6 gives
        // 6 & 3 = 2, while i = 7 gives 3 and always composes.
        if ((i & 3) == 2 && (impl = (Composer) composer).getSkipping()) {
            impl.skipToGroupEnd();
        } else {
            String title = StringResources_androidKt.stringResource(R.string.Preferences_Tracking_MergeTime, composer, 0);
            Composer composerImpl = (Composer) composer;
            // Remembered label formatter, recreated when the activity changes.
            composerImpl.startReplaceGroup(5004770);
            SettingsTrackingActivity activity = this.activity;
            boolean activityChanged = composerImpl.changed(activity);
            Object formatter = composerImpl.rememberedValue();
            if (activityChanged || formatter == Composer.Companion.getEmpty()) {
                formatter = new LabelFormatter2(activity, 3);
                composerImpl.updateRememberedValue(formatter);
            }
            Function1 formatterFunction = (Function1) formatter;
            composerImpl.endReplaceGroup();
            // The state is read from the view model on every composition and is not remembered.
            RemotePreferenceState mergeTimeState = activity.getViewModel().getMergeTimePref();
            // Remembered merge time dialog action, recreated when the activity changes.
            composerImpl.startReplaceGroup(5004770);
            boolean activityChangedForDialog = composerImpl.changed(activity);
            Object dialog = composerImpl.rememberedValue();
            if (activityChangedForDialog || dialog == Composer.Companion.getEmpty()) {
                // Opens the merge time dialog on the activity with the current value and the
                // callback that posts the picked one.
                MergeTimeDialogAction dialogReference = new MergeTimeDialogAction(activity);
                composerImpl.updateRememberedValue(dialogReference);
                // Assigned back so that this pass uses the fresh reference, not only later
                // recompositions.
                dialog = dialogReference;
            }
            Function2 dialogFunction = (Function2) dialog;
            composerImpl.endReplaceGroup();
            // 0 is passed as the changed flags, so no parameter is marked as unchanged; the
            // default mask 9 leaves the modifier and the colors to their defaults.
            RemoteComposablesKt.RemoteAbstractPreference(null, title, formatterFunction, null, mergeTimeState, dialogFunction, composerImpl, 0, 9);
        }
    }
}
