/*
 * Packs thirty small composable bodies into one Function2, chosen by the index given at
 * construction; each takes a Composer and a boxed Integer of change flags and returns Unit. Every
 * body first touches the ComposableSingletons holder of its screen, then either skips to the end
 * of its group or emits a single element: a fixed-text label, a label from a string resource, a
 * drawable icon or an open-in-new icon. Indexes 0–1 use the general screen's holder, 2–4 the inbox
 * holder, 5–17 the notification test holder, 18–27 the push notifications holder and every other
 * value the cache test holder.
 */
package app.compose3;

import androidx.compose.material3.IconKt;
import settings.compose.ComposeBridge;
import androidx.compose.material3.TextKt;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.graphics.Color;
import androidx.compose.ui.graphics.painter.Painter;
import androidx.compose.ui.res.PainterResources_androidKt;
import androidx.compose.ui.res.StringResources_androidKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import moe.galraria.aluminium.R;
import moe.galraria.aluminium.compose.components.OpenIconKt;
import moe.galraria.aluminium.features.settings.local.ComposableSingletons;
import moe.galraria.aluminium.v1.features.settings.core.ui.PreferencesKt;

/**
 * Composable content lambdas of several settings screens, selected by {@code index}.
 * Each one skips to the group end when the composer reports it can skip.
 */
public final class SettingsPreviewContent implements Function2 {
    /**
     * Values 0 to 28 select their own case; every other value, negatives included, selects the
     * default case.
     */
    public final /* synthetic */ int index;

    /**
     * The index is stored without a range check, so new SettingsPreviewContent(40) is accepted and
     * renders the same as 29.
     */
    public /* synthetic */ SettingsPreviewContent(int i) {
        this.index = i;
    }

