/*
 * Builds the composable pieces of the about screen for a SettingsAboutActivity, chosen by
 * radioKind. Kind 0 lays out the page: an unheadered group whose third entry is a kind 2 instance,
 * the support and about sections, and a Misc group holding a kind 3 instance. Kind 1 hands
 * rendering back to the activity's renderContent. Kind 2 shows the build date and time as a
 * clickable row, and any other kind shows a row whose click runs a LazyActionProvider. Kind 0
 * creates the kind 2 and 3 instances with the three-argument constructor, and they share its
 * activity.
 */
package app.about.compose;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.CompositionScopedCoroutineScopeCanceller;
import androidx.compose.runtime.EffectsKt;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.SnapshotStateKt;
import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaKt;

import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.ZoneId;
import java.time.format.DateTimeFormatter;
import java.time.format.FormatStyle;

import kotlin.Unit;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.CoroutineScope;

import com.google.android.gms.internal.play_billing.a_2;

import app.callbacks2.LazyActionProvider;

import moe.galraria.aluminium.BuildConfig;
import moe.galraria.aluminium.features.settings.core.about.AboutScreenKt;
import moe.galraria.aluminium.features.settings.core.about.ComposableSingletons$SettingsAboutActivityKt;
import moe.galraria.aluminium.features.settings.core.about.LaunchContentFunction;
import moe.galraria.aluminium.features.settings.core.about.SettingsAboutActivity;
import moe.galraria.aluminium.v1.features.settings.core.ui.PreferenceGroupKt;
import moe.galraria.aluminium.v1.features.settings.core.ui.PreferencesKt;

public final class SettingsAboutContent implements Function2 {
    /**
     * Values 0 to 2 select a branch, and any other value falls through to the Misc row; only the
     * three-argument constructor can store a value other than 1.
     */
    public final int radioKind;

    /**
     * Shared by every instance that kind 0 creates; kinds 2 and 3 use it as a remember key, so a
     * new activity object rebuilds their click actions.
     */
    public final SettingsAboutActivity activity;

    // Always builds kind 1 (re-rendering the activity content); the int argument is ignored
    public SettingsAboutContent(SettingsAboutActivity mainActivityContext, int whichRadioKind) {
        radioKind = 1;
        activity = mainActivityContext;
    }

    /**
     * The byte parameter is what tells this overload apart from the two-argument one; only here
     * does whichRadioKind reach radioKind.
     */
    public SettingsAboutContent(SettingsAboutActivity mainActivityContext, int whichRadioKind, byte marker) {
        radioKind = whichRadioKind;
        activity = mainActivityContext;
    }

