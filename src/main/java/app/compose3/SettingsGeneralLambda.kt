/*
 * Builds the Compose rows of a general settings screen: one Function2 takes a Composer and a
 * changed mask and, depending on caseIndex, draws a single preference row or, for case 9, the
 * activity's whole content. Case 0 and the fallback branch show an enum preference. Each keeps a
 * remembered label formatter, coroutine scope and MutableState seeded from the enum's default,
 * passes a remembered suspend block to ComposeBridge.LaunchedEffect, and opens a dialog on click.
 * Cases 2–8 and 11–14 are boolean switches that share one sequence: remember a scope and a
 * preference state, collect the stored value, then wire a click toggle and a change handler built
 * from the same ref, scope, state, settings and preference. Case 1 instead collects settings.data
 * into state directly, and case 10 is a plain clickable item. The composer matches remembered
 * slots and replace groups by position, so within any branch the order of reads, writes and group
 * calls must be the same on every composition.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.compose3

import android.content.Context
import androidx.compose.runtime.Composer
import androidx.compose.runtime.ComposerImpl
import androidx.compose.runtime.CompositionScopedCoroutineScopeCanceller
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.createCompositionCoroutineScope
import androidx.compose.runtime.internal.composableLambda
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.updateChangedFlags
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import com.google.android.gms.internal.play_billing.a_2
import app.graphql.util.ResourceHelpers
import kotlin.coroutines.EmptyCoroutineContext
import kotlinx.coroutines.flow.catch
import lambdas.MultiLambda
import me.solriria.datastore.EmptyEnumPreferenceException
import moe.galraria.aluminium.app.preferences.compose.`DataStoreComposablesKt$BooleanPreference$1`
import moe.galraria.aluminium.app.preferences.compose.BooleanPreferenceChangeHandler
import moe.galraria.aluminium.app.preferences.compose.EnumPreferenceText
import moe.galraria.aluminium.app.preferences.keys.AppTheme
import moe.galraria.aluminium.app.preferences.keys.AutofillProgress
import moe.galraria.aluminium.app.preferences.keys.DarkTheme
import moe.galraria.aluminium.app.preferences.keys.DimBanners
import moe.galraria.aluminium.app.preferences.keys.HideAverage
import moe.galraria.aluminium.app.preferences.keys.MangaFirst
import moe.galraria.aluminium.app.preferences.keys.PreferVolumes
import moe.galraria.aluminium.app.preferences.keys.ReplyButtonFirst
import moe.galraria.aluminium.app.preferences.keys.ScoreSliderStepSize
import moe.galraria.aluminium.app.preferences.keys.ShowChaptersStepper
import moe.galraria.aluminium.app.preferences.keys.ShowEpisodesStepper
import moe.galraria.aluminium.app.preferences.keys.ShowRepeatsStepper
import moe.galraria.aluminium.app.preferences.keys.ShowScoreSlider
import moe.galraria.aluminium.app.preferences.keys.ShowVolumesStepper
import moe.galraria.aluminium.core.data.util.datastore.BooleanPreference
import moe.galraria.aluminium.features.settings.local.ComposableSingletons
import moe.galraria.aluminium.features.settings.local.SettingsGeneralActivity
import moe.galraria.aluminium.features.settings.local.EnumCatchHandler
import moe.galraria.aluminium.features.settings.local.EnumFlow
import moe.galraria.aluminium.features.settings.local.LicoriceFlow
import moe.galraria.aluminium.features.settings.local.ScoreStepSyncScope
import moe.galraria.aluminium.features.settings.local.ScoreStepDialog
import moe.galraria.aluminium.features.settings.local.EnumPreferenceDefaultLauncher
import moe.galraria.aluminium.features.settings.local.EnumPreferenceDefaultDialog
import moe.galraria.aluminium.features.settings.local.SettingsLocalCallback
import app.compose3.SettingsGeneralAction
import moe.galraria.aluminium.features.settings.local.SettingsScopeAction
import settings.compose.ComposeBridge
import app.compose.runtime.DimensionConverter

/**
 * Composable bodies of the general settings screen; [caseIndex] selects which row is drawn,
 * case 9 recomposes the whole activity content.
 */