    /**
     * In every case obj must be the Composer and obj2 the Integer flags, and both casts run before
     * anything is emitted.
     */
    @Override
    public final Object invoke(Object obj, Object obj2) {
        // Each case repeats the same casts, holder access and skip test; only the holder and the
        // emitted element differ.
        switch (this.index) {
            case 0:
                Composer composer = (Composer) obj;
                // A null obj2 throws NullPointerException on unboxing and a non-Integer throws
                // ClassCastException, both before the skip test.
                int intValue = ((Integer) obj2).intValue();
                // Reading the static INSTANCE makes the holder class initialise before the body
                // runs; the returned Class object is discarded.
                ComposableSingletons.SettingsGeneralActivityKt.INSTANCE.getClass();
                Composer composerImpl;
                // The O() path needs the low two bits of the flags to be exactly 2 and B() to
                // return true. For example, 2 or 6 give 2 and reach B(), while 0, 1 or 3 go
                // straight to the else branch. Because of the short-circuit, the Composer cast
                // only happens when the bits equal 2. So a Composer of another type throws only in
                // that situation.
                if ((intValue & 3) == 2 && (composerImpl = (Composer) composer).getSkipping()) {
                    // skipToGroupEnd leaves the content from the previous composition in place, so
                    // nothing new is emitted in this pass.
                    composerImpl.skipToGroupEnd();
                } else {
                    // Fixed-text labels here and in the other literal cases pass 6 as the trailing
                    // argument, while resource-based labels in cases 2 to 4 pass 0.
                    ComposeBridge.Text("AMOLED dark theme", composer, 6);
                }
                return Unit.INSTANCE;
            case 1:
                Composer composer2 = (Composer) obj;
                int intValue2 = ((Integer) obj2).intValue();
                ComposableSingletons.SettingsGeneralActivityKt.INSTANCE.getClass();
                Composer composerImpl2;
                // Flags of 1 give 1 & 3 = 1, so the label is emitted again even when the composer
                // reports it is skipping.
                if ((intValue2 & 3) == 2 && (composerImpl2 = (Composer) composer2).getSkipping()) {
                    composerImpl2.skipToGroupEnd();
                } else {
                    // A literal string with no resource lookup, so it shows the same English text
                    // in every locale.
                    ComposeBridge.Text("Reading section first", composer2, 6);
                }
                return Unit.INSTANCE;
            case 2:
                Composer composer3 = (Composer) obj;
                int intValue3 = ((Integer) obj2).intValue();
                // Cases 2 to 4 share the inbox screen's holder and, unlike the literal cases, take
                // their text from string resources.
                ComposableSingletons.SettingsInboxActivityKt.INSTANCE.getClass();
                Composer composerImpl3;
                if ((intValue3 & 3) == 2 && (composerImpl3 = (Composer) composer3).getSkipping()) {
                    composerImpl3.skipToGroupEnd();
                } else {
                    // stringResource resolves the id through the composer against the current
                    // configuration, then Text receives the resolved string.
                    ComposeBridge.Text(StringResources_androidKt.stringResource(R.string.Preferences_Inbox_GroupLikeSpam, composer3, 0), composer3, 0);
                }
                return Unit.INSTANCE;
            case 3:
                Composer composer4 = (Composer) obj;
                int intValue4 = ((Integer) obj2).intValue();
                ComposableSingletons.SettingsInboxActivityKt.INSTANCE.getClass();
                Composer composerImpl4;
                if ((intValue4 & 3) == 2 && (composerImpl4 = (Composer) composer4).getSkipping()) {
                    composerImpl4.skipToGroupEnd();
                } else {
                    // Same shape as case 2, differing only in the resource id.
                    ComposeBridge.Text(StringResources_androidKt.stringResource(R.string.Preferences_Inbox_GroupLikes, composer4, 0), composer4, 0);
                }
                return Unit.INSTANCE;
            case 4:
                Composer composer5 = (Composer) obj;
                int intValue5 = ((Integer) obj2).intValue();
                ComposableSingletons.SettingsInboxActivityKt.INSTANCE.getClass();
                Composer composerImpl5;
                if ((intValue5 & 3) == 2 && (composerImpl5 = (Composer) composer5).getSkipping()) {
                    composerImpl5.skipToGroupEnd();
                } else {
                    // Last inbox label; index 5 moves on to the notification test holder.
                    ComposeBridge.Text(StringResources_androidKt.stringResource(R.string.Preferences_Inbox_PreserveOrder, composer5, 0), composer5, 0);
                }
                return Unit.INSTANCE;
            case 5:
                Composer composer6 = (Composer) obj;
                int intValue6 = ((Integer) obj2).intValue();
                // Cases 5 to 17 belong to the notification test screen, and each one shows one
                // fixed English label.
                ComposableSingletons.SettingsNotifTestActivityKt.INSTANCE.getClass();
                Composer composerImpl6;
                if ((intValue6 & 3) == 2 && (composerImpl6 = (Composer) composer6).getSkipping()) {
                    composerImpl6.skipToGroupEnd();
                } else {
                    // Each label in this run is unique, so index 5 to 17 maps one-to-one to a
                    // distinct text.
                    ComposeBridge.Text("Airing", composer6, 6);
                }
                return Unit.INSTANCE;
            case 6:
                Composer composer7 = (Composer) obj;
                int intValue7 = ((Integer) obj2).intValue();
                ComposableSingletons.SettingsNotifTestActivityKt.INSTANCE.getClass();
                Composer composerImpl7;
                if ((intValue7 & 3) == 2 && (composerImpl7 = (Composer) composer7).getSkipping()) {
                    composerImpl7.skipToGroupEnd();
                } else {
                    ComposeBridge.Text("Media merged (no reason)", composer7, 6);
                }
                return Unit.INSTANCE;
            case 7:
                Composer composer8 = (Composer) obj;
                int intValue8 = ((Integer) obj2).intValue();
                ComposableSingletons.SettingsNotifTestActivityKt.INSTANCE.getClass();
                Composer composerImpl8;
                if ((intValue8 & 3) == 2 && (composerImpl8 = (Composer) composer8).getSkipping()) {
                    composerImpl8.skipToGroupEnd();
                } else {
                    ComposeBridge.Text("Media merged (no affected)", composer8, 6);
                }
                return Unit.INSTANCE;
            case 8:
                Composer composer9 = (Composer) obj;
                int intValue9 = ((Integer) obj2).intValue();
                ComposableSingletons.SettingsNotifTestActivityKt.INSTANCE.getClass();
                Composer composerImpl9;
                if ((intValue9 & 3) == 2 && (composerImpl9 = (Composer) composer9).getSkipping()) {
                    composerImpl9.skipToGroupEnd();
                } else {
                    // Case 8 and case 9 differ only in the literal passed to Text.
                    ComposeBridge.Text("Post like", composer9, 6);
                }
                return Unit.INSTANCE;
            case 9:
                Composer composer10 = (Composer) obj;
                int intValue10 = ((Integer) obj2).intValue();
                ComposableSingletons.SettingsNotifTestActivityKt.INSTANCE.getClass();
                Composer composerImpl10;
                if ((intValue10 & 3) == 2 && (composerImpl10 = (Composer) composer10).getSkipping()) {
                    composerImpl10.skipToGroupEnd();
                } else {
                    ComposeBridge.Text("Thread like", composer10, 6);
                }
                return Unit.INSTANCE;
            case 10:
                Composer composer11 = (Composer) obj;
                int intValue11 = ((Integer) obj2).intValue();
                ComposableSingletons.SettingsNotifTestActivityKt.INSTANCE.getClass();
                Composer composerImpl11;
                if ((intValue11 & 3) == 2 && (composerImpl11 = (Composer) composer11).getSkipping()) {
                    composerImpl11.skipToGroupEnd();
                } else {
                    ComposeBridge.Text("New follower", composer11, 6);
                }
                return Unit.INSTANCE;
            case 11:
                Composer composer12 = (Composer) obj;
                int intValue12 = ((Integer) obj2).intValue();
                ComposableSingletons.SettingsNotifTestActivityKt.INSTANCE.getClass();
                Composer composerImpl12;
                if ((intValue12 & 3) == 2 && (composerImpl12 = (Composer) composer12).getSkipping()) {
                    composerImpl12.skipToGroupEnd();
                } else {
                    ComposeBridge.Text("New message", composer12, 6);
                }
                return Unit.INSTANCE;
            case 12:
                Composer composer13 = (Composer) obj;
                int intValue13 = ((Integer) obj2).intValue();
                ComposableSingletons.SettingsNotifTestActivityKt.INSTANCE.getClass();
                Composer composerImpl13;
                if ((intValue13 & 3) == 2 && (composerImpl13 = (Composer) composer13).getSkipping()) {
                    composerImpl13.skipToGroupEnd();
                } else {
                    // Cases 12 to 17 cover added, changed, deleted and merged labels, some with a
                    // no-reason variant.
                    ComposeBridge.Text("Media added", composer13, 6);
                }
                return Unit.INSTANCE;
            case 13:
                Composer composer14 = (Composer) obj;
                int intValue14 = ((Integer) obj2).intValue();
                ComposableSingletons.SettingsNotifTestActivityKt.INSTANCE.getClass();
                Composer composerImpl14;
                if ((intValue14 & 3) == 2 && (composerImpl14 = (Composer) composer14).getSkipping()) {
                    composerImpl14.skipToGroupEnd();
                } else {
                    ComposeBridge.Text("Media changed", composer14, 6);
                }
                return Unit.INSTANCE;
            case 14:
                Composer composer15 = (Composer) obj;
                int intValue15 = ((Integer) obj2).intValue();
                ComposableSingletons.SettingsNotifTestActivityKt.INSTANCE.getClass();
                Composer composerImpl15;
                if ((intValue15 & 3) == 2 && (composerImpl15 = (Composer) composer15).getSkipping()) {
                    composerImpl15.skipToGroupEnd();
                } else {
                    ComposeBridge.Text("Media changed (no reason)", composer15, 6);
                }
                return Unit.INSTANCE;
            case 15:
                Composer composer16 = (Composer) obj;
                int intValue16 = ((Integer) obj2).intValue();
                ComposableSingletons.SettingsNotifTestActivityKt.INSTANCE.getClass();
                Composer composerImpl16;
                if ((intValue16 & 3) == 2 && (composerImpl16 = (Composer) composer16).getSkipping()) {
                    composerImpl16.skipToGroupEnd();
                } else {
                    ComposeBridge.Text("Media deleted", composer16, 6);
                }
                return Unit.INSTANCE;
            case 16:
                Composer composer17 = (Composer) obj;
                int intValue17 = ((Integer) obj2).intValue();
                ComposableSingletons.SettingsNotifTestActivityKt.INSTANCE.getClass();
                Composer composerImpl17;
                if ((intValue17 & 3) == 2 && (composerImpl17 = (Composer) composer17).getSkipping()) {
                    composerImpl17.skipToGroupEnd();
                } else {
                    ComposeBridge.Text("Media deleted (no reason)", composer17, 6);
                }
                return Unit.INSTANCE;
            case 17:
                Composer composer18 = (Composer) obj;
                int intValue18 = ((Integer) obj2).intValue();
                ComposableSingletons.SettingsNotifTestActivityKt.INSTANCE.getClass();
                Composer composerImpl18;
                if ((intValue18 & 3) == 2 && (composerImpl18 = (Composer) composer18).getSkipping()) {
                    composerImpl18.skipToGroupEnd();
                } else {
                    // Last notification test label; index 18 switches to the push notifications
                    // holder.
                    ComposeBridge.Text("Media merged", composer18, 6);
                }
                return Unit.INSTANCE;
            case 18:
                Composer composer19 = (Composer) obj;
                int intValue19 = ((Integer) obj2).intValue();
                // Cases 18 to 27 belong to the push notifications screen and mix resource labels,
                // icons and fixed labels.
                ComposableSingletons.SettingsPushNotificationsActivityKt.INSTANCE.getClass();
                Composer composerImpl19;
                if ((intValue19 & 3) == 2 && (composerImpl19 = (Composer) composer19).getSkipping()) {
                    composerImpl19.skipToGroupEnd();
                } else {
                    // StringResourceText takes the raw resource id, rather than a string resolved
                    // beforehand as in cases 2 to 4.
                    PreferencesKt.StringResourceText(R.string.Preferences_AppNotifications_GrantPermission, composer19, 6);
                }
                return Unit.INSTANCE;
            case 19:
                Composer composer20 = (Composer) obj;
                int intValue20 = ((Integer) obj2).intValue();
                ComposableSingletons.SettingsPushNotificationsActivityKt.INSTANCE.getClass();
                Composer composerImpl20;
                if ((intValue20 & 3) == 2 && (composerImpl20 = (Composer) composer20).getSkipping()) {
                    composerImpl20.skipToGroupEnd();
                } else {
                    PreferencesKt.StringResourceText(R.string.Preferences_AppNotifications_ManagePermission, composer20, 6);
                }
                return Unit.INSTANCE;
            case 20:
                Composer composer21 = (Composer) obj;
                int intValue21 = ((Integer) obj2).intValue();
                ComposableSingletons.SettingsPushNotificationsActivityKt.INSTANCE.getClass();
                Composer composerImpl21;
                if ((intValue21 & 3) == 2 && (composerImpl21 = (Composer) composer21).getSkipping()) {
                    composerImpl21.skipToGroupEnd();
                } else {
                    // The painter is loaded through the composer into a local, then passed first
                    // to Icon with null as the second argument.
                    Painter painter = PainterResources_androidKt.painterResource(R.drawable.ic_preference_notifications_denied_24, composer21, 0);
                    // The result is discarded. The call dereferences Color.b_2 before Color.h is
                    // read for the icon.
                    // This icon gets an explicit colour with the trailing numbers 3120 and 4. Case
                    // 23 passes 0L with 48 and 12, so each pair goes with its own argument list.
                    ComposeBridge.Icon(painter, null, ComposeBridge.UNSPECIFIED, composer21, 3120, 4);
                }
                return Unit.INSTANCE;
            case 21:
                Composer composer22 = (Composer) obj;
                int intValue22 = ((Integer) obj2).intValue();
                ComposableSingletons.SettingsPushNotificationsActivityKt.INSTANCE.getClass();
                Composer composerImpl22;
                if ((intValue22 & 3) == 2 && (composerImpl22 = (Composer) composer22).getSkipping()) {
                    composerImpl22.skipToGroupEnd();
                } else {
                    // Cases 21 and 27 both emit the open-in-new icon with flags 0, so those two
                    // indexes render the same element.
                    OpenIconKt.OpenInNewIcon(composer22, 0);
                }
                return Unit.INSTANCE;
            case 22:
                Composer composer23 = (Composer) obj;
                int intValue23 = ((Integer) obj2).intValue();
                ComposableSingletons.SettingsPushNotificationsActivityKt.INSTANCE.getClass();
                Composer composerImpl23;
                if ((intValue23 & 3) == 2 && (composerImpl23 = (Composer) composer23).getSkipping()) {
                    composerImpl23.skipToGroupEnd();
                } else {
                    // Same StringResourceText call as cases 18, 19 and 26, differing only in the
                    // resource id.
                    PreferencesKt.StringResourceText(R.string.Preferences_AppNotifications_AniListNotifications, composer23, 6);
                }
                return Unit.INSTANCE;
            case 23:
                Composer composer24 = (Composer) obj;
                int intValue24 = ((Integer) obj2).intValue();
                ComposableSingletons.SettingsPushNotificationsActivityKt.INSTANCE.getClass();
                Composer composerImpl24;
                if ((intValue24 & 3) == 2 && (composerImpl24 = (Composer) composer24).getSkipping()) {
                    composerImpl24.skipToGroupEnd();
                } else {
                    // Here the painter is built inside the argument list and handed straight to
                    // Icon.
                    ComposeBridge.Icon(PainterResources_androidKt.painterResource(R.drawable.ic_sync_24, composer24, 0), null, 0L, composer24, 48, 12);
                }
                return Unit.INSTANCE;
            case 24:
                Composer composer25 = (Composer) obj;
                int intValue25 = ((Integer) obj2).intValue();
                ComposableSingletons.SettingsPushNotificationsActivityKt.INSTANCE.getClass();
                Composer composerImpl25;
                if ((intValue25 & 3) == 2 && (composerImpl25 = (Composer) composer25).getSkipping()) {
                    composerImpl25.skipToGroupEnd();
                } else {
                    // Cases 24 and 25 use fixed English labels, while cases 22 and 26 around them
                    // take theirs from resources.
                    ComposeBridge.Text("Sync on metered network", composer25, 6);
                }
                return Unit.INSTANCE;
            case 25:
                Composer composer26 = (Composer) obj;
                int intValue26 = ((Integer) obj2).intValue();
                ComposableSingletons.SettingsPushNotificationsActivityKt.INSTANCE.getClass();
                Composer composerImpl26;
                if ((intValue26 & 3) == 2 && (composerImpl26 = (Composer) composer26).getSkipping()) {
                    composerImpl26.skipToGroupEnd();
                } else {
                    ComposeBridge.Text("Sync when battery is low", composer26, 6);
                }
                return Unit.INSTANCE;
            case 26:
                Composer composer27 = (Composer) obj;
                int intValue27 = ((Integer) obj2).intValue();
                ComposableSingletons.SettingsPushNotificationsActivityKt.INSTANCE.getClass();
                Composer composerImpl27;
                if ((intValue27 & 3) == 2 && (composerImpl27 = (Composer) composer27).getSkipping()) {
                    composerImpl27.skipToGroupEnd();
                } else {
                    // Resource label paired with the open-in-new icon of case 27 that follows.
                    PreferencesKt.StringResourceText(R.string.Preferences_AppNotifications_SystemSettings, composer27, 6);
                }
                return Unit.INSTANCE;
            case 27:
                Composer composer28 = (Composer) obj;
                int intValue28 = ((Integer) obj2).intValue();
                ComposableSingletons.SettingsPushNotificationsActivityKt.INSTANCE.getClass();
                Composer composerImpl28;
                if ((intValue28 & 3) == 2 && (composerImpl28 = (Composer) composer28).getSkipping()) {
                    composerImpl28.skipToGroupEnd();
                } else {
                    OpenIconKt.OpenInNewIcon(composer28, 0);
                }
                return Unit.INSTANCE;
            case 28:
                Composer composer29 = (Composer) obj;
                int intValue29 = ((Integer) obj2).intValue();
                // Case 28 and the default case use the cache test holder and show the fixed labels
                // Key and Value.
                ComposableSingletons.TestCacheActivityKt.INSTANCE.getClass();
                Composer composerImpl29;
                if ((intValue29 & 3) == 2 && (composerImpl29 = (Composer) composer29).getSkipping()) {
                    composerImpl29.skipToGroupEnd();
                } else {
                    ComposeBridge.Text("Key", composer29, 6);
                }
                return Unit.INSTANCE;
            // Reached by every index outside 0 to 28; for example, 29, 100 or -1 all show the same
            // label.
            default:
                Composer composer30 = (Composer) obj;
                int intValue30 = ((Integer) obj2).intValue();
                ComposableSingletons.TestCacheActivityKt.INSTANCE.getClass();
                Composer composerImpl30;
                if ((intValue30 & 3) == 2 && (composerImpl30 = (Composer) composer30).getSkipping()) {
                    composerImpl30.skipToGroupEnd();
                } else {
                    ComposeBridge.Text("Value", composer30, 6);
                }
                return Unit.INSTANCE;
        }
    }
}
