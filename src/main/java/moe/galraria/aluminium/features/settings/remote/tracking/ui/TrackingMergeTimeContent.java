package moe.galraria.aluminium.features.settings.remote.tracking.ui;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerImpl;
import androidx.compose.ui.res.StringResources_androidKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.reflect.KFunction;

import settings.tracking.ui.LabelFormatter2;

import moe.galraria.aluminium.R;
import moe.galraria.aluminium.app.preferences.compose.RemoteComposablesKt;
import moe.galraria.aluminium.app.preferences.core.RemotePreferenceStateKt$remoteState$2;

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
        int defaultValue = SettingsTrackingActivity.defaultValue;
        ComposerImpl impl;
        // Skipping is considered only when the low two bits of i equal 2. For example, i = 6 gives
        // 6 & 3 = 2, while i = 7 gives 3 and always composes.
        if ((i & 3) == 2 && (impl = (ComposerImpl) composer).B()) {
            impl.O();
        } else {
            String title = StringResources_androidKt.a(R.string.Preferences_Tracking_MergeTime, composer);
            ComposerImpl composerImpl = (ComposerImpl) composer;
            // Remembered label formatter, recreated when the activity changes.
            composerImpl.V(5004770);
            SettingsTrackingActivity activity = this.activity;
            boolean activityChanged = composerImpl.i(activity);
            Object formatter = composerImpl.J();
            if (activityChanged || formatter == Composer.Companion.b) {
                formatter = new LabelFormatter2(activity, 3);
                composerImpl.h0(formatter);
            }
            Function1 formatterFunction = (Function1) formatter;
            composerImpl.t(false);
            // The state is read from the view model on every composition and is not remembered.
            RemotePreferenceStateKt$remoteState$2 mergeTimeState = activity.getViewModel().mergeTimeState;
            // Remembered reference to the merge time dialog, recreated when the activity changes.
            composerImpl.V(5004770);
            boolean activityChangedForDialog = composerImpl.i(activity);
            Object dialog = composerImpl.J();
            if (activityChangedForDialog || dialog == Composer.Companion.b) {
                // Bound reference to MergeTimeDialogKt.mergeTimeDialog. The descriptor string must
                // match that method's JVM signature: an AppCompatActivity, an int and a Function1,
                // returning void.
                SettingsTrackingActivity$Content$1$6$2$1 dialogReference = new SettingsTrackingActivity$Content$1$6$2$1(2, activity,
                        MergeTimeDialogKt.class, "mergeTimeDialog",
                        "mergeTimeDialog(Landroidx/appcompat/app/AppCompatActivity;ILkotlin/jvm/functions/Function1;)V",
                        1);
                composerImpl.h0(dialogReference);
                // Assigned back so that this pass uses the fresh reference, not only later
                // recompositions.
                dialog = dialogReference;
            }
            KFunction dialogFunction = (KFunction) dialog;
            composerImpl.t(false);
            // The trailing 0 is passed as the changed flags, so no parameter is marked as
            // unchanged.
            RemoteComposablesKt.RemoteAbstractPreference(null, title, formatterFunction, null, mergeTimeState, (Function2) dialogFunction, composerImpl, 0);
        }
    }
}
