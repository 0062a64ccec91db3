/*
 * Supplies the composable body for two settings screens, chosen by an action code fixed at
 * construction: 0 renders the general settings and any other value renders the push notification
 * settings. Each call receives the Compose composer and changed flags, skips when Compose allows
 * it, and otherwise emits preference groups built from child lambdas that capture the activity.
 * Remembered values live in the composer's slot table, so the start and end group calls and the
 * order of rememberedValue reads must stay the same across recompositions. Both branches also
 * start a LaunchedEffect with a constant key, so its coroutine runs once each time the content
 * enters composition.
 */
package moe.galraria.aluminium.features.settings.local;

import android.os.Build;

import androidx.activity.compose.ActivityResultRegistryKt;
import androidx.activity.compose.ManagedActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.EffectsKt;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.SnapshotStateKt;
import androidx.compose.runtime.State;
import androidx.compose.runtime.internal.ComposableLambdaKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import moe.galraria.aluminium.Features;
import moe.galraria.aluminium.features.push.ShorthandsKt;
import moe.galraria.aluminium.features.settings.core.GenericSettingsActivity;
import moe.galraria.aluminium.v1.features.settings.core.ui.PreferenceGroupKt;

import filter.chips.ComposableContentLambda;
import app.compose3.PushSettingsContentLambda;
import app.compose3.SettingsGeneralAction;
import app.compose3.SettingsGeneralLambda;
import app.lambdas2.DispatchingLambda;
import app.ui.lambdas.DispatchLambda;

public final class SettingsContentLambda implements Function2
{
    /**
     * Zero expects the activity to be a SettingsGeneralActivity, and any other value expects a
     * SettingsPushNotificationsActivity; the casts in invoke throw ClassCastException otherwise.
     */
    public final int action;
    public final GenericSettingsActivity activity;
    
    public SettingsContentLambda(final GenericSettingsActivity activity, final int action) {
        this.action = action;
        this.activity = activity;
    }
    
