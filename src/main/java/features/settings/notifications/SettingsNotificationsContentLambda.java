/*
 * Composable content for the notification settings screen, with one instance per setting chosen by
 * variant. Each invocation composes a single RemoteSwitchPreference bound to one of the activity's
 * view-model values: 0 likes on my threads, 1 new related entry, 2 affecting data change, 3 media
 * merge, 4 media deletion, and any other variant subscribe to own posts. The switch label comes
 * from a nested NotificationsSettingsLambda built with its own variant number and wrapped in a
 * composableLambda keyed per case.
 */
package features.settings.notifications;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.internal.ComposableLambdaKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import moe.galraria.aluminium.app.preferences.compose.RemoteComposablesKt;
import moe.galraria.aluminium.features.settings.remote.notifications.SettingsNotificationsActivity;

public final class SettingsNotificationsContentLambda implements Function2 {
    /**
     * Selects which preference is composed; values outside 0 to 4 all fall into the default
     * branch.
     */
    public final int variant;
    /**
     * Supplies the view model whose values back the switches, and is also captured by each nested
     * label lambda.
     */
    public final SettingsNotificationsActivity activity;

    public SettingsNotificationsContentLambda(SettingsNotificationsActivity settingsNotificationsActivity, int i) {
        this.variant = i;
        this.activity = settingsNotificationsActivity;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        int i = this.variant;
        SettingsNotificationsActivity settingsNotificationsActivity = this.activity;
        switch (i) {
            case 0:
                Composer composer = (Composer) obj;
                // If the low two bits of the changed flags are 2 and the composer may skip, this
                // group is skipped entirely and the previously composed switch stays as it is.
                if ((((Integer) obj2).intValue() & 3) == 2) {
                    Composer composerImpl = (Composer) composer;
                    if (composerImpl.getSkipping()) {
                        composerImpl.skipToGroupEnd();
                        return Unit.INSTANCE;
                    }
                }
                int i2 = SettingsNotificationsActivity.$stable;
                // The composableLambda key differs in every branch so that each label keeps its
                // own group identity; the nulls and trailing flag arguments are identical across
                // all branches.
                RemoteComposablesKt.RemoteSwitchPreference(null, (Function2) ComposableLambdaKt.composableLambda(composer, 464757132, true, new NotificationsSettingsLambda(settingsNotificationsActivity, 17, (byte) 0)), null, null, settingsNotificationsActivity.getViewModel().getLikesOnMyThreads(), composer, 48, 29);
                return Unit.INSTANCE;
            case 1:
                Composer composer2 = (Composer) obj;
                if ((((Integer) obj2).intValue() & 3) == 2) {
                    Composer composerImpl2 = (Composer) composer2;
                    if (composerImpl2.getSkipping()) {
                        composerImpl2.skipToGroupEnd();
                        return Unit.INSTANCE;
                    }
                }
                int i3 = SettingsNotificationsActivity.$stable;
                // Same shape as the first case: only the key, the label variant and the bound
                // view-model value change. A new setting needs its own branch with a key not used
                // by any other branch.
                RemoteComposablesKt.RemoteSwitchPreference(null, (Function2) ComposableLambdaKt.composableLambda(composer2, -359073937, true, new NotificationsSettingsLambda(settingsNotificationsActivity, 15, (byte) 0)), null, null, settingsNotificationsActivity.getViewModel().getNewRelatedEntry(), composer2, 48, 29);
                return Unit.INSTANCE;
            case 2:
                Composer composer3 = (Composer) obj;
                if ((((Integer) obj2).intValue() & 3) == 2) {
                    Composer composerImpl3 = (Composer) composer3;
                    if (composerImpl3.getSkipping()) {
                        composerImpl3.skipToGroupEnd();
                        return Unit.INSTANCE;
                    }
                }
                int i4 = SettingsNotificationsActivity.$stable;
                RemoteComposablesKt.RemoteSwitchPreference(null, (Function2) ComposableLambdaKt.composableLambda(composer3, 812134734, true, new NotificationsSettingsLambda(settingsNotificationsActivity, 12, (byte) 0)), null, null, settingsNotificationsActivity.getViewModel().getAffectingDataChange(), composer3, 48, 29);
                return Unit.INSTANCE;
            case 3:
                Composer composer4 = (Composer) obj;
                if ((((Integer) obj2).intValue() & 3) == 2) {
                    Composer composerImpl4 = (Composer) composer4;
                    if (composerImpl4.getSkipping()) {
                        composerImpl4.skipToGroupEnd();
                        return Unit.INSTANCE;
                    }
                }
                int i5 = SettingsNotificationsActivity.$stable;
                RemoteComposablesKt.RemoteSwitchPreference(null, (Function2) ComposableLambdaKt.composableLambda(composer4, 1983343405, true, new NotificationsSettingsLambda(settingsNotificationsActivity, 26, (byte) 0)), null, null, settingsNotificationsActivity.getViewModel().getMediaMerge(), composer4, 48, 29);
                return Unit.INSTANCE;
            case 4:
                Composer composer5 = (Composer) obj;
                if ((((Integer) obj2).intValue() & 3) == 2) {
                    Composer composerImpl5 = (Composer) composer5;
                    if (composerImpl5.getSkipping()) {
                        composerImpl5.skipToGroupEnd();
                        return Unit.INSTANCE;
                    }
                }
                int i6 = SettingsNotificationsActivity.$stable;
                RemoteComposablesKt.RemoteSwitchPreference(null, (Function2) ComposableLambdaKt.composableLambda(composer5, -1140415220, true, new NotificationsSettingsLambda(settingsNotificationsActivity, 22, (byte) 0)), null, null, settingsNotificationsActivity.getViewModel().getMediaDeletion(), composer5, 48, 29);
                return Unit.INSTANCE;
            default:
                Composer composer6 = (Composer) obj;
                if ((((Integer) obj2).intValue() & 3) == 2) {
                    Composer composerImpl6 = (Composer) composer6;
                    if (composerImpl6.getSkipping()) {
                        composerImpl6.skipToGroupEnd();
                        return Unit.INSTANCE;
                    }
                }
                int i7 = SettingsNotificationsActivity.$stable;
                // Reached by variant 5 and by any other unlisted value, including negative ones.
                RemoteComposablesKt.RemoteSwitchPreference(null, (Function2) ComposableLambdaKt.composableLambda(composer6, -793037618, true, new NotificationsSettingsLambda(settingsNotificationsActivity, 13, (byte) 0)), null, null, settingsNotificationsActivity.getViewModel().getSubscribeToOwnPosts(), composer6, 48, 29);
                return Unit.INSTANCE;
        }
    }
}