    @Override
    public Object invoke(Object composer, Object changed) {
        switch (radioKind) {
            case 0: {
                Composer composer_ = (Composer) composer;
                int changed_ = (Integer) changed;
                Composer impl;
                // When the low bits are 2 and the composer is skipping, the whole page is left as
                // it was and no child lambdas are created.
                if ((changed_ & 3) == 2 && (impl = (Composer) composer_).getSkipping()) {
                    impl.skipToGroupEnd();
                } else {
                    // composableLambda gives the kind 2 instance its own restartable group under a
                    // fixed key, so it can recompose apart from the page; true is the tracked
                    // flag.
                    ComposableLambda buildDateItem = ComposableLambdaKt.composableLambda(composer_, -198018598, true, new SettingsAboutContent(activity, 2, (byte) 0));
                    // The three entries are passed in this order: two prebuilt lambdas, then the
                    // build-date row.
                    PreferenceGroupKt.UnheaderedPreferenceGroup(
                            new Function2[] {
                                    ComposableSingletons$SettingsAboutActivityKt.aboutActivityThird,
                                    ComposableSingletons$SettingsAboutActivityKt.aboutActivityFifth,
                                    buildDateItem
                            },
                            composer_,
                            0
                    );
                    AboutScreenKt.SupportSection(composer_, 0);
                    AboutScreenKt.AboutScreen(composer_, 0);
                    // The string is the group's header; its only entry is a kind 3 instance
                    // wrapped the same way as the build-date row.
                    PreferenceGroupKt.HeaderPreferenceGroup(
                            "Misc",
                            new Function2[] {
                                    ComposableLambdaKt.composableLambda(composer_, 1798860166, true, new SettingsAboutContent(activity, 3, (byte) 0))
                            },
                            composer_,
                            6
                    );
                }
                return Unit.INSTANCE;
            }
            case 1: {
                Composer composer_ = (Composer) composer;
                // The incoming changed argument is not read here; updateChangedFlags(1) supplies
                // the flags handed to renderContent instead.
                int mode = RecomposeScopeImplKt.updateChangedFlags(1);
                activity.renderContent(composer_, mode);
                return Unit.INSTANCE;

            }
            case 2: {
                Composer composer_ = (Composer) composer;
                int changed_ = (Integer) changed;
                Composer impl;
                if ((changed_ & 3) == 2 && (impl = (Composer) composer_).getSkipping()) {
                    impl.skipToGroupEnd();
                } else {
                    Composer composerImpl = (Composer) composer_;
                    Object remembered = a_2.l(composerImpl, 773894976, -492369756);
                    Object canceller = remembered == Composer.Companion.getEmpty() ? a_2.j(EffectsKt.createCompositionCoroutineScope(EmptyCoroutineContext.INSTANCE, composerImpl), composerImpl) : remembered;
                    composerImpl.endReplaceGroup();
                    // The scope is read from a remembered
                    // CompositionScopedCoroutineScopeCanceller, created only when the slot held
                    // Composer.Companion.getEmpty().
                    CoroutineScope coroutineScope = ((CompositionScopedCoroutineScopeCanceller) canceller).getCoroutineScope();
                    composerImpl.endReplaceGroup();
                    // Show the build time as a localized date and time
                    ZoneId zoneId = ZoneId.of("Europe/Warsaw");
                    // Converting the build instant in the fixed zone means the shown time ignores
                    // the device's zone; for example, 12:00 UTC displays as 13:00 in winter or
                    // 14:00 in summer there.
                    LocalDateTime localDateTime = LocalDateTime.ofInstant(BuildConfig.createdDate.toInstant(), zoneId);
                    // Date and time are formatted separately, MEDIUM for the date and SHORT for
                    // the time, both in the default locale, then joined with a middle dot.
                    DateTimeFormatter formatter = DateTimeFormatter.ofLocalizedDate(FormatStyle.MEDIUM);
                    LocalDate localDate = localDateTime.toLocalDate();
                    String localeBuilt = formatter.format(localDate);
                    String stringBuilder = localeBuilt +
                            " \u00b7 " +
                            DateTimeFormatter.ofLocalizedTime(FormatStyle.SHORT).format(localDateTime.toLocalTime());
                    composerImpl.startReplaceGroup(1849434622);
                    Object rememberedState = composerImpl.rememberedValue();
                    // The state is created only when the slot is empty, so it keeps the first
                    // composition's string; strings computed on later passes are not written into
                    // it, and the row shows whatever the state holds.
                    if (rememberedState == Composer.Companion.getEmpty()) {
                        rememberedState = SnapshotStateKt.mutableStateOf(stringBuilder, SnapshotStateKt.structuralEqualityPolicy());
                        composerImpl.updateRememberedValue(rememberedState);
                    }
                    MutableState state = (MutableState) rememberedState;
                    composerImpl.endReplaceGroup();
                    ComposableLambda buildDateIcon = ComposableSingletons$SettingsAboutActivityKt.aboutActivitySixth;
                    String summary = (String) state.getValue();
                    composerImpl.startReplaceGroup(-1746271574);
                    // The non-short-circuit | makes both changed calls run on every pass, so both
                    // stored comparison values stay up to date.
                    boolean inputsChanged = composerImpl.changed(coroutineScope) | composerImpl.changed(activity);
                    Object action = composerImpl.rememberedValue();
                    // The action is rebuilt when the scope or activity changed, or when the slot
                    // held Composer.Companion.getEmpty().
                    if (inputsChanged || action == Composer.Companion.getEmpty()) {
                        // The action receives the state object itself rather than its current
                        // string, so it holds the very state that the row reads its summary from.
                        action = new LaunchContentFunction(
                                coroutineScope,
                                activity,
                                state
                        );
                        composerImpl.updateRememberedValue(action);
                    }
                    Function0 onClick = (Function0) action;
                    composerImpl.endReplaceGroup();
                    // There is no title lambda; the state's string sits in the position the other
                    // rows use for their fixed text.
                    PreferencesKt.PreferenceItem(
                            (Function2) buildDateIcon,
                            null,
                            false,
                            summary,
                            null,
                            null,
                            null,
                            null,
                            onClick,
                            composerImpl,
                            6,
                            246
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
                    ComposableLambda miscIcon = ComposableSingletons$SettingsAboutActivityKt.aboutActivitySeventh;
                    Composer composerImpl = (Composer) composer_;
                    composerImpl.startReplaceGroup(5004770);
                    // Keyed on activity only, so the LazyActionProvider built from 19 and the
                    // activity is reused until the activity object changes.
                    boolean activityChanged = composerImpl.changed(activity);
                    Object action = composerImpl.rememberedValue();
                    // Reuse the remembered action unless the activity changed
                    reuse:
                    {
                        if (!activityChanged) {
                            if (action != Composer.Companion.getEmpty()) {
                                break reuse;
                            }
                        }
                        action = new LazyActionProvider(
                                19,
                                activity
                        );
                        composerImpl.updateRememberedValue(action);
                    }
                    Function0 onClick = (Function0) action;
                    composerImpl.endReplaceGroup();
                    // Every text slot is null, so this row carries only the icon lambda and the
                    // click handler.
                    PreferencesKt.PreferenceItem(
                            (Function2) miscIcon,
                            null,
                            false,
                            null,
                            null,
                            null,
                            null,
                            null,
                            onClick,
                            composerImpl,
                            6,
                            254
                    );
                }
                return Unit.INSTANCE;
            }
        }
    }
}
