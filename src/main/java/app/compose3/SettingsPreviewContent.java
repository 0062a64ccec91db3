package app.compose3;

import androidx.compose.material3.IconKt;
import androidx.compose.material3.TextKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerImpl;
import androidx.compose.ui.graphics.Color;
import androidx.compose.ui.graphics.painter.Painter;
import androidx.compose.ui.res.PainterResources_androidKt;
import androidx.compose.ui.res.StringResources_androidKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import moe.galraria.aluminium.R;
import moe.galraria.aluminium.compose.components.OpenIconKt;
import moe.galraria.aluminium.features.settings.local.ComposableSingletons$SettingsGeneralActivityKt;
import moe.galraria.aluminium.features.settings.local.ComposableSingletons$SettingsInboxActivityKt;
import moe.galraria.aluminium.features.settings.local.ComposableSingletons$SettingsNotifTestActivityKt;
import moe.galraria.aluminium.features.settings.local.ComposableSingletons$SettingsPushNotificationsActivityKt;
import moe.galraria.aluminium.features.settings.local.ComposableSingletons$TestCacheActivityKt;
import moe.galraria.aluminium.v1.features.settings.core.ui.PreferencesKt;

/**
 * Composable content lambdas of several settings screens, selected by {@code index}.
 * Each one skips to the group end when the composer reports it can skip.
 */
public final class SettingsPreviewContent implements Function2 {
    public final /* synthetic */ int index;

    public /* synthetic */ SettingsPreviewContent(int i) {
        this.index = i;
    }