    @Override
    public final Object invoke(final Object composerArg, final Object changedFlags) {
        final int action = this.action;
        final GenericSettingsActivity activity = this.activity;
        switch (action) {
            case 0: {
                // This cast happens before the skip check, so a mismatched activity throws even
                // when the body would have been skipped.
                final SettingsGeneralActivity settingsGeneralActivity = (SettingsGeneralActivity)activity;
                final Composer composer = (Composer)composerArg;
                // The body is skipped only when the low two bits of changedFlags equal 2 and the
                // composer reports that it may skip. For example, flags 6 give 6 & 3 = 2 and allow
                // the skip, while flags 1 give 1 and force a full render.
                if (((int)changedFlags & 0x3) == 0x2 && ((Composer)composer).getSkipping()) {
                    ((Composer)composer).skipToGroupEnd();
                }
                else {
                    // The flag is read once and used at both places, so exactly one of two things
                    // is rendered: the single group at the top when it is true, or the Entry
                    // editor group when it is false.
                    final boolean hideEntryEditor = Features.hideEntryEditor;
                    final Composer composerImpl = (Composer)composer;
                    // Both branches open a replace group, each with a different key, and the
                    // single endReplaceGroup below closes whichever one was opened. Dropping
                    // either start call would unbalance the group stack.
                    if (hideEntryEditor) {
                        composerImpl.startReplaceGroup(-1083252407);
                        PreferenceGroupKt.SinglePreferenceGroup((String)null, (String)null, (Function2) ComposableLambdaKt.composableLambda((Composer)composerImpl, -829943989, true, (Function2)new SettingsGeneralLambda(settingsGeneralActivity, 10, (byte)0)), (Composer)composerImpl, 384, 3);
                    }
                    else {
                        composerImpl.startReplaceGroup(774892309);
                    }
                    composerImpl.endReplaceGroup();
                    // Groups are emitted in a fixed order. Each child lambda is wrapped by
                    // composableLambda under its own key so Compose can track it across
                    // recompositions, and each SettingsGeneralLambda receives the activity and a
                    // distinct number.
                    PreferenceGroupKt.PreferenceGroup("Appearance", null, new Function2[] { (Function2)ComposableLambdaKt.composableLambda(composer, 455859020, true, (Function2)new SettingsGeneralLambda(settingsGeneralActivity, 0, (byte)0)), (Function2)ComposableLambdaKt.composableLambda(composer, -1626692339, true, (Function2)new SettingsGeneralLambda(settingsGeneralActivity, 1, (byte)0)) }, composer, 6);
                    PreferenceGroupKt.PreferenceGroup("Home page", null, new Function2[] { (Function2)ComposableLambdaKt.composableLambda(composer, -532093693, true, (Function2)new SettingsGeneralLambda(settingsGeneralActivity, 2, (byte)0)), (Function2)ComposableLambdaKt.composableLambda(composer, -409189756, true, (Function2)new SettingsGeneralLambda(settingsGeneralActivity, 3, (byte)0)) }, composer, 6);
                    PreferenceGroupKt.PreferenceGroup("Posts", null, new Function2[] { (Function2)ComposableLambdaKt.composableLambda(composer, 267480836, true, (Function2)new SettingsGeneralLambda(settingsGeneralActivity, 4, (byte)0)) }, composer, 6);
                    PreferenceGroupKt.PreferenceGroup("Media", null, new Function2[] { (Function2)ComposableLambdaKt.composableLambda(composer, 1067055365, true, (Function2)new SettingsGeneralLambda(settingsGeneralActivity, 5, (byte)0)) }, composer, 6);
                    PreferenceGroupKt.PreferenceGroup("Users", null, new Function2[] { (Function2)ComposableLambdaKt.composableLambda(composer, 1866629894, true, (Function2)new SettingsGeneralLambda(settingsGeneralActivity, 6, (byte)0)) }, composer, 6);
                    if (!hideEntryEditor) {
                        composerImpl.startReplaceGroup(-1083175008);
                        // This group holds seven rows, numbered 7, 8 and 11 to 15, while number 10
                        // is used only by the single group shown when this one is hidden.
                        PreferenceGroupKt.PreferenceGroup("Entry editor", null, new Function2[] { (Function2)ComposableLambdaKt.composableLambda(composer, 1889556510, true, (Function2)new SettingsGeneralLambda(settingsGeneralActivity, 7, (byte)0)), (Function2)ComposableLambdaKt.composableLambda(composer, -933132193, true, (Function2)new SettingsGeneralLambda(settingsGeneralActivity, 8, (byte)0)), (Function2)ComposableLambdaKt.composableLambda(composer, 539146400, true, (Function2)new SettingsGeneralLambda(settingsGeneralActivity, 11, (byte)0)), (Function2)ComposableLambdaKt.composableLambda(composer, 2011424993, true, (Function2)new SettingsGeneralLambda(settingsGeneralActivity, 12, (byte)0)), (Function2)ComposableLambdaKt.composableLambda(composer, -811263710, true, (Function2)new SettingsGeneralLambda(settingsGeneralActivity, 13, (byte)0)), (Function2)ComposableLambdaKt.composableLambda(composer, 661014883, true, (Function2)new SettingsGeneralLambda(settingsGeneralActivity, 14, (byte)0)), (Function2)ComposableLambdaKt.composableLambda(composer, 2133293476, true, (Function2)new SettingsGeneralLambda(settingsGeneralActivity, 15, (byte)0)) }, composer, 6);
                        composerImpl.endReplaceGroup();
                    }
                    else {
                        // An empty group, using the same key as the empty branch at the top, keeps
                        // the start and end calls paired in this branch as well.
                        composerImpl.startReplaceGroup(774892309);
                        composerImpl.endReplaceGroup();
                    }
                    composerImpl.startReplaceGroup(5004770);
                    // A new SettingsGeneralAction with action 1 is created and passed to h0 only
                    // when i() is true for the activity or J() returns Composer.Companion.getEmpty().
                    // Otherwise the value from J() is reused.
                    final boolean activityChanged = composerImpl.changed((Object)settingsGeneralActivity);
                    final Object rememberedAction = composerImpl.rememberedValue();
                    Object refreshAction;
                    if (activityChanged || rememberedAction == Composer.Companion.getEmpty()) {
                        refreshAction = new SettingsGeneralAction(settingsGeneralActivity, 1);
                        composerImpl.updateRememberedValue(refreshAction);
                    }
                    else {
                        refreshAction = rememberedAction;
                    }
                    final Function0 function0 = (Function0)refreshAction;
                    composerImpl.endReplaceGroup();
                    composerImpl.startReplaceGroup(1849434622);
                    final Object rememberedSize = composerImpl.rememberedValue();
                    Object sizeState;
                    // Nothing keys this state, so a Long 0 is stored on the first composition.
                    // After that the same MutableState object is returned, holding whatever value
                    // was later written to it.
                    if (rememberedSize == Composer.Companion.getEmpty()) {
                        sizeState = SnapshotStateKt.mutableStateOf((Object)0L, SnapshotStateKt.structuralEqualityPolicy());
                        composerImpl.updateRememberedValue(sizeState);
                    }
                    else {
                        sizeState = rememberedSize;
                    }
                    final MutableState mutableState = (MutableState)sizeState;
                    composerImpl.endReplaceGroup();
                    composerImpl.startReplaceGroup(-1633490746);
                    // changedInstance compares by reference, so the effect block is rebuilt only
                    // on the first composition or when a new refresh callback was remembered
                    // above.
                    final boolean refreshChanged = composerImpl.changedInstance((Object)function0);
                    final Object rememberedEffect = composerImpl.rememberedValue();
                    Object effect;
                    if (refreshChanged || rememberedEffect == Composer.Companion.getEmpty()) {
                        effect = new SettingsGeneralActivity$Content$3$16$1(function0, mutableState, null);
                        composerImpl.updateRememberedValue(effect);
                    }
                    else {
                        effect = rememberedEffect;
                    }
                    final Function2 function2 = (Function2)effect;
                    composerImpl.endReplaceGroup();
                    // With a constant null key, the LaunchedEffect starts its coroutine once when
                    // this content enters composition. A newer block remembered above replaces the
                    // stored object but does not restart the coroutine that is already running.
                    EffectsKt.LaunchedEffect((Object)null, function2, (Composer)composerImpl, 0);
                    // The Cache group receives the same refresh callback and state instance as the
                    // effect, so any change made to the state through either one is seen by the
                    // other and recomposes the code that reads it.
                    PreferenceGroupKt.SinglePreferenceGroup("Cache", (String)null, (Function2) ComposableLambdaKt.composableLambda((Composer)composerImpl, 2028678768, true, (Function2)new ComposableContentLambda(settingsGeneralActivity, function0, mutableState)), (Composer)composerImpl, 390, 2);
                }
                return Unit.INSTANCE;
            }
            default: {
                final SettingsPushNotificationsActivity settingsPushNotificationsActivity = (SettingsPushNotificationsActivity)activity;
                final Composer composer2 = (Composer)composerArg;
                if (((int)changedFlags & 0x3) == 0x2 && ((Composer)composer2).getSkipping()) {
                    ((Composer)composer2).skipToGroupEnd();
                }
                else {
                    final Composer composerImpl2 = (Composer)composer2;
                    composerImpl2.startReplaceGroup(1849434622);
                    final Object rememberedEnabled = composerImpl2.rememberedValue();
                    Object enabledState;
                    if (rememberedEnabled == Composer.Companion.getEmpty()) {
                        // The enabled flag is read from the notification manager only when J()
                        // returns Composer.Companion.getEmpty(). After that the stored state is used, and
                        // the effect and the permission callback both receive it.
                        enabledState = SnapshotStateKt.mutableStateOf((Object)ShorthandsKt.getNotificationManager(settingsPushNotificationsActivity).areNotificationsEnabled(), SnapshotStateKt.structuralEqualityPolicy());
                        composerImpl2.updateRememberedValue(enabledState);
                    }
                    else {
                        enabledState = rememberedEnabled;
                    }
                    final MutableState mutableState2 = (MutableState)enabledState;
                    composerImpl2.endReplaceGroup();
                    composerImpl2.startReplaceGroup(-1633490746);
                    final boolean activityChanged = composerImpl2.changed((Object)settingsPushNotificationsActivity);
                    final Object rememberedEffect = composerImpl2.rememberedValue();
                    Object effect;
                    if (activityChanged || rememberedEffect == Composer.Companion.getEmpty()) {
                        effect = new SettingsPushNotificationsActivity$Content$1$1$1(settingsPushNotificationsActivity, mutableState2, null);
                        composerImpl2.updateRememberedValue(effect);
                    }
                    else {
                        effect = rememberedEffect;
                    }
                    final Function2 function3 = (Function2)effect;
                    composerImpl2.endReplaceGroup();
                    // The key "onResume" never changes, so the coroutine is launched once on
                    // entering composition and is not relaunched when a new block is remembered
                    // for a changed activity. The coroutine receives the activity and the enabled
                    // state.
                    EffectsKt.LaunchedEffect("onResume", function3, (Composer)composerImpl2, 0);
                    // The value is stored once here and compared twice: in the permission block
                    // and in the final visibility check.
                    final int sdkInt = Build.VERSION.SDK_INT;
                    // The notification permission is only requested at runtime on API 33 and above.
                    if (sdkInt >= 33) {
                        Object rememberedAsked = com.google.android.gms.internal.play_billing.a_2.l(composerImpl2, 479973355, 1849434622);
                        // When the slot is empty, a Boolean state starting at false is stored.
                        // That state is passed to the permission callback, and together with the
                        // enabled state it decides which notice is shown.
                        if (rememberedAsked == Composer.Companion.getEmpty()) {
                            rememberedAsked = SnapshotStateKt.mutableStateOf(Boolean.FALSE, SnapshotStateKt.structuralEqualityPolicy());
                            composerImpl2.updateRememberedValue(rememberedAsked);
                        }
                        final State permissionAsked = (MutableState)rememberedAsked;
                        composerImpl2.endReplaceGroup();
                        // RequestPermission is the AndroidX contract that asks for a single
                        // runtime permission and reports the result as a Boolean.
                        final ActivityResultContracts.RequestPermission permission = new ActivityResultContracts.RequestPermission();
                        composerImpl2.startReplaceGroup(-1633490746);
                        Object rememberedCallback = composerImpl2.rememberedValue();
                        if (rememberedCallback == Composer.Companion.getEmpty()) {
                            // The callback is created only when J() returns Composer.Companion.getEmpty(),
                            // so it keeps the first enabled and asked state objects.
                            rememberedCallback = new DispatchingLambda(mutableState2, 14, permissionAsked);
                            composerImpl2.updateRememberedValue(rememberedCallback);
                        }
                        final Function1 onResult = (Function1)rememberedCallback;
                        composerImpl2.endReplaceGroup();
                        // rememberLauncherForActivityResult keeps the launcher registered across
                        // recompositions and delivers each result to the remembered callback.
                        final ManagedActivityResultLauncher launcher = ActivityResultRegistryKt.rememberLauncherForActivityResult(permission, onResult, (Composer)composerImpl2, 0);
                        // Worked cases on API 33 or above: with enabled false and asked false,
                        // only the explanation group is shown, with a lambda that holds the
                        // launcher. With enabled false and asked true, only the denied group is
                        // shown. With enabled true, neither notice is shown and rendering falls
                        // through to the full settings below.
                        if (!(boolean)mutableState2.getValue() && !(boolean)permissionAsked.getValue()) {
                            composerImpl2.startReplaceGroup(480269033);
                            // The explanation text is loaded from string resources through the
                            // activity, so it follows the current locale.
                            PreferenceGroupKt.SinglePreferenceGroup((String)null, settingsPushNotificationsActivity.getString(moe.galraria.aluminium.R.string.Preferences_AppNotifications_PermissionExplanation), (Function2) ComposableLambdaKt.composableLambda((Composer)composerImpl2, -799615066, true, (Function2)new DispatchLambda(17, launcher)), (Composer)composerImpl2, 384, 1);
                        }
                        else {
                            // Empty groups under one shared key keep every start call paired with
                            // its matching end call whenever a notice is not shown.
                            composerImpl2.startReplaceGroup(476660757);
                        }
                        composerImpl2.endReplaceGroup();
                        if (!(boolean)mutableState2.getValue() && (boolean)permissionAsked.getValue()) {
                            composerImpl2.startReplaceGroup(480687223);
                            PreferenceGroupKt.SinglePreferenceGroup((String)null, settingsPushNotificationsActivity.getString(moe.galraria.aluminium.R.string.Preferences_AppNotifications_PermissionDenied), (Function2) ComposableLambdaKt.composableLambda((Composer)composerImpl2, -1615244451, true, (Function2)new PushSettingsContentLambda(settingsPushNotificationsActivity, 1, (byte)0)), (Composer)composerImpl2, 384, 1);
                        }
                        else {
                            composerImpl2.startReplaceGroup(476660757);
                        }
                        composerImpl2.endReplaceGroup();
                    }
                    else {
                        composerImpl2.startReplaceGroup(476660757);
                    }
                    composerImpl2.endReplaceGroup();
                    // Below API 33 the full notification settings appear whatever the enabled
                    // state is. At API 33 and above they appear only once notifications are
                    // enabled: for example, SDK 30 with notifications off still shows them, while
                    // SDK 34 with them off shows only the notice chosen above.
                    if (sdkInt >= 33 && !(boolean)mutableState2.getValue()) {
                        composerImpl2.startReplaceGroup(476660757);
                    }
                    else {
                        composerImpl2.startReplaceGroup(481400099);
                        PreferenceGroupKt.SinglePreferenceGroup((String)null, settingsPushNotificationsActivity.getString(moe.galraria.aluminium.R.string.Preferences_AppNotifications_AniListNotifications_Description), (Function2) ComposableLambdaKt.composableLambda((Composer)composerImpl2, -190903166, true, (Function2)new PushSettingsContentLambda(settingsPushNotificationsActivity, 2, (byte)0)), (Composer)composerImpl2, 384, 1);
                        // Three rows, built with the numbers 3, 4 and 5, share one group without a
                        // header, placed between the description group and the system settings
                        // group.
                        PreferenceGroupKt.UnheaderedPreferenceGroup(new Function2[] { ComposableLambdaKt.composableLambda((Composer)composerImpl2, 2027951295, true, (Function2)new PushSettingsContentLambda(settingsPushNotificationsActivity, 3, (byte)0)), ComposableLambdaKt.composableLambda((Composer)composerImpl2, 1191156352, true, (Function2)new PushSettingsContentLambda(settingsPushNotificationsActivity, 4, (byte)0)), ComposableLambdaKt.composableLambda((Composer)composerImpl2, 354361409, true, (Function2)new PushSettingsContentLambda(settingsPushNotificationsActivity, 5, (byte)0)) }, composerImpl2, 0);
                        PreferenceGroupKt.SinglePreferenceGroup((String)null, settingsPushNotificationsActivity.getString(moe.galraria.aluminium.R.string.Preferences_AppNotifications_SystemSettings_Description), (Function2) ComposableLambdaKt.composableLambda((Composer)composerImpl2, 892027193, true, (Function2)new PushSettingsContentLambda(settingsPushNotificationsActivity, 6, (byte)0)), (Composer)composerImpl2, 384, 1);
                    }
                    composerImpl2.endReplaceGroup();
                }
                return Unit.INSTANCE;
            }
        }
    }
}