class SettingsGeneralLambda(@JvmField val activity: SettingsGeneralActivity,
                            @JvmField val caseIndex: Int,
                            marker: Byte) : Function2<Any?, Any?, Any?> {
    /**
     * Always produces the case-9 instance, whatever Int is passed, so callers that need the
     * full-content body can use this form without naming the case.
     */
    constructor(activity: SettingsGeneralActivity, unused: Int) : this(activity, 9, 0)

    /**
     * Called by the Compose runtime with the Composer and the changed bitmask boxed as Any?; the
     * casts below fail with ClassCastException if either argument has another type. Every branch
     * runs its side effects on the composer and the method always returns Unit.
     */
    @Suppress("UNCHECKED_CAST")
    override fun invoke(composerArg: Any?, changedArg: Any?): Any? {
        // Values 0 through 14 have their own branches; any other value, such as 15 or -1, falls
        // through to the else branch and draws the score step size row.
        when (caseIndex) {
            0 -> {
                val composer = composerArg as Composer
                val changed = changedArg as Int
                // Skips only when the low two bits of the mask equal 2 and the composer reports
                // skipping, keeping the row's previous output. For example, changed = 6 gives 6
                // and 3 = 2, so the body is skipped if the composer is skipping; changed = 1 gives
                // 1 and the row is always drawn.
                if ((changed and 3) == 2 && (composer as ComposerImpl).skipping) {
                    composer.skipToGroupEnd()
                } else {
                    // Read on every composition that is not skipped; the same settings object is
                    // later passed to changed(), so replacing it on the activity rebuilds the
                    // callbacks that capture it.
                    val settings = activity.settings
                    val impl = composer as ComposerImpl
                    // The formatter is created only when the slot comes back as Composer.Empty, so
                    // a single MultiLambda(5) instance survives recompositions; that stability
                    // keeps changedInstance(formatter) further down from rebuilding the click
                    // callback each time.
                    var labelSlot = a_2.m(impl, 1849434622, Composer.Companion)
                    if (labelSlot === Composer.Empty) {
                        labelSlot = MultiLambda(5)
                        impl.updateRememberedValue(labelSlot)
                    }
                    val formatter = labelSlot as Function1<Any?, Any?>
                    // Group start and end calls must stay balanced and in this order on every
                    // pass, because the composer pairs them positionally with the slot table.
                    impl.endReplaceGroup()
                    impl.startReplaceGroup(-1736174016)
                    val modifier = Modifier
                    // Colors are requested on every composition rather than remembered here; the
                    // same call with the same arguments appears in every row that passes colors.
                    val colors = ComposeBridge.createPreferenceColors(0L, 0L, impl, 63)
                    // The slot holds a CompositionScopedCoroutineScopeCanceller, not the scope
                    // itself. On the first composition it is created with EmptyCoroutineContext;
                    // afterwards the stored object is reused, so the same scope instance is seen
                    // by the changed() checks below.
                    val scopeSlot = a_2.l(impl, 773894976, -492369756)
                    val canceller = if (scopeSlot === Composer.Empty)
                        a_2.j(createCompositionCoroutineScope(EmptyCoroutineContext, impl), impl) else scopeSlot
                    impl.endReplaceGroup()
                    // The scope lives as long as the remembered canceller; Compose cancels it when
                    // that remembered value is forgotten, so work started in it should not outlive
                    // the row.
                    val scope = (canceller as CompositionScopedCoroutineScopeCanceller).coroutineScope
                    // The seed is read only when the slot is empty, so changing which AppTheme
                    // entry is flagged as default affects new compositions only, not an already
                    // remembered state.
                    var stateSlot = ResourceHelpers.buildComposerValue(impl, false, 1849434622)
                    if (stateSlot === Composer.Empty) {
                        val themes = AppTheme.values()
                        // The entry flagged as default wins, otherwise the first entry
                        val initial: Enum<*> = themes.firstOrNull { it.isDefault }
                            ?: themes.firstOrNull()
                            ?: throw EmptyEnumPreferenceException("AppTheme")
                        // Runs once per remembered slot; if AppTheme had no constants the
                        // exception is thrown before any state is stored, and composition of this
                        // row fails.
                        stateSlot = mutableStateOf(initial)
                        impl.updateRememberedValue(stateSlot)
                    }
                    val state = stateSlot as MutableState<Any?>
                    impl.endReplaceGroup()
                    // Used as the effect key below; as a class literal it never changes between
                    // compositions.
                    val enumClass = AppTheme::class
                    impl.startReplaceGroup(-1746271574)
                    // Uses the non-short-circuit or so that both changed() calls always run; each
                    // call records its argument in the slot table, and skipping the second would
                    // leave the stored settings value out of step.
                    val syncChanged = impl.changed(scope) or impl.changed(settings)
                    var syncSlot = impl.rememberedValue()
                    // Rebuilt on the first composition or when scope or settings differ from the
                    // recorded values; otherwise the previous EnumPreferenceDefaultLauncher is
                    // reused so the effect receives the same instance.
                    if (syncChanged || syncSlot === Composer.Empty) {
                        syncSlot = EnumPreferenceDefaultLauncher(scope, settings, state as MutableState<Enum<*>?>)
                        impl.updateRememberedValue(syncSlot)
                    }
                    val sync = syncSlot as Function2<Any?, Any?, Any?>
                    impl.endReplaceGroup()
                    // The launcher receives the remembered scope, settings and the same
                    // MutableState the summary reads, so any value it writes into that state shows
                    // up in the summary on the next composition.
                    ComposeBridge.LaunchedEffect(enumClass, sync, impl)
                    // The Android context is read from LocalContext through the bridge and is
                    // needed by the dialog callback below.
                    val context = ComposeBridge.value(impl) { LocalContext.current }
                    // Recomputed on every composition from the current state value; if state holds
                    // the default AppTheme entry the summary is formatter(that entry). The cast
                    // fails if the state ever holds a non-enum value.
                    val summary = formatter.invoke(state.value as Enum<*>) as String
                    // Wraps the title text in a composable lambda keyed by a fixed group key; the
                    // key must stay unique among lambdas created in this group.
                    val title = composableLambda(impl, 1330854312, true,
                        EnumPreferenceText("Theme"))
                    impl.startReplaceGroup(-1224400529)
                    // All four changed checks run because of the non-short-circuit or; the dialog
                    // callback is rebuilt if the context, the formatter instance, the scope or
                    // settings changed.
                    val clickChanged = impl.changed(context) or impl.changedInstance(formatter) or impl.changed(scope) or impl.changed(settings)
                    var clickSlot = impl.rememberedValue()
                    if (clickChanged || clickSlot === Composer.Empty) {
                        // The dialog callback shares the same MutableState as the summary and the
                        // launcher, so a choice made in the dialog can update the summary on the
                        // next composition.
                        clickSlot = EnumPreferenceDefaultDialog(context, formatter as (Enum<*>) -> String,
                            state as MutableState<Enum<*>?>, scope, settings)
                        impl.updateRememberedValue(clickSlot)
                    }
                    val onClick = clickSlot as Function0<Unit>
                    impl.endReplaceGroup()
                    // The title lambda, modifier, summary, colors and click callback computed
                    // above are handed to the bridge along with two fixed Int masks; the masks
                    // must match the argument list if parameters are added or removed.
                    ComposeBridge.PreferenceItem(title, modifier, true, summary, null, null, colors, null, onClick, impl, 390, 160)
                    // Closes the outermost replace group of this row; it has to remain the last
                    // composer call in the branch.
                    impl.endReplaceGroup()
                }
            }
            1 -> {
                val composer = composerArg as Composer
                val changed = changedArg as Int
                if ((changed and 3) == 2 && (composer as ComposerImpl).skipping) {
                    composer.skipToGroupEnd()
                } else {
                    val settings = activity.settings
                    // Unlike case 0, the default is computed on every composition of this row, not
                    // only on the first; an empty DarkTheme enum throws here each time the row is
                    // drawn.
                    val themes = DarkTheme.values()
                    // The entry flagged as default wins, otherwise the first entry
                    val defaultTheme: Enum<*> = themes.firstOrNull { it.isDefault }
                        ?: themes.firstOrNull()
                        ?: throw EmptyEnumPreferenceException("DarkTheme")
                    // settings.data is read each composition; the flow chain is rebuilt each time,
                    // while the collected state is tracked by the composer.
                    val data = settings.data
                    val fallback = EnumCatchHandler()
                    // The catch operator routes upstream exceptions from settings.data to
                    // EnumCatchHandler instead of letting them propagate to the collector.
                    val caught = data.catch(fallback)
                    // EnumFlow receives the guarded flow and the default entry worked out above;
                    // LicoriceFlow wraps it before collection.
                    val themeFlow = EnumFlow(caught,
                        defaultTheme)
                    val state = ComposeBridge.collectAsState(LicoriceFlow(themeFlow), false, composer)
                    val label = ComposableSingletons.SettingsGeneralActivityKt.generalContent3
                    // The collected state must hold a Boolean; any other value fails this cast
                    // during composition.
                    val checked = state.value as Boolean
                    val impl = composer as ComposerImpl
                    // Both callback groups below use the same group key; they are sibling groups,
                    // so their order must not be swapped.
                    impl.startReplaceGroup(-1633490746)
                    // changedInstance compares the state object by identity and changed compares
                    // the activity; either change rebuilds the click callback.
                    val clickChanged = impl.changedInstance(state) or impl.changed(activity)
                    var clickSlot = impl.rememberedValue()
                    if (clickChanged || clickSlot === Composer.Empty) {
                        // The click callback and the checked-change callback are built from the
                        // same state and activity but with different trailing Ints, 1 here and 0
                        // below.
                        clickSlot = SettingsScopeAction(state, activity, 1)
                        impl.updateRememberedValue(clickSlot)
                    }
                    val onClick = clickSlot as Function0<Unit>
                    impl.endReplaceGroup()
                    impl.startReplaceGroup(-1633490746)
                    // Same checks as for the click callback, run again so that this group records
                    // its own copies of the state and activity.
                    val checkChanged = impl.changedInstance(state) or impl.changed(activity)
                    var checkSlot = impl.rememberedValue()
                    if (checkChanged || checkSlot === Composer.Empty) {
                        checkSlot = SettingsLocalCallback(state, activity, 0)
                        impl.updateRememberedValue(checkSlot)
                    }
                    val onCheckedChange = checkSlot as Function1<Boolean, Unit>
                    impl.endReplaceGroup()
                    // Passes null for the modifier and colors, unlike the switches in cases 2–8
                    // and 11–14, and hands both remembered callbacks to the bridge.
                    ComposeBridge.SwitchPreference(label, null, checked, false, null, null, null, onClick,
                        onCheckedChange, impl, 6, 122)
                }
            }
            // Boolean switch for MangaFirst; cases 3–8 and 11–14 repeat these steps with a
            // different preference object and label.
            2 -> {
                val composer = composerArg as Composer
                val changed = changedArg as Int
                if ((changed and 3) == 2 && (composer as ComposerImpl).skipping) {
                    composer.skipToGroupEnd()
                } else {
                    val settings = activity.settings
                    val label = ComposableSingletons.SettingsGeneralActivityKt.generalContent4
                    val impl = composer as ComposerImpl
                    impl.startReplaceGroup(-1954308578)
                    val modifier = Modifier
                    val colors = ComposeBridge.createPreferenceColors(0L, 0L, impl, 63)
                    // The cast fails unless MangaFirst is a BooleanPreference; the same object
                    // feeds the state, the collector and the change handler.
                    val preference = MangaFirst as BooleanPreference
                    val scopeSlot = a_2.l(impl, 773894976, -492369756)
                    val canceller = if (scopeSlot === Composer.Empty)
                        a_2.j(createCompositionCoroutineScope(EmptyCoroutineContext, impl), impl) else scopeSlot
                    impl.endReplaceGroup()
                    val scope = (canceller as CompositionScopedCoroutineScopeCanceller).coroutineScope
                    // The preference state is created through DimensionConverter only when the
                    // slot is empty; afterwards the stored MutableState is reused, so the
                    // collector and handlers always share one instance.
                    val stateSlot = ResourceHelpers.buildComposerValue(impl, false, 1849434622)
                    val state = (if (stateSlot === Composer.Empty)
                        DimensionConverter.rememberPreferenceState(preference, impl) else stateSlot) as MutableState<Any?>
                    // The ref is reset to preference.default on every composition before the
                    // collector and change handler capture it, so both see the default as their
                    // starting value.
                    val ref = DimensionConverter.newBooleanRef(impl, false)
                    ref.element = preference.default
                    // The suspend block passed here captures the scope, settings, preference, ref
                    // and state; the returned Boolean is what the switch shows as checked.
                    val checked = DimensionConverter.collectBoolean(preference,
                        `DataStoreComposablesKt$BooleanPreference$1`(scope, settings, preference, ref, state, null),
                        impl, state, 5004770)
                    // The toggle is created only when the slot is empty and has no keys, so the
                    // first instance, bound to the first state object, is kept for the row's
                    // lifetime.
                    val clickSlot = impl.rememberedValue()
                    val onClick = (if (clickSlot === Composer.Empty)
                        DimensionConverter.rememberToggle(state, impl) else clickSlot) as Function0<Unit>
                    impl.endReplaceGroup()
                    // A new change handler is built on every composition; it captures the current
                    // ref, scope, state, settings and preference instead of being remembered.
                    ComposeBridge.SwitchPreference(label, modifier, checked, true, null, null, colors, onClick,
                        BooleanPreferenceChangeHandler(ref, scope, state as MutableState<Boolean>, settings, preference),
                        impl, 12582918, 0)
                    // Closes the outer replace group opened at the start of this branch, balancing
                    // the startReplaceGroup call with the same key.
                    impl.endReplaceGroup()
                }
            }
            // Switch for PreferVolumes; the only differences from case 2 are the label, the
            // preference object, the summary text and the trailing mask passed to the bridge.
            3 -> {
                val composer = composerArg as Composer
                val changed = changedArg as Int
                if ((changed and 3) == 2 && (composer as ComposerImpl).skipping) {
                    composer.skipToGroupEnd()
                } else {
                    val settings = activity.settings
                    val label = ComposableSingletons.SettingsGeneralActivityKt.generalContent5
                    val impl = composer as ComposerImpl
                    impl.startReplaceGroup(-1954308578)
                    val modifier = Modifier
                    val colors = ComposeBridge.createPreferenceColors(0L, 0L, impl, 63)
                    // Must be a BooleanPreference for the cast to succeed; the same object is used
                    // for the state, collector and handler below.
                    val preference = PreferVolumes as BooleanPreference
                    val scopeSlot = a_2.l(impl, 773894976, -492369756)
                    val canceller = if (scopeSlot === Composer.Empty)
                        a_2.j(createCompositionCoroutineScope(EmptyCoroutineContext, impl), impl) else scopeSlot
                    impl.endReplaceGroup()
                    val scope = (canceller as CompositionScopedCoroutineScopeCanceller).coroutineScope
                    val stateSlot = ResourceHelpers.buildComposerValue(impl, false, 1849434622)
                    val state = (if (stateSlot === Composer.Empty)
                        DimensionConverter.rememberPreferenceState(preference, impl) else stateSlot) as MutableState<Any?>
                    val ref = DimensionConverter.newBooleanRef(impl, false)
                    ref.element = preference.default
                    val checked = DimensionConverter.collectBoolean(preference,
                        `DataStoreComposablesKt$BooleanPreference$1`(scope, settings, preference, ref, state, null),
                        impl, state, 5004770)
                    val clickSlot = impl.rememberedValue()
                    val onClick = (if (clickSlot === Composer.Empty)
                        DimensionConverter.rememberToggle(state, impl) else clickSlot) as Function0<Unit>
                    impl.endReplaceGroup()
                    // This row passes a summary string where case 2 passes null, and its Int mask
                    // differs from case 2 to match that argument.
                    ComposeBridge.SwitchPreference(label, modifier, checked, true, "Track volumes instead of chapters",
                        null, colors, onClick,
                        BooleanPreferenceChangeHandler(ref, scope, state as MutableState<Boolean>, settings, preference),
                        impl, 12607494, 0)
                    impl.endReplaceGroup()
                }
            }
            // Switch for ReplyButtonFirst, following case 2 step for step with its own label.
            4 -> {
                val composer = composerArg as Composer
                val changed = changedArg as Int
                if ((changed and 3) == 2 && (composer as ComposerImpl).skipping) {
                    composer.skipToGroupEnd()
                } else {
                    val settings = activity.settings
                    val label = ComposableSingletons.SettingsGeneralActivityKt.generalContent6
                    val impl = composer as ComposerImpl
                    impl.startReplaceGroup(-1954308578)
                    val modifier = Modifier
                    val colors = ComposeBridge.createPreferenceColors(0L, 0L, impl, 63)
                    // Reset of ref, collection and handler all use this preference, so swapping it
                    // here alone is enough to repoint the row.
                    val preference = ReplyButtonFirst as BooleanPreference
                    val scopeSlot = a_2.l(impl, 773894976, -492369756)
                    val canceller = if (scopeSlot === Composer.Empty)
                        a_2.j(createCompositionCoroutineScope(EmptyCoroutineContext, impl), impl) else scopeSlot
                    impl.endReplaceGroup()
                    val scope = (canceller as CompositionScopedCoroutineScopeCanceller).coroutineScope
                    val stateSlot = ResourceHelpers.buildComposerValue(impl, false, 1849434622)
                    val state = (if (stateSlot === Composer.Empty)
                        DimensionConverter.rememberPreferenceState(preference, impl) else stateSlot) as MutableState<Any?>
                    val ref = DimensionConverter.newBooleanRef(impl, false)
                    ref.element = preference.default
                    val checked = DimensionConverter.collectBoolean(preference,
                        `DataStoreComposablesKt$BooleanPreference$1`(scope, settings, preference, ref, state, null),
                        impl, state, 5004770)
                    val clickSlot = impl.rememberedValue()
                    val onClick = (if (clickSlot === Composer.Empty)
                        DimensionConverter.rememberToggle(state, impl) else clickSlot) as Function0<Unit>
                    impl.endReplaceGroup()
                    ComposeBridge.SwitchPreference(label, modifier, checked, true, null, null, colors, onClick,
                        BooleanPreferenceChangeHandler(ref, scope, state as MutableState<Boolean>, settings, preference),
                        impl, 12582918, 0)
                    impl.endReplaceGroup()
                }
            }
            // Switch for HideAverage, same sequence as case 2.
            5 -> {
                val composer = composerArg as Composer
                val changed = changedArg as Int
                if ((changed and 3) == 2 && (composer as ComposerImpl).skipping) {
                    composer.skipToGroupEnd()
                } else {
                    val settings = activity.settings
                    val label = ComposableSingletons.SettingsGeneralActivityKt.generalContent7
                    val impl = composer as ComposerImpl
                    impl.startReplaceGroup(-1954308578)
                    val modifier = Modifier
                    val colors = ComposeBridge.createPreferenceColors(0L, 0L, impl, 63)
                    // The cast fails unless HideAverage is a BooleanPreference.
                    val preference = HideAverage as BooleanPreference
                    val scopeSlot = a_2.l(impl, 773894976, -492369756)
                    val canceller = if (scopeSlot === Composer.Empty)
                        a_2.j(createCompositionCoroutineScope(EmptyCoroutineContext, impl), impl) else scopeSlot
                    impl.endReplaceGroup()
                    val scope = (canceller as CompositionScopedCoroutineScopeCanceller).coroutineScope
                    val stateSlot = ResourceHelpers.buildComposerValue(impl, false, 1849434622)
                    val state = (if (stateSlot === Composer.Empty)
                        DimensionConverter.rememberPreferenceState(preference, impl) else stateSlot) as MutableState<Any?>
                    val ref = DimensionConverter.newBooleanRef(impl, false)
                    ref.element = preference.default
                    val checked = DimensionConverter.collectBoolean(preference,
                        `DataStoreComposablesKt$BooleanPreference$1`(scope, settings, preference, ref, state, null),
                        impl, state, 5004770)
                    val clickSlot = impl.rememberedValue()
                    val onClick = (if (clickSlot === Composer.Empty)
                        DimensionConverter.rememberToggle(state, impl) else clickSlot) as Function0<Unit>
                    impl.endReplaceGroup()
                    ComposeBridge.SwitchPreference(label, modifier, checked, true, null, null, colors, onClick,
                        BooleanPreferenceChangeHandler(ref, scope, state as MutableState<Boolean>, settings, preference),
                        impl, 12582918, 0)
                    impl.endReplaceGroup()
                }
            }
            // Switch for DimBanners, same sequence as case 2.
            6 -> {
                val composer = composerArg as Composer
                val changed = changedArg as Int
                if ((changed and 3) == 2 && (composer as ComposerImpl).skipping) {
                    composer.skipToGroupEnd()
                } else {
                    val settings = activity.settings
                    val label = ComposableSingletons.SettingsGeneralActivityKt.generalContent8
                    val impl = composer as ComposerImpl
                    impl.startReplaceGroup(-1954308578)
                    val modifier = Modifier
                    val colors = ComposeBridge.createPreferenceColors(0L, 0L, impl, 63)
                    // The cast fails unless DimBanners is a BooleanPreference.
                    val preference = DimBanners as BooleanPreference
                    val scopeSlot = a_2.l(impl, 773894976, -492369756)
                    val canceller = if (scopeSlot === Composer.Empty)
                        a_2.j(createCompositionCoroutineScope(EmptyCoroutineContext, impl), impl) else scopeSlot
                    impl.endReplaceGroup()
                    val scope = (canceller as CompositionScopedCoroutineScopeCanceller).coroutineScope
                    val stateSlot = ResourceHelpers.buildComposerValue(impl, false, 1849434622)
                    val state = (if (stateSlot === Composer.Empty)
                        DimensionConverter.rememberPreferenceState(preference, impl) else stateSlot) as MutableState<Any?>
                    val ref = DimensionConverter.newBooleanRef(impl, false)
                    ref.element = preference.default
                    val checked = DimensionConverter.collectBoolean(preference,
                        `DataStoreComposablesKt$BooleanPreference$1`(scope, settings, preference, ref, state, null),
                        impl, state, 5004770)
                    val clickSlot = impl.rememberedValue()
                    val onClick = (if (clickSlot === Composer.Empty)
                        DimensionConverter.rememberToggle(state, impl) else clickSlot) as Function0<Unit>
                    impl.endReplaceGroup()
                    ComposeBridge.SwitchPreference(label, modifier, checked, true, null, null, colors, onClick,
                        BooleanPreferenceChangeHandler(ref, scope, state as MutableState<Boolean>, settings, preference),
                        impl, 12582918, 0)
                    impl.endReplaceGroup()
                }
            }
            // Switch for AutofillProgress, same sequence as case 2 but with a summary string.
            7 -> {
                val composer = composerArg as Composer
                val changed = changedArg as Int
                if ((changed and 3) == 2 && (composer as ComposerImpl).skipping) {
                    composer.skipToGroupEnd()
                } else {
                    val settings = activity.settings
                    val label = ComposableSingletons.SettingsGeneralActivityKt.generalContent9
                    val impl = composer as ComposerImpl
                    impl.startReplaceGroup(-1954308578)
                    val modifier = Modifier
                    val colors = ComposeBridge.createPreferenceColors(0L, 0L, impl, 63)
                    // The cast fails unless AutofillProgress is a BooleanPreference.
                    val preference = AutofillProgress as BooleanPreference
                    val scopeSlot = a_2.l(impl, 773894976, -492369756)
                    val canceller = if (scopeSlot === Composer.Empty)
                        a_2.j(createCompositionCoroutineScope(EmptyCoroutineContext, impl), impl) else scopeSlot
                    impl.endReplaceGroup()
                    val scope = (canceller as CompositionScopedCoroutineScopeCanceller).coroutineScope
                    val stateSlot = ResourceHelpers.buildComposerValue(impl, false, 1849434622)
                    val state = (if (stateSlot === Composer.Empty)
                        DimensionConverter.rememberPreferenceState(preference, impl) else stateSlot) as MutableState<Any?>
                    val ref = DimensionConverter.newBooleanRef(impl, false)
                    ref.element = preference.default
                    val checked = DimensionConverter.collectBoolean(preference,
                        `DataStoreComposablesKt$BooleanPreference$1`(scope, settings, preference, ref, state, null),
                        impl, state, 5004770)
                    val clickSlot = impl.rememberedValue()
                    val onClick = (if (clickSlot === Composer.Empty)
                        DimensionConverter.rememberToggle(state, impl) else clickSlot) as Function0<Unit>
                    impl.endReplaceGroup()
                    // Like case 3, this row passes a summary string, so it uses the same Int mask
                    // as case 3 rather than the one used by the summary-less switches.
                    ComposeBridge.SwitchPreference(label, modifier, checked, true,
                        "Fill progress and date fields with appropriate values when you set a series as Watching/Reading or Completed",
                        null, colors, onClick,
                        BooleanPreferenceChangeHandler(ref, scope, state as MutableState<Boolean>, settings, preference),
                        impl, 12607494, 0)
                    impl.endReplaceGroup()
                }
            }
            // Switch for ShowEpisodesStepper, same sequence as case 2.
            8 -> {
                val composer = composerArg as Composer
                val changed = changedArg as Int
                if ((changed and 3) == 2 && (composer as ComposerImpl).skipping) {
                    composer.skipToGroupEnd()
                } else {
                    val settings = activity.settings
                    val label = ComposableSingletons.SettingsGeneralActivityKt.generalContent10
                    val impl = composer as ComposerImpl
                    impl.startReplaceGroup(-1954308578)
                    val modifier = Modifier
                    val colors = ComposeBridge.createPreferenceColors(0L, 0L, impl, 63)
                    // The cast fails unless ShowEpisodesStepper is a BooleanPreference.
                    val preference = ShowEpisodesStepper as BooleanPreference
                    val scopeSlot = a_2.l(impl, 773894976, -492369756)
                    val canceller = if (scopeSlot === Composer.Empty)
                        a_2.j(createCompositionCoroutineScope(EmptyCoroutineContext, impl), impl) else scopeSlot
                    impl.endReplaceGroup()
                    val scope = (canceller as CompositionScopedCoroutineScopeCanceller).coroutineScope
                    val stateSlot = ResourceHelpers.buildComposerValue(impl, false, 1849434622)
                    val state = (if (stateSlot === Composer.Empty)
                        DimensionConverter.rememberPreferenceState(preference, impl) else stateSlot) as MutableState<Any?>
                    val ref = DimensionConverter.newBooleanRef(impl, false)
                    ref.element = preference.default
                    val checked = DimensionConverter.collectBoolean(preference,
                        `DataStoreComposablesKt$BooleanPreference$1`(scope, settings, preference, ref, state, null),
                        impl, state, 5004770)
                    val clickSlot = impl.rememberedValue()
                    val onClick = (if (clickSlot === Composer.Empty)
                        DimensionConverter.rememberToggle(state, impl) else clickSlot) as Function0<Unit>
                    impl.endReplaceGroup()
                    ComposeBridge.SwitchPreference(label, modifier, checked, true, null, null, colors, onClick,
                        BooleanPreferenceChangeHandler(ref, scope, state as MutableState<Boolean>, settings, preference),
                        impl, 12582918, 0)
                    impl.endReplaceGroup()
                }
            }
            // There is no skip check in this case: each invocation hands the composer to
            // renderContent through the bridge, with updateChangedFlags(1) in place of the
            // incoming mask, which is never read here.
            9 -> {
                val composer = composerArg as Composer
                ComposeBridge.compose(composer, updateChangedFlags(1)) { activity.renderContent() }
            }
            // Plain clickable item that reads no preference; only the activity feeds the
            // remembered action.
            10 -> {
                val composer = composerArg as Composer
                val changed = changedArg as Int
                if ((changed and 3) == 2 && (composer as ComposerImpl).skipping) {
                    composer.skipToGroupEnd()
                } else {
                    val title = ComposableSingletons.SettingsGeneralActivityKt.generalContent1
                    val summary = ComposableSingletons.SettingsGeneralActivityKt.generalContent2
                    val impl = composer as ComposerImpl
                    // The action is rebuilt only when the activity instance changes; otherwise the
                    // remembered SettingsGeneralAction is reused.
                    impl.startReplaceGroup(5004770)
                    val clickChanged = impl.changed(activity)
                    var clickSlot = impl.rememberedValue()
                    if (clickChanged || clickSlot === Composer.Empty) {
                        clickSlot = SettingsGeneralAction(activity, 0)
                        impl.updateRememberedValue(clickSlot)
                    }
                    val onClick = clickSlot as Function0<Unit>
                    impl.endReplaceGroup()
                    // Unlike the enum rows, the title and summary are prebuilt singletons and the
                    // summary goes in a different argument position; the third argument is false
                    // here and true in cases 0 and the fallback.
                    ComposeBridge.PreferenceItem(title, null, false, null, summary, null, null, null, onClick, impl, 24582, 238)
                }
            }
            // Switch for ShowChaptersStepper, same sequence as case 2.
            11 -> {
                val composer = composerArg as Composer
                val changed = changedArg as Int
                if ((changed and 3) == 2 && (composer as ComposerImpl).skipping) {
                    composer.skipToGroupEnd()
                } else {
                    val settings = activity.settings
                    val label = ComposableSingletons.SettingsGeneralActivityKt.generalContent11
                    val impl = composer as ComposerImpl
                    impl.startReplaceGroup(-1954308578)
                    val modifier = Modifier
                    val colors = ComposeBridge.createPreferenceColors(0L, 0L, impl, 63)
                    // The cast fails unless ShowChaptersStepper is a BooleanPreference.
                    val preference = ShowChaptersStepper as BooleanPreference
                    val scopeSlot = a_2.l(impl, 773894976, -492369756)
                    val canceller = if (scopeSlot === Composer.Empty)
                        a_2.j(createCompositionCoroutineScope(EmptyCoroutineContext, impl), impl) else scopeSlot
                    impl.endReplaceGroup()
                    val scope = (canceller as CompositionScopedCoroutineScopeCanceller).coroutineScope
                    val stateSlot = ResourceHelpers.buildComposerValue(impl, false, 1849434622)
                    val state = (if (stateSlot === Composer.Empty)
                        DimensionConverter.rememberPreferenceState(preference, impl) else stateSlot) as MutableState<Any?>
                    val ref = DimensionConverter.newBooleanRef(impl, false)
                    ref.element = preference.default
                    val checked = DimensionConverter.collectBoolean(preference,
                        `DataStoreComposablesKt$BooleanPreference$1`(scope, settings, preference, ref, state, null),
                        impl, state, 5004770)
                    val clickSlot = impl.rememberedValue()
                    val onClick = (if (clickSlot === Composer.Empty)
                        DimensionConverter.rememberToggle(state, impl) else clickSlot) as Function0<Unit>
                    impl.endReplaceGroup()
                    ComposeBridge.SwitchPreference(label, modifier, checked, true, null, null, colors, onClick,
                        BooleanPreferenceChangeHandler(ref, scope, state as MutableState<Boolean>, settings, preference),
                        impl, 12582918, 0)
                    impl.endReplaceGroup()
                }
            }
            // Switch for ShowVolumesStepper, same sequence as case 2.
            12 -> {
                val composer = composerArg as Composer
                val changed = changedArg as Int
                if ((changed and 3) == 2 && (composer as ComposerImpl).skipping) {
                    composer.skipToGroupEnd()
                } else {
                    val settings = activity.settings
                    val label = ComposableSingletons.SettingsGeneralActivityKt.generalContent12
                    val impl = composer as ComposerImpl
                    impl.startReplaceGroup(-1954308578)
                    val modifier = Modifier
                    val colors = ComposeBridge.createPreferenceColors(0L, 0L, impl, 63)
                    // The cast fails unless ShowVolumesStepper is a BooleanPreference.
                    val preference = ShowVolumesStepper as BooleanPreference
                    val scopeSlot = a_2.l(impl, 773894976, -492369756)
                    val canceller = if (scopeSlot === Composer.Empty)
                        a_2.j(createCompositionCoroutineScope(EmptyCoroutineContext, impl), impl) else scopeSlot
                    impl.endReplaceGroup()
                    val scope = (canceller as CompositionScopedCoroutineScopeCanceller).coroutineScope
                    val stateSlot = ResourceHelpers.buildComposerValue(impl, false, 1849434622)
                    val state = (if (stateSlot === Composer.Empty)
                        DimensionConverter.rememberPreferenceState(preference, impl) else stateSlot) as MutableState<Any?>
                    val ref = DimensionConverter.newBooleanRef(impl, false)
                    ref.element = preference.default
                    val checked = DimensionConverter.collectBoolean(preference,
                        `DataStoreComposablesKt$BooleanPreference$1`(scope, settings, preference, ref, state, null),
                        impl, state, 5004770)
                    val clickSlot = impl.rememberedValue()
                    val onClick = (if (clickSlot === Composer.Empty)
                        DimensionConverter.rememberToggle(state, impl) else clickSlot) as Function0<Unit>
                    impl.endReplaceGroup()
                    ComposeBridge.SwitchPreference(label, modifier, checked, true, null, null, colors, onClick,
                        BooleanPreferenceChangeHandler(ref, scope, state as MutableState<Boolean>, settings, preference),
                        impl, 12582918, 0)
                    impl.endReplaceGroup()
                }
            }
            // Switch for ShowRepeatsStepper, same sequence as case 2.
            13 -> {
                val composer = composerArg as Composer
                val changed = changedArg as Int
                if ((changed and 3) == 2 && (composer as ComposerImpl).skipping) {
                    composer.skipToGroupEnd()
                } else {
                    val settings = activity.settings
                    val label = ComposableSingletons.SettingsGeneralActivityKt.generalContent13
                    val impl = composer as ComposerImpl
                    impl.startReplaceGroup(-1954308578)
                    val modifier = Modifier
                    val colors = ComposeBridge.createPreferenceColors(0L, 0L, impl, 63)
                    // The cast fails unless ShowRepeatsStepper is a BooleanPreference.
                    val preference = ShowRepeatsStepper as BooleanPreference
                    val scopeSlot = a_2.l(impl, 773894976, -492369756)
                    val canceller = if (scopeSlot === Composer.Empty)
                        a_2.j(createCompositionCoroutineScope(EmptyCoroutineContext, impl), impl) else scopeSlot
                    impl.endReplaceGroup()
                    val scope = (canceller as CompositionScopedCoroutineScopeCanceller).coroutineScope
                    val stateSlot = ResourceHelpers.buildComposerValue(impl, false, 1849434622)
                    val state = (if (stateSlot === Composer.Empty)
                        DimensionConverter.rememberPreferenceState(preference, impl) else stateSlot) as MutableState<Any?>
                    val ref = DimensionConverter.newBooleanRef(impl, false)
                    ref.element = preference.default
                    val checked = DimensionConverter.collectBoolean(preference,
                        `DataStoreComposablesKt$BooleanPreference$1`(scope, settings, preference, ref, state, null),
                        impl, state, 5004770)
                    val clickSlot = impl.rememberedValue()
                    val onClick = (if (clickSlot === Composer.Empty)
                        DimensionConverter.rememberToggle(state, impl) else clickSlot) as Function0<Unit>
                    impl.endReplaceGroup()
                    ComposeBridge.SwitchPreference(label, modifier, checked, true, null, null, colors, onClick,
                        BooleanPreferenceChangeHandler(ref, scope, state as MutableState<Boolean>, settings, preference),
                        impl, 12582918, 0)
                    impl.endReplaceGroup()
                }
            }
            // Switch for ShowScoreSlider, same sequence as case 2.
            14 -> {
                val composer = composerArg as Composer
                val changed = changedArg as Int
                if ((changed and 3) == 2 && (composer as ComposerImpl).skipping) {
                    composer.skipToGroupEnd()
                } else {
                    val settings = activity.settings
                    val label = ComposableSingletons.SettingsGeneralActivityKt.generalContent14
                    val impl = composer as ComposerImpl
                    impl.startReplaceGroup(-1954308578)
                    val modifier = Modifier
                    val colors = ComposeBridge.createPreferenceColors(0L, 0L, impl, 63)
                    // The cast fails unless ShowScoreSlider is a BooleanPreference.
                    val preference = ShowScoreSlider as BooleanPreference
                    val scopeSlot = a_2.l(impl, 773894976, -492369756)
                    val canceller = if (scopeSlot === Composer.Empty)
                        a_2.j(createCompositionCoroutineScope(EmptyCoroutineContext, impl), impl) else scopeSlot
                    impl.endReplaceGroup()
                    val scope = (canceller as CompositionScopedCoroutineScopeCanceller).coroutineScope
                    val stateSlot = ResourceHelpers.buildComposerValue(impl, false, 1849434622)
                    val state = (if (stateSlot === Composer.Empty)
                        DimensionConverter.rememberPreferenceState(preference, impl) else stateSlot) as MutableState<Any?>
                    val ref = DimensionConverter.newBooleanRef(impl, false)
                    ref.element = preference.default
                    val checked = DimensionConverter.collectBoolean(preference,
                        `DataStoreComposablesKt$BooleanPreference$1`(scope, settings, preference, ref, state, null),
                        impl, state, 5004770)
                    val clickSlot = impl.rememberedValue()
                    val onClick = (if (clickSlot === Composer.Empty)
                        DimensionConverter.rememberToggle(state, impl) else clickSlot) as Function0<Unit>
                    impl.endReplaceGroup()
                    ComposeBridge.SwitchPreference(label, modifier, checked, true, null, null, colors, onClick,
                        BooleanPreferenceChangeHandler(ref, scope, state as MutableState<Boolean>, settings, preference),
                        impl, 12582918, 0)
                    impl.endReplaceGroup()
                }
            }
            else -> {
                // This branch mirrors case 0 but uses ScoreSliderStepSize and
                // MultiLambda(6). Edits to the enum-row logic usually need to go into both
                // places.
                val composer = composerArg as Composer
                val changed = changedArg as Int
                // Same skip rule as in the numbered cases: low two bits of 2 plus a skipping
                // composer keep the previous output.
                if ((changed and 3) == 2 && (composer as ComposerImpl).skipping) {
                    composer.skipToGroupEnd()
                } else {
                    val settings = activity.settings
                    val impl = composer as ComposerImpl
                    var labelSlot = a_2.m(impl, 1849434622, Composer.Companion)
                    if (labelSlot === Composer.Empty) {
                        // Created once per remembered slot, as in case 0; this formatter is later
                        // cast to a function of ScoreSliderStepSize, so it must accept those
                        // entries.
                        labelSlot = MultiLambda(6)
                        impl.updateRememberedValue(labelSlot)
                    }
                    val formatter = labelSlot as Function1<Any?, Any?>
                    impl.endReplaceGroup()
                    impl.startReplaceGroup(-1736174016)
                    val modifier = Modifier
                    val colors = ComposeBridge.createPreferenceColors(0L, 0L, impl, 63)
                    val scopeSlot = a_2.l(impl, 773894976, -492369756)
                    val canceller = if (scopeSlot === Composer.Empty)
                        a_2.j(createCompositionCoroutineScope(EmptyCoroutineContext, impl), impl) else scopeSlot
                    impl.endReplaceGroup()
                    val scope = (canceller as CompositionScopedCoroutineScopeCanceller).coroutineScope
                    // Seeded only when the slot is empty; an empty ScoreSliderStepSize enum throws
                    // before any state is stored.
                    var stateSlot = ResourceHelpers.buildComposerValue(impl, false, 1849434622)
                    if (stateSlot === Composer.Empty) {
                        val sizes = ScoreSliderStepSize.values()
                        // The entry flagged as default wins, otherwise the first entry
                        val initial: Enum<*> = sizes.firstOrNull { it.isDefault }
                            ?: sizes.firstOrNull()
                            ?: throw EmptyEnumPreferenceException("ScoreSliderStepSize")
                        stateSlot = mutableStateOf(initial)
                        impl.updateRememberedValue(stateSlot)
                    }
                    val state = stateSlot as MutableState<Any?>
                    impl.endReplaceGroup()
                    val enumClass = ScoreSliderStepSize::class
                    impl.startReplaceGroup(-1746271574)
                    // Both changed() calls always run because of the non-short-circuit or, keeping
                    // the recorded scope and settings current.
                    val syncChanged = impl.changed(scope) or impl.changed(settings)
                    var syncSlot = impl.rememberedValue()
                    if (syncChanged || syncSlot === Composer.Empty) {
                        // The state is cast to a non-null enum state here, while case 0 uses a
                        // nullable one; the seed above is never null, so both casts hold for the
                        // values this code stores.
                        syncSlot = ScoreStepSyncScope(scope, settings, state as MutableState<Enum<*>>)
                        impl.updateRememberedValue(syncSlot)
                    }
                    val sync = syncSlot as Function2<Any?, Any?, Any?>
                    impl.endReplaceGroup()
                    // Keyed on ScoreSliderStepSize::class, a constant, and given the remembered
                    // ScoreStepSyncScope instance built from the same state the summary reads.
                    ComposeBridge.LaunchedEffect(enumClass, sync, impl)
                    val context = ComposeBridge.value(impl) { LocalContext.current }
                    // Recomputed each composition from the current state; the cast fails if the
                    // state holds a non-enum value.
                    val summary = formatter.invoke(state.value as Enum<*>) as String
                    val title = composableLambda(impl, 1330854312, true,
                        EnumPreferenceText("Slider step size (For advanced score formats only)"))
                    impl.startReplaceGroup(-1224400529)
                    val clickChanged = impl.changed(context) or impl.changedInstance(formatter) or impl.changed(scope) or impl.changed(settings)
                    var clickSlot = impl.rememberedValue()
                    if (clickChanged || clickSlot === Composer.Empty) {
                        // The dialog receives the same state, scope and settings as the sync
                        // block, so a choice made there is reflected in the summary on the next
                        // composition.
                        clickSlot = ScoreStepDialog(context, formatter as (ScoreSliderStepSize) -> String,
                            state as MutableState<Enum<*>>, scope, settings)
                        impl.updateRememberedValue(clickSlot)
                    }
                    val onClick = clickSlot as Function0<Unit>
                    impl.endReplaceGroup()
                    // Same bridge call and masks as case 0, differing only in the title lambda,
                    // summary and click callback.
                    ComposeBridge.PreferenceItem(title, modifier, true, summary, null, null, colors, null, onClick, impl, 390, 160)
                    impl.endReplaceGroup()
                }
            }
        }
        // Every branch, including skipped ones, ends here and returns Unit to the runtime.
        return Unit
    }
}