    /**
     * obj must be a Composer and obj2 a non-null Integer. Otherwise the cast or the unboxing
     * throws before any case emits anything, and this holds in every branch.
     */
    @Override
    public final Object invoke(Object obj, Object obj2) {
        // Values 0 to 28 each select their own case. Any other value, negative ones included,
        // falls through to the default case and shows "Value".
        switch (this.index) {
            case 0:
                Composer composer = (Composer) obj;
                int intValue = ((Integer) obj2).intValue();
                // The result is discarded. The call only dereferences INSTANCE, which loads and
                // initialises that class before anything is emitted. Every case repeats this for
                // its own screen's class.
                ComposableSingletons$SettingsGeneralActivityKt.INSTANCE.getClass();
                ComposerImpl composerImpl;
                // The O() path needs the low two bits of the flags to be exactly 2 and B() to
                // return true. For example, 2 or 6 give 2 and reach B(), while 0, 1 or 3 go
                // straight to the else branch. Because of the short-circuit, the ComposerImpl cast
                // only happens when the bits equal 2. So a Composer of another type throws only in
                // that situation.
                if ((intValue & 3) == 2 && (composerImpl = (ComposerImpl) composer).B()) {
                    composerImpl.O();
                } else {
                    // Literal-string cases pass 6 as the first trailing number, and
                    // resource-string cases pass 0. 131070 is 0x1FFFE: bits 1 to 16 are set and
                    // bit 0 is clear. Every text case here uses that same mask.
                    TextKt.b("AMOLED dark theme", null, 0L, 0L, null, 0L, 0L, 0, false, 0, 0, null, composer, 6, 0, 131070);
                }
                return Unit.a;
            case 1:
                Composer composer2 = (Composer) obj;
                int intValue2 = ((Integer) obj2).intValue();
                ComposableSingletons$SettingsGeneralActivityKt.INSTANCE.getClass();
                ComposerImpl composerImpl2;
                if ((intValue2 & 3) == 2 && (composerImpl2 = (ComposerImpl) composer2).B()) {
                    composerImpl2.O();
                } else {
                    // The label is a fixed English literal, not a string resource, so it is not
                    // localised.
                    TextKt.b("Reading section first", null, 0L, 0L, null, 0L, 0L, 0, false, 0, 0, null, composer2, 6, 0, 131070);
                }
                return Unit.a;
            case 2:
                Composer composer3 = (Composer) obj;
                int intValue3 = ((Integer) obj2).intValue();
                ComposableSingletons$SettingsInboxActivityKt.INSTANCE.getClass();
                ComposerImpl composerImpl3;
                if ((intValue3 & 3) == 2 && (composerImpl3 = (ComposerImpl) composer3).B()) {
                    composerImpl3.O();
                } else {
                    // The label is looked up through the composer on every pass, and 0 goes in the
                    // slot where literal cases pass 6. Cases 2 to 4 all follow this pattern.
                    TextKt.b(StringResources_androidKt.a(R.string.Preferences_Inbox_GroupLikeSpam, composer3), null, 0L, 0L, null, 0L, 0L, 0, false, 0, 0, null, composer3, 0, 0, 131070);
                }
                return Unit.a;
            case 3:
                Composer composer4 = (Composer) obj;
                int intValue4 = ((Integer) obj2).intValue();
                ComposableSingletons$SettingsInboxActivityKt.INSTANCE.getClass();
                ComposerImpl composerImpl4;
                if ((intValue4 & 3) == 2 && (composerImpl4 = (ComposerImpl) composer4).B()) {
                    composerImpl4.O();
                } else {
                    TextKt.b(StringResources_androidKt.a(R.string.Preferences_Inbox_GroupLikes, composer4), null, 0L, 0L, null, 0L, 0L, 0, false, 0, 0, null, composer4, 0, 0, 131070);
                }
                return Unit.a;
            case 4:
                Composer composer5 = (Composer) obj;
                int intValue5 = ((Integer) obj2).intValue();
                ComposableSingletons$SettingsInboxActivityKt.INSTANCE.getClass();
                ComposerImpl composerImpl5;
                if ((intValue5 & 3) == 2 && (composerImpl5 = (ComposerImpl) composer5).B()) {
                    composerImpl5.O();
                } else {
                    TextKt.b(StringResources_androidKt.a(R.string.Preferences_Inbox_PreserveOrder, composer5), null, 0L, 0L, null, 0L, 0L, 0, false, 0, 0, null, composer5, 0, 0, 131070);
                }
                return Unit.a;
            case 5:
                Composer composer6 = (Composer) obj;
                int intValue6 = ((Integer) obj2).intValue();
                ComposableSingletons$SettingsNotifTestActivityKt.INSTANCE.getClass();
                ComposerImpl composerImpl6;
                if ((intValue6 & 3) == 2 && (composerImpl6 = (ComposerImpl) composer6).B()) {
                    composerImpl6.O();
                } else {
                    // Cases 5 to 17 all belong to the notification test screen. They differ only
                    // in the literal label, so they can be reordered only together with every
                    // creator that passes their index.
                    TextKt.b("Airing", null, 0L, 0L, null, 0L, 0L, 0, false, 0, 0, null, composer6, 6, 0, 131070);
                }
                return Unit.a;
            case 6:
                Composer composer7 = (Composer) obj;
                int intValue7 = ((Integer) obj2).intValue();
                ComposableSingletons$SettingsNotifTestActivityKt.INSTANCE.getClass();
                ComposerImpl composerImpl7;
                if ((intValue7 & 3) == 2 && (composerImpl7 = (ComposerImpl) composer7).B()) {
                    composerImpl7.O();
                } else {
                    TextKt.b("Media merged (no reason)", null, 0L, 0L, null, 0L, 0L, 0, false, 0, 0, null, composer7, 6, 0, 131070);
                }
                return Unit.a;
            case 7:
                Composer composer8 = (Composer) obj;
                int intValue8 = ((Integer) obj2).intValue();
                ComposableSingletons$SettingsNotifTestActivityKt.INSTANCE.getClass();
                ComposerImpl composerImpl8;
                if ((intValue8 & 3) == 2 && (composerImpl8 = (ComposerImpl) composer8).B()) {
                    composerImpl8.O();
                } else {
                    TextKt.b("Media merged (no affected)", null, 0L, 0L, null, 0L, 0L, 0, false, 0, 0, null, composer8, 6, 0, 131070);
                }
                return Unit.a;
            case 8:
                Composer composer9 = (Composer) obj;
                int intValue9 = ((Integer) obj2).intValue();
                ComposableSingletons$SettingsNotifTestActivityKt.INSTANCE.getClass();
                ComposerImpl composerImpl9;
                if ((intValue9 & 3) == 2 && (composerImpl9 = (ComposerImpl) composer9).B()) {
                    composerImpl9.O();
                } else {
                    TextKt.b("Post like", null, 0L, 0L, null, 0L, 0L, 0, false, 0, 0, null, composer9, 6, 0, 131070);
                }
                return Unit.a;
            case 9:
                Composer composer10 = (Composer) obj;
                int intValue10 = ((Integer) obj2).intValue();
                ComposableSingletons$SettingsNotifTestActivityKt.INSTANCE.getClass();
                ComposerImpl composerImpl10;
                if ((intValue10 & 3) == 2 && (composerImpl10 = (ComposerImpl) composer10).B()) {
                    composerImpl10.O();
                } else {
                    TextKt.b("Thread like", null, 0L, 0L, null, 0L, 0L, 0, false, 0, 0, null, composer10, 6, 0, 131070);
                }
                return Unit.a;
            case 10:
                Composer composer11 = (Composer) obj;
                int intValue11 = ((Integer) obj2).intValue();
                ComposableSingletons$SettingsNotifTestActivityKt.INSTANCE.getClass();
                ComposerImpl composerImpl11;
                if ((intValue11 & 3) == 2 && (composerImpl11 = (ComposerImpl) composer11).B()) {
                    composerImpl11.O();
                } else {
                    TextKt.b("New follower", null, 0L, 0L, null, 0L, 0L, 0, false, 0, 0, null, composer11, 6, 0, 131070);
                }
                return Unit.a;
            case 11:
                Composer composer12 = (Composer) obj;
                int intValue12 = ((Integer) obj2).intValue();
                ComposableSingletons$SettingsNotifTestActivityKt.INSTANCE.getClass();
                ComposerImpl composerImpl12;
                if ((intValue12 & 3) == 2 && (composerImpl12 = (ComposerImpl) composer12).B()) {
                    composerImpl12.O();
                } else {
                    TextKt.b("New message", null, 0L, 0L, null, 0L, 0L, 0, false, 0, 0, null, composer12, 6, 0, 131070);
                }
                return Unit.a;
            case 12:
                Composer composer13 = (Composer) obj;
                int intValue13 = ((Integer) obj2).intValue();
                ComposableSingletons$SettingsNotifTestActivityKt.INSTANCE.getClass();
                ComposerImpl composerImpl13;
                if ((intValue13 & 3) == 2 && (composerImpl13 = (ComposerImpl) composer13).B()) {
                    composerImpl13.O();
                } else {
                    TextKt.b("Media added", null, 0L, 0L, null, 0L, 0L, 0, false, 0, 0, null, composer13, 6, 0, 131070);
                }
                return Unit.a;
            case 13:
                Composer composer14 = (Composer) obj;
                int intValue14 = ((Integer) obj2).intValue();
                ComposableSingletons$SettingsNotifTestActivityKt.INSTANCE.getClass();
                ComposerImpl composerImpl14;
                if ((intValue14 & 3) == 2 && (composerImpl14 = (ComposerImpl) composer14).B()) {
                    composerImpl14.O();
                } else {
                    TextKt.b("Media changed", null, 0L, 0L, null, 0L, 0L, 0, false, 0, 0, null, composer14, 6, 0, 131070);
                }
                return Unit.a;
            case 14:
                Composer composer15 = (Composer) obj;
                int intValue15 = ((Integer) obj2).intValue();
                ComposableSingletons$SettingsNotifTestActivityKt.INSTANCE.getClass();
                ComposerImpl composerImpl15;
                if ((intValue15 & 3) == 2 && (composerImpl15 = (ComposerImpl) composer15).B()) {
                    composerImpl15.O();
                } else {
                    TextKt.b("Media changed (no reason)", null, 0L, 0L, null, 0L, 0L, 0, false, 0, 0, null, composer15, 6, 0, 131070);
                }
                return Unit.a;
            case 15:
                Composer composer16 = (Composer) obj;
                int intValue16 = ((Integer) obj2).intValue();
                ComposableSingletons$SettingsNotifTestActivityKt.INSTANCE.getClass();
                ComposerImpl composerImpl16;
                if ((intValue16 & 3) == 2 && (composerImpl16 = (ComposerImpl) composer16).B()) {
                    composerImpl16.O();
                } else {
                    TextKt.b("Media deleted", null, 0L, 0L, null, 0L, 0L, 0, false, 0, 0, null, composer16, 6, 0, 131070);
                }
                return Unit.a;
            case 16:
                Composer composer17 = (Composer) obj;
                int intValue17 = ((Integer) obj2).intValue();
                ComposableSingletons$SettingsNotifTestActivityKt.INSTANCE.getClass();
                ComposerImpl composerImpl17;
                if ((intValue17 & 3) == 2 && (composerImpl17 = (ComposerImpl) composer17).B()) {
                    composerImpl17.O();
                } else {
                    TextKt.b("Media deleted (no reason)", null, 0L, 0L, null, 0L, 0L, 0, false, 0, 0, null, composer17, 6, 0, 131070);
                }
                return Unit.a;
            case 17:
                Composer composer18 = (Composer) obj;
                int intValue18 = ((Integer) obj2).intValue();
                ComposableSingletons$SettingsNotifTestActivityKt.INSTANCE.getClass();
                ComposerImpl composerImpl18;
                if ((intValue18 & 3) == 2 && (composerImpl18 = (ComposerImpl) composer18).B()) {
                    composerImpl18.O();
                } else {
                    TextKt.b("Media merged", null, 0L, 0L, null, 0L, 0L, 0, false, 0, 0, null, composer18, 6, 0, 131070);
                }
                return Unit.a;
            case 18:
                Composer composer19 = (Composer) obj;
                int intValue19 = ((Integer) obj2).intValue();
                ComposableSingletons$SettingsPushNotificationsActivityKt.INSTANCE.getClass();
                ComposerImpl composerImpl19;
                if ((intValue19 & 3) == 2 && (composerImpl19 = (ComposerImpl) composer19).B()) {
                    composerImpl19.O();
                } else {
                    // Cases 18, 19, 22 and 26 pass a string resource id rather than text. The
                    // trailing argument is 6 in each of them.
                    PreferencesKt.PreferenceTitle(R.string.Preferences_AppNotifications_GrantPermission, composer19, 6);
                }
                return Unit.a;
            case 19:
                Composer composer20 = (Composer) obj;
                int intValue20 = ((Integer) obj2).intValue();
                ComposableSingletons$SettingsPushNotificationsActivityKt.INSTANCE.getClass();
                ComposerImpl composerImpl20;
                if ((intValue20 & 3) == 2 && (composerImpl20 = (ComposerImpl) composer20).B()) {
                    composerImpl20.O();
                } else {
                    PreferencesKt.PreferenceTitle(R.string.Preferences_AppNotifications_ManagePermission, composer20, 6);
                }
                return Unit.a;
            case 20:
                Composer composer21 = (Composer) obj;
                int intValue21 = ((Integer) obj2).intValue();
                ComposableSingletons$SettingsPushNotificationsActivityKt.INSTANCE.getClass();
                ComposerImpl composerImpl21;
                if ((intValue21 & 3) == 2 && (composerImpl21 = (ComposerImpl) composer21).B()) {
                    composerImpl21.O();
                } else {
                    // The painter is loaded through the composer before the icon call, inside the
                    // non-skipped branch only.
                    Painter painter = PainterResources_androidKt.a(R.drawable.ic_preference_notifications_denied_24, composer21);
                    // The result is discarded. The call dereferences Color.b_2 before Color.h is
                    // read for the icon.
                    Color.b_2.getClass();
                    // This icon gets an explicit colour with the trailing numbers 3120 and 4. Case
                    // 23 passes 0L with 48 and 12, so each pair goes with its own argument list.
                    IconKt.a(painter, null, null, Color.h, composer21, 3120, 4);
                }
                return Unit.a;
            case 21:
                Composer composer22 = (Composer) obj;
                int intValue22 = ((Integer) obj2).intValue();
                ComposableSingletons$SettingsPushNotificationsActivityKt.INSTANCE.getClass();
                ComposerImpl composerImpl22;
                if ((intValue22 & 3) == 2 && (composerImpl22 = (ComposerImpl) composer22).B()) {
                    composerImpl22.O();
                } else {
                    // Cases 21 and 27 are identical, so either index gives the same icon.
                    OpenIconKt.OpenInNewIcon(0, composer22);
                }
                return Unit.a;
            case 22:
                Composer composer23 = (Composer) obj;
                int intValue23 = ((Integer) obj2).intValue();
                ComposableSingletons$SettingsPushNotificationsActivityKt.INSTANCE.getClass();
                ComposerImpl composerImpl23;
                if ((intValue23 & 3) == 2 && (composerImpl23 = (ComposerImpl) composer23).B()) {
                    composerImpl23.O();
                } else {
                    PreferencesKt.PreferenceTitle(R.string.Preferences_AppNotifications_AniListNotifications, composer23, 6);
                }
                return Unit.a;
            case 23:
                Composer composer24 = (Composer) obj;
                int intValue24 = ((Integer) obj2).intValue();
                ComposableSingletons$SettingsPushNotificationsActivityKt.INSTANCE.getClass();
                ComposerImpl composerImpl24;
                if ((intValue24 & 3) == 2 && (composerImpl24 = (ComposerImpl) composer24).B()) {
                    composerImpl24.O();
                } else {
                    IconKt.a(PainterResources_androidKt.a(R.drawable.ic_sync_24, composer24), null, null, 0L, composer24, 48, 12);
                }
                return Unit.a;
            case 24:
                Composer composer25 = (Composer) obj;
                int intValue25 = ((Integer) obj2).intValue();
                ComposableSingletons$SettingsPushNotificationsActivityKt.INSTANCE.getClass();
                ComposerImpl composerImpl25;
                if ((intValue25 & 3) == 2 && (composerImpl25 = (ComposerImpl) composer25).B()) {
                    composerImpl25.O();
                } else {
                    TextKt.b("Sync on metered network", null, 0L, 0L, null, 0L, 0L, 0, false, 0, 0, null, composer25, 6, 0, 131070);
                }
                return Unit.a;
            case 25:
                Composer composer26 = (Composer) obj;
                int intValue26 = ((Integer) obj2).intValue();
                ComposableSingletons$SettingsPushNotificationsActivityKt.INSTANCE.getClass();
                ComposerImpl composerImpl26;
                if ((intValue26 & 3) == 2 && (composerImpl26 = (ComposerImpl) composer26).B()) {
                    composerImpl26.O();
                } else {
                    TextKt.b("Sync when battery is low", null, 0L, 0L, null, 0L, 0L, 0, false, 0, 0, null, composer26, 6, 0, 131070);
                }
                return Unit.a;
            case 26:
                Composer composer27 = (Composer) obj;
                int intValue27 = ((Integer) obj2).intValue();
                ComposableSingletons$SettingsPushNotificationsActivityKt.INSTANCE.getClass();
                ComposerImpl composerImpl27;
                if ((intValue27 & 3) == 2 && (composerImpl27 = (ComposerImpl) composer27).B()) {
                    composerImpl27.O();
                } else {
                    PreferencesKt.PreferenceTitle(R.string.Preferences_AppNotifications_SystemSettings, composer27, 6);
                }
                return Unit.a;
            case 27:
                Composer composer28 = (Composer) obj;
                int intValue28 = ((Integer) obj2).intValue();
                ComposableSingletons$SettingsPushNotificationsActivityKt.INSTANCE.getClass();
                ComposerImpl composerImpl28;
                if ((intValue28 & 3) == 2 && (composerImpl28 = (ComposerImpl) composer28).B()) {
                    composerImpl28.O();
                } else {
                    OpenIconKt.OpenInNewIcon(0, composer28);
                }
                return Unit.a;
            case 28:
                Composer composer29 = (Composer) obj;
                int intValue29 = ((Integer) obj2).intValue();
                ComposableSingletons$TestCacheActivityKt.INSTANCE.getClass();
                ComposerImpl composerImpl29;
                if ((intValue29 & 3) == 2 && (composerImpl29 = (ComposerImpl) composer29).B()) {
                    composerImpl29.O();
                } else {
                    // Cases 28 and the default case both come from the test cache screen. Index 28
                    // shows "Key", and everything not matched above shows "Value".
                    TextKt.b("Key", null, 0L, 0L, null, 0L, 0L, 0, false, 0, 0, null, composer29, 6, 0, 131070);
                }
                return Unit.a;
            default:
                Composer composer30 = (Composer) obj;
                int intValue30 = ((Integer) obj2).intValue();
                ComposableSingletons$TestCacheActivityKt.INSTANCE.getClass();
                ComposerImpl composerImpl30;
                if ((intValue30 & 3) == 2 && (composerImpl30 = (ComposerImpl) composer30).B()) {
                    composerImpl30.O();
                } else {
                    TextKt.b("Value", null, 0L, 0L, null, 0L, 0L, 0, false, 0, 0, null, composer30, 6, 0, 131070);
                }
                return Unit.a;
        }
    }
}
