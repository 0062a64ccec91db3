package app.compose3

import android.content.Context
import androidx.compose.runtime.Composer
import androidx.compose.runtime.ComposerImpl
import androidx.compose.runtime.CompositionScopedCoroutineScopeCanceller
import androidx.compose.runtime.EffectsKt
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.SnapshotStateKt
import androidx.compose.runtime.createCompositionCoroutineScope
import androidx.compose.runtime.internal.ComposableLambdaKt
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.updateChangedFlags
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import com.google.android.gms.internal.play_billing.a_2
import app.graphql.util.ResourceHelpers
import kotlin.coroutines.EmptyCoroutineContext
import kotlinx.coroutines.flow.`FlowKt__ErrorsKt$catch$$inlined$unsafeFlow$1`
import lambdas.MultiLambda
import me.solriria.datastore.EmptyEnumPreferenceException
import moe.galraria.aluminium.app.preferences.compose.`DataStoreComposablesKt$BooleanPreference$1`
import moe.galraria.aluminium.app.preferences.compose.`DataStoreComposablesKt$BooleanPreference$3`
import moe.galraria.aluminium.app.preferences.compose.`DataStoreComposablesKt$EnumPreference$3`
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
import moe.galraria.aluminium.features.settings.local.`ComposableSingletons$SettingsGeneralActivityKt`
import moe.galraria.aluminium.features.settings.local.SettingsGeneralActivity
import moe.galraria.aluminium.features.settings.local.`SettingsGeneralActivity$Content$lambda$39$lambda$13$$inlined$getEnum$1`
import moe.galraria.aluminium.features.settings.local.`SettingsGeneralActivity$Content$lambda$39$lambda$13$$inlined$getEnum$2`
import moe.galraria.aluminium.features.settings.local.`SettingsGeneralActivity$Content$lambda$39$lambda$13$$inlined$map$1`
import moe.galraria.aluminium.features.settings.local.`SettingsGeneralActivity$Content$lambda$39$lambda$27$$inlined$EnumPreference$1`
import moe.galraria.aluminium.features.settings.local.`SettingsGeneralActivity$Content$lambda$39$lambda$27$$inlined$EnumPreference$2`
import moe.galraria.aluminium.features.settings.local.`SettingsGeneralActivity$Content$lambda$39$lambda$7$$inlined$EnumPreference$1`
import moe.galraria.aluminium.features.settings.local.`SettingsGeneralActivity$Content$lambda$39$lambda$7$$inlined$EnumPreference$2`
import moe.galraria.aluminium.features.settings.local.SettingsLocalCallback
import moe.galraria.aluminium.features.settings.local.SettingsScopeAction
import moe.galraria.aluminium.v1.features.settings.core.ui.PreferenceDefaults
import moe.galraria.aluminium.v1.features.settings.core.ui.PreferencesKt
import moe.galraria.aluminium.v1.features.settings.core.ui.SwitchPreferenceKt
import app.compose.runtime.DimensionConverter

/**
 * Composable bodies of the general settings screen; [caseIndex] selects which row is drawn,
 * case 9 recomposes the whole activity content.
 */
class SettingsGeneralLambda(@JvmField val activity: SettingsGeneralActivity,
                            @JvmField val caseIndex: Int,
                            marker: Byte) : Function2<Any?, Any?, Any?> {
    /**
     * Always builds the case 9 body, which recomposes the whole activity content.
     */
    constructor(activity: SettingsGeneralActivity, unused: Int) : this(activity, 9, 0)

    /**
     * Every branch casts composerArg to Composer. All branches except case 9 also cast changedArg
     * to Int, so any other argument type throws ClassCastException. The result is Unit whichever
     * branch runs.
     */
    @Suppress("UNCHECKED_CAST")
    override fun invoke(composerArg: Any?, changedArg: Any?): Any? {
        // Case 0 and the else branch draw enum rows (theme and slider step size). Case 1 draws the
        // dark theme switch. Cases 2–8 and 11–14 draw boolean switches, and case 10 draws a plain
        // clickable item. Any index outside 0–14, negative ones included, falls into the else
        // branch and draws the slider step size row.
        when (caseIndex) {
            0 -> {
                val composer = composerArg as Composer
                val changed = changedArg as Int
                // Skipping needs both the low two bits equal to 2 and the composer reporting
                // skipping. With changed = 6, 6 and 3 = 2, so the row may be skipped. With changed
                // = 3 or 0, the bits are 3 or 0 and the row is always redrawn. With bits of 2 but
                // a composer that is not skipping, the row is also redrawn.
                if ((changed and 3) == 2 && (composer as ComposerImpl).skipping) {
                    composer.skipToGroupEnd()
                } else {
                    val settings = activity.settings
                    val impl = composer as ComposerImpl
                    // Composer.Empty marks a slot with nothing stored yet. The formatter is built
                    // only then, so later passes reuse the same instance.
                    var labelSlot = a_2.m(impl, 1849434622, Composer.Companion)
                    if (labelSlot === Composer.Empty) {
                        labelSlot = MultiLambda(5)
                        impl.h0(labelSlot)
                    }
                    val formatter = labelSlot as Function1<Any?, Any?>
                    impl.t(false)
                    impl.V(-1736174016)
                    val modifier = Modifier
                    val colors = PreferenceDefaults.createPreferenceColors(0L, 0L, impl, 63)
                    val scopeSlot = a_2.l(impl, 773894976, -492369756)
                    // A new composition-bound scope is created only when no canceller is stored.
                    // Otherwise the stored canceller, and with it the same scope, is reused.
                    // Coroutines launched from this row therefore outlive single recompositions,
                    // and they are cancelled once the canceller leaves the composition.
                    val canceller = if (scopeSlot === Composer.Empty)
                        a_2.j(createCompositionCoroutineScope(EmptyCoroutineContext, impl), impl) else scopeSlot
                    impl.t(false)
                    val scope = (canceller as CompositionScopedCoroutineScopeCanceller).coroutineScope
                    var stateSlot = ResourceHelpers.buildComposerValue(impl, false, 1849434622)
                    // The initial value is computed only when the slot is empty, and later passes
                    // keep whatever the stored state holds. An AppTheme with no entries throws
                    // EmptyEnumPreferenceException on first composition.
                    if (stateSlot === Composer.Empty) {
                        val themes = AppTheme.values()
                        // The entry flagged as default wins, otherwise the first entry
                        val initial: Enum<*> = themes.firstOrNull { it.isDefault }
                            ?: themes.firstOrNull()
                            ?: throw EmptyEnumPreferenceException("AppTheme")
                        stateSlot = mutableStateOf(initial)
                        impl.h0(stateSlot)
                    }
                    val state = stateSlot as MutableState<Any?>
                    impl.t(false)
                    val enumClass = AppTheme::class
                    impl.V(-1746271574)
                    // A new sync block replaces the stored one only when syncChanged is true or
                    // nothing is stored yet. The block captures state, but state is not part of
                    // the check.
                    val syncChanged = impl.i(scope) or impl.i(settings)
                    var syncSlot = impl.J()
                    if (syncChanged || syncSlot === Composer.Empty) {
                        syncSlot = `SettingsGeneralActivity$Content$lambda$39$lambda$7$$inlined$EnumPreference$1`(scope,
                            settings, state, null)
                        impl.h0(syncSlot)
                    }
                    val sync = syncSlot as Function2<Any?, Any?, Any?>
                    impl.t(false)
                    EffectsKt.d(impl, enumClass, sync)
                    val context = impl.consume(LocalContext) as Context
                    // state.value must be an Enum and the formatter must return a String. Both are
                    // cast, so a mismatch throws ClassCastException during composition. The
                    // summary is recomputed on every pass, so it follows the current state.value.
                    val summary = formatter.invoke(state.value as Enum<*>) as String
                    val title = ComposableLambdaKt.b(impl, 1330854312,
                        `DataStoreComposablesKt$EnumPreference$3`("Theme"))
                    impl.V(-1224400529)
                    // The click callback captures context, formatter, state, scope and settings.
                    // All of them except state feed clickChanged, so a different Context or
                    // settings object yields a fresh callback.
                    val clickChanged = impl.i(context) or impl.g(formatter) or impl.i(scope) or impl.i(settings)
                    var clickSlot = impl.J()
                    if (clickChanged || clickSlot === Composer.Empty) {
                        clickSlot = `SettingsGeneralActivity$Content$lambda$39$lambda$7$$inlined$EnumPreference$2`(context,
                            formatter, state, scope, settings)
                        impl.h0(clickSlot)
                    }
                    val onClick = clickSlot as Function0<Unit>
                    impl.t(false)
                    PreferencesKt.PreferenceItem(title, modifier, true, summary, null, null, colors, null, onClick, impl, 390, 160)
                    impl.t(false)
                }
            }
            1 -> {
                val composer = composerArg as Composer
                val changed = changedArg as Int
                if ((changed and 3) == 2 && (composer as ComposerImpl).skipping) {
                    composer.skipToGroupEnd()
                } else {
                    val settings = activity.settings
                    // Unlike case 0, the default is computed on every pass rather than stored. An
                    // empty DarkTheme therefore throws on every pass, not only the first.
                    val themes = DarkTheme.values()
                    // The entry flagged as default wins, otherwise the first entry
                    val defaultTheme: Enum<*> = themes.firstOrNull { it.isDefault }
                        ?: themes.firstOrNull()
                        ?: throw EmptyEnumPreferenceException("DarkTheme")
                    val data = settings.dataStore.data
                    val fallback = `SettingsGeneralActivity$Content$lambda$39$lambda$13$$inlined$getEnum$1`(3, null)
                    // Following kotlinx catch rules, only exceptions from upstream (reading
                    // dataStore.data) reach fallback. Exceptions thrown by operators applied after
                    // this point are not caught here.
                    val caught = `FlowKt__ErrorsKt$catch$$inlined$unsafeFlow$1`(data, fallback)
                    val themeFlow = `SettingsGeneralActivity$Content$lambda$39$lambda$13$$inlined$getEnum$2`(caught,
                        defaultTheme)
                    val state = SnapshotStateKt.a(`SettingsGeneralActivity$Content$lambda$39$lambda$13$$inlined$map$1`(themeFlow),
                        false, null, composer, 2)
                    val label = `ComposableSingletons$SettingsGeneralActivityKt`.generalContent3
                    val checked = state.value as Boolean
                    val impl = composer as ComposerImpl
                    impl.V(-1633490746)
                    // onClick and onCheckedChange both capture state and activity. Each is rebuilt
                    // only when one of those two checks is true or its slot is empty.
                    val clickChanged = impl.g(state) or impl.i(activity)
                    var clickSlot = impl.J()
                    if (clickChanged || clickSlot === Composer.Empty) {
                        clickSlot = SettingsScopeAction(state, activity, 1)
                        impl.h0(clickSlot)
                    }
                    val onClick = clickSlot as Function0<Unit>
                    impl.t(false)
                    impl.V(-1633490746)
                    val checkChanged = impl.g(state) or impl.i(activity)
                    var checkSlot = impl.J()
                    if (checkChanged || checkSlot === Composer.Empty) {
                        checkSlot = SettingsLocalCallback(state, activity, 0)
                        impl.h0(checkSlot)
                    }
                    val onCheckedChange = checkSlot as Function1<Boolean, Unit>
                    impl.t(false)
                    // Case 1 passes false in the fourth argument, while every boolean row in cases
                    // 2–8 and 11–14 passes true there.
                    SwitchPreferenceKt.SwitchPreference(label, null, checked, false, null, null, null, onClick,
                        onCheckedChange, impl, 6, 122)
                }
            }
            2 -> {
                val composer = composerArg as Composer
                val changed = changedArg as Int
                if ((changed and 3) == 2 && (composer as ComposerImpl).skipping) {
                    composer.skipToGroupEnd()
                } else {
                    // Cases 2–8 and 11–14 share one shape and differ only in key class, label, an
                    // optional summary literal and the flag value passed with it. A change to one
                    // of these eleven rows generally belongs in all of them.
                    val settings = activity.settings
                    val label = `ComposableSingletons$SettingsGeneralActivityKt`.generalContent4
                    val impl = composer as ComposerImpl
                    impl.V(-1954308578)
                    val modifier = Modifier
                    val colors = PreferenceDefaults.createPreferenceColors(0L, 0L, impl, 63)
                    val preference = MangaFirst as BooleanPreference
                    val scopeSlot = a_2.l(impl, 773894976, -492369756)
                    val canceller = if (scopeSlot === Composer.Empty)
                        a_2.j(createCompositionCoroutineScope(EmptyCoroutineContext, impl), impl) else scopeSlot
                    impl.t(false)
                    val scope = (canceller as CompositionScopedCoroutineScopeCanceller).coroutineScope
                    // The preference state is built from preference only when its slot is empty.
                    // On later passes the stored state is used, even if preference is a different
                    // object.
                    val stateSlot = ResourceHelpers.buildComposerValue(impl, false, 1849434622)
                    val state = (if (stateSlot === Composer.Empty)
                        DimensionConverter.rememberPreferenceState(preference, impl) else stateSlot) as MutableState<Any?>
                    // ref starts at false, but the next line overwrites it with preference.default
                    // on every pass. This happens before the effect block and the change callback
                    // capture ref, so neither ever sees the initial false.
                    val ref = DimensionConverter.newBooleanRef(impl, false)
                    ref.element = preference.default
                    val checked = DimensionConverter.collectBoolean(preference,
                        `DataStoreComposablesKt$BooleanPreference$1`(scope, settings, preference, ref, state, null),
                        impl, state, 5004770)
                    // onClick is read from its slot with no change check. Once stored, it is
                    // reused even if state, preference or settings change. Only an empty slot
                    // builds a new toggle action.
                    val clickSlot = impl.J()
                    val onClick = (if (clickSlot === Composer.Empty)
                        DimensionConverter.rememberToggle(state, impl) else clickSlot) as Function0<Unit>
                    impl.t(false)
                    // The onCheckedChange object is constructed anew on every pass, unlike
                    // onClick. It always captures the current ref, scope, state, settings and
                    // preference.
                    SwitchPreferenceKt.SwitchPreference(label, modifier, checked, true, null, null, colors, onClick,
                        `DataStoreComposablesKt$BooleanPreference$3`(ref, scope, state, settings, preference),
                        impl, 12582918, 0)
                    impl.t(false)
                }
            }
            3 -> {
                val composer = composerArg as Composer
                val changed = changedArg as Int
                if ((changed and 3) == 2 && (composer as ComposerImpl).skipping) {
                    composer.skipToGroupEnd()
                } else {
                    val settings = activity.settings
                    val label = `ComposableSingletons$SettingsGeneralActivityKt`.generalContent5
                    val impl = composer as ComposerImpl
                    impl.V(-1954308578)
                    val modifier = Modifier
                    val colors = PreferenceDefaults.createPreferenceColors(0L, 0L, impl, 63)
                    // Same shape as case 2. This row also passes a fixed summary text, which is
                    // why its flag value differs from rows without one.
                    val preference = PreferVolumes as BooleanPreference
                    val scopeSlot = a_2.l(impl, 773894976, -492369756)
                    val canceller = if (scopeSlot === Composer.Empty)
                        a_2.j(createCompositionCoroutineScope(EmptyCoroutineContext, impl), impl) else scopeSlot
                    impl.t(false)
                    val scope = (canceller as CompositionScopedCoroutineScopeCanceller).coroutineScope
                    val stateSlot = ResourceHelpers.buildComposerValue(impl, false, 1849434622)
                    val state = (if (stateSlot === Composer.Empty)
                        DimensionConverter.rememberPreferenceState(preference, impl) else stateSlot) as MutableState<Any?>
                    val ref = DimensionConverter.newBooleanRef(impl, false)
                    ref.element = preference.default
                    val checked = DimensionConverter.collectBoolean(preference,
                        `DataStoreComposablesKt$BooleanPreference$1`(scope, settings, preference, ref, state, null),
                        impl, state, 5004770)
                    val clickSlot = impl.J()
                    val onClick = (if (clickSlot === Composer.Empty)
                        DimensionConverter.rememberToggle(state, impl) else clickSlot) as Function0<Unit>
                    impl.t(false)
                    SwitchPreferenceKt.SwitchPreference(label, modifier, checked, true, "Track volumes instead of chapters",
                        null, colors, onClick,
                        `DataStoreComposablesKt$BooleanPreference$3`(ref, scope, state, settings, preference),
                        impl, 12607494, 0)
                    impl.t(false)
                }
            }
            4 -> {
                val composer = composerArg as Composer
                val changed = changedArg as Int
                if ((changed and 3) == 2 && (composer as ComposerImpl).skipping) {
                    composer.skipToGroupEnd()
                } else {
                    val settings = activity.settings
                    val label = `ComposableSingletons$SettingsGeneralActivityKt`.generalContent6
                    val impl = composer as ComposerImpl
                    impl.V(-1954308578)
                    val modifier = Modifier
                    val colors = PreferenceDefaults.createPreferenceColors(0L, 0L, impl, 63)
                    val preference = ReplyButtonFirst as BooleanPreference
                    val scopeSlot = a_2.l(impl, 773894976, -492369756)
                    val canceller = if (scopeSlot === Composer.Empty)
                        a_2.j(createCompositionCoroutineScope(EmptyCoroutineContext, impl), impl) else scopeSlot
                    impl.t(false)
                    val scope = (canceller as CompositionScopedCoroutineScopeCanceller).coroutineScope
                    val stateSlot = ResourceHelpers.buildComposerValue(impl, false, 1849434622)
                    val state = (if (stateSlot === Composer.Empty)
                        DimensionConverter.rememberPreferenceState(preference, impl) else stateSlot) as MutableState<Any?>
                    val ref = DimensionConverter.newBooleanRef(impl, false)
                    ref.element = preference.default
                    val checked = DimensionConverter.collectBoolean(preference,
                        `DataStoreComposablesKt$BooleanPreference$1`(scope, settings, preference, ref, state, null),
                        impl, state, 5004770)
                    val clickSlot = impl.J()
                    val onClick = (if (clickSlot === Composer.Empty)
                        DimensionConverter.rememberToggle(state, impl) else clickSlot) as Function0<Unit>
                    impl.t(false)
                    SwitchPreferenceKt.SwitchPreference(label, modifier, checked, true, null, null, colors, onClick,
                        `DataStoreComposablesKt$BooleanPreference$3`(ref, scope, state, settings, preference),
                        impl, 12582918, 0)
                    impl.t(false)
                }
            }
            5 -> {
                val composer = composerArg as Composer
                val changed = changedArg as Int
                if ((changed and 3) == 2 && (composer as ComposerImpl).skipping) {
                    composer.skipToGroupEnd()
                } else {
                    val settings = activity.settings
                    val label = `ComposableSingletons$SettingsGeneralActivityKt`.generalContent7
                    val impl = composer as ComposerImpl
                    impl.V(-1954308578)
                    val modifier = Modifier
                    val colors = PreferenceDefaults.createPreferenceColors(0L, 0L, impl, 63)
                    val preference = HideAverage as BooleanPreference
                    val scopeSlot = a_2.l(impl, 773894976, -492369756)
                    val canceller = if (scopeSlot === Composer.Empty)
                        a_2.j(createCompositionCoroutineScope(EmptyCoroutineContext, impl), impl) else scopeSlot
                    impl.t(false)
                    val scope = (canceller as CompositionScopedCoroutineScopeCanceller).coroutineScope
                    val stateSlot = ResourceHelpers.buildComposerValue(impl, false, 1849434622)
                    val state = (if (stateSlot === Composer.Empty)
                        DimensionConverter.rememberPreferenceState(preference, impl) else stateSlot) as MutableState<Any?>
                    val ref = DimensionConverter.newBooleanRef(impl, false)
                    ref.element = preference.default
                    val checked = DimensionConverter.collectBoolean(preference,
                        `DataStoreComposablesKt$BooleanPreference$1`(scope, settings, preference, ref, state, null),
                        impl, state, 5004770)
                    val clickSlot = impl.J()
                    val onClick = (if (clickSlot === Composer.Empty)
                        DimensionConverter.rememberToggle(state, impl) else clickSlot) as Function0<Unit>
                    impl.t(false)
                    SwitchPreferenceKt.SwitchPreference(label, modifier, checked, true, null, null, colors, onClick,
                        `DataStoreComposablesKt$BooleanPreference$3`(ref, scope, state, settings, preference),
                        impl, 12582918, 0)
                    impl.t(false)
                }
            }
            6 -> {
                val composer = composerArg as Composer
                val changed = changedArg as Int
                if ((changed and 3) == 2 && (composer as ComposerImpl).skipping) {
                    composer.skipToGroupEnd()
                } else {
                    val settings = activity.settings
                    val label = `ComposableSingletons$SettingsGeneralActivityKt`.generalContent8
                    val impl = composer as ComposerImpl
                    impl.V(-1954308578)
                    val modifier = Modifier
                    val colors = PreferenceDefaults.createPreferenceColors(0L, 0L, impl, 63)
                    val preference = DimBanners as BooleanPreference
                    val scopeSlot = a_2.l(impl, 773894976, -492369756)
                    val canceller = if (scopeSlot === Composer.Empty)
                        a_2.j(createCompositionCoroutineScope(EmptyCoroutineContext, impl), impl) else scopeSlot
                    impl.t(false)
                    val scope = (canceller as CompositionScopedCoroutineScopeCanceller).coroutineScope
                    val stateSlot = ResourceHelpers.buildComposerValue(impl, false, 1849434622)
                    val state = (if (stateSlot === Composer.Empty)
                        DimensionConverter.rememberPreferenceState(preference, impl) else stateSlot) as MutableState<Any?>
                    val ref = DimensionConverter.newBooleanRef(impl, false)
                    ref.element = preference.default
                    val checked = DimensionConverter.collectBoolean(preference,
                        `DataStoreComposablesKt$BooleanPreference$1`(scope, settings, preference, ref, state, null),
                        impl, state, 5004770)
                    val clickSlot = impl.J()
                    val onClick = (if (clickSlot === Composer.Empty)
                        DimensionConverter.rememberToggle(state, impl) else clickSlot) as Function0<Unit>
                    impl.t(false)
                    SwitchPreferenceKt.SwitchPreference(label, modifier, checked, true, null, null, colors, onClick,
                        `DataStoreComposablesKt$BooleanPreference$3`(ref, scope, state, settings, preference),
                        impl, 12582918, 0)
                    impl.t(false)
                }
            }
            7 -> {
                val composer = composerArg as Composer
                val changed = changedArg as Int
                if ((changed and 3) == 2 && (composer as ComposerImpl).skipping) {
                    composer.skipToGroupEnd()
                } else {
                    val settings = activity.settings
                    val label = `ComposableSingletons$SettingsGeneralActivityKt`.generalContent9
                    val impl = composer as ComposerImpl
                    impl.V(-1954308578)
                    val modifier = Modifier
                    val colors = PreferenceDefaults.createPreferenceColors(0L, 0L, impl, 63)
                    // Same shape as case 2, with a fixed summary text as in case 3.
                    val preference = AutofillProgress as BooleanPreference
                    val scopeSlot = a_2.l(impl, 773894976, -492369756)
                    val canceller = if (scopeSlot === Composer.Empty)
                        a_2.j(createCompositionCoroutineScope(EmptyCoroutineContext, impl), impl) else scopeSlot
                    impl.t(false)
                    val scope = (canceller as CompositionScopedCoroutineScopeCanceller).coroutineScope
                    val stateSlot = ResourceHelpers.buildComposerValue(impl, false, 1849434622)
                    val state = (if (stateSlot === Composer.Empty)
                        DimensionConverter.rememberPreferenceState(preference, impl) else stateSlot) as MutableState<Any?>
                    val ref = DimensionConverter.newBooleanRef(impl, false)
                    ref.element = preference.default
                    val checked = DimensionConverter.collectBoolean(preference,
                        `DataStoreComposablesKt$BooleanPreference$1`(scope, settings, preference, ref, state, null),
                        impl, state, 5004770)
                    val clickSlot = impl.J()
                    val onClick = (if (clickSlot === Composer.Empty)
                        DimensionConverter.rememberToggle(state, impl) else clickSlot) as Function0<Unit>
                    impl.t(false)
                    SwitchPreferenceKt.SwitchPreference(label, modifier, checked, true,
                        "Fill progress and date fields with appropriate values when you set a series as Watching/Reading or Completed",
                        null, colors, onClick,
                        `DataStoreComposablesKt$BooleanPreference$3`(ref, scope, state, settings, preference),
                        impl, 12607494, 0)
                    impl.t(false)
                }
            }
            8 -> {
                val composer = composerArg as Composer
                val changed = changedArg as Int
                if ((changed and 3) == 2 && (composer as ComposerImpl).skipping) {
                    composer.skipToGroupEnd()
                } else {
                    val settings = activity.settings
                    val label = `ComposableSingletons$SettingsGeneralActivityKt`.generalContent10
                    val impl = composer as ComposerImpl
                    impl.V(-1954308578)
                    val modifier = Modifier
                    val colors = PreferenceDefaults.createPreferenceColors(0L, 0L, impl, 63)
                    val preference = ShowEpisodesStepper as BooleanPreference
                    val scopeSlot = a_2.l(impl, 773894976, -492369756)
                    val canceller = if (scopeSlot === Composer.Empty)
                        a_2.j(createCompositionCoroutineScope(EmptyCoroutineContext, impl), impl) else scopeSlot
                    impl.t(false)
                    val scope = (canceller as CompositionScopedCoroutineScopeCanceller).coroutineScope
                    val stateSlot = ResourceHelpers.buildComposerValue(impl, false, 1849434622)
                    val state = (if (stateSlot === Composer.Empty)
                        DimensionConverter.rememberPreferenceState(preference, impl) else stateSlot) as MutableState<Any?>
                    val ref = DimensionConverter.newBooleanRef(impl, false)
                    ref.element = preference.default
                    val checked = DimensionConverter.collectBoolean(preference,
                        `DataStoreComposablesKt$BooleanPreference$1`(scope, settings, preference, ref, state, null),
                        impl, state, 5004770)
                    val clickSlot = impl.J()
                    val onClick = (if (clickSlot === Composer.Empty)
                        DimensionConverter.rememberToggle(state, impl) else clickSlot) as Function0<Unit>
                    impl.t(false)
                    SwitchPreferenceKt.SwitchPreference(label, modifier, checked, true, null, null, colors, onClick,
                        `DataStoreComposablesKt$BooleanPreference$3`(ref, scope, state, settings, preference),
                        impl, 12582918, 0)
                    impl.t(false)
                }
            }
            // Case 9 never checks for skipping and ignores changedArg. It always calls Content,
            // passing updateChangedFlags(1) instead of the caller's flags.
            9 -> {
                val composer = composerArg as Composer
                activity.Content(updateChangedFlags(1), composer)
            }
            10 -> {
                val composer = composerArg as Composer
                val changed = changedArg as Int
                if ((changed and 3) == 2 && (composer as ComposerImpl).skipping) {
                    composer.skipToGroupEnd()
                } else {
                    // Case 10 reads no settings. Only onClick depends on activity, and title and
                    // summary are fixed composable singletons.
                    val title = `ComposableSingletons$SettingsGeneralActivityKt`.generalContent1
                    val summary = `ComposableSingletons$SettingsGeneralActivityKt`.generalContent2
                    val impl = composer as ComposerImpl
                    impl.V(5004770)
                    val clickChanged = impl.i(activity)
                    var clickSlot = impl.J()
                    // A new callback is stored when the activity check is true or nothing is
                    // stored yet. Otherwise the previous callback, with its captured activity, is
                    // reused.
                    if (clickChanged || clickSlot === Composer.Empty) {
                        clickSlot = SettingsGeneralCallback(activity, 0)
                        impl.h0(clickSlot)
                    }
                    val onClick = clickSlot as Function0<Unit>
                    impl.t(false)
                    // Passing false in the third argument here differs from the enum rows, which
                    // pass true.
                    PreferencesKt.PreferenceItem(title, null, false, null, summary, null, null, null, onClick, impl, 24582, 238)
                }
            }
            11 -> {
                val composer = composerArg as Composer
                val changed = changedArg as Int
                if ((changed and 3) == 2 && (composer as ComposerImpl).skipping) {
                    composer.skipToGroupEnd()
                } else {
                    val settings = activity.settings
                    val label = `ComposableSingletons$SettingsGeneralActivityKt`.generalContent11
                    val impl = composer as ComposerImpl
                    impl.V(-1954308578)
                    val modifier = Modifier
                    val colors = PreferenceDefaults.createPreferenceColors(0L, 0L, impl, 63)
                    val preference = ShowChaptersStepper as BooleanPreference
                    val scopeSlot = a_2.l(impl, 773894976, -492369756)
                    val canceller = if (scopeSlot === Composer.Empty)
                        a_2.j(createCompositionCoroutineScope(EmptyCoroutineContext, impl), impl) else scopeSlot
                    impl.t(false)
                    val scope = (canceller as CompositionScopedCoroutineScopeCanceller).coroutineScope
                    val stateSlot = ResourceHelpers.buildComposerValue(impl, false, 1849434622)
                    val state = (if (stateSlot === Composer.Empty)
                        DimensionConverter.rememberPreferenceState(preference, impl) else stateSlot) as MutableState<Any?>
                    val ref = DimensionConverter.newBooleanRef(impl, false)
                    ref.element = preference.default
                    val checked = DimensionConverter.collectBoolean(preference,
                        `DataStoreComposablesKt$BooleanPreference$1`(scope, settings, preference, ref, state, null),
                        impl, state, 5004770)
                    val clickSlot = impl.J()
                    val onClick = (if (clickSlot === Composer.Empty)
                        DimensionConverter.rememberToggle(state, impl) else clickSlot) as Function0<Unit>
                    impl.t(false)
                    SwitchPreferenceKt.SwitchPreference(label, modifier, checked, true, null, null, colors, onClick,
                        `DataStoreComposablesKt$BooleanPreference$3`(ref, scope, state, settings, preference),
                        impl, 12582918, 0)
                    impl.t(false)
                }
            }
            12 -> {
                val composer = composerArg as Composer
                val changed = changedArg as Int
                if ((changed and 3) == 2 && (composer as ComposerImpl).skipping) {
                    composer.skipToGroupEnd()
                } else {
                    val settings = activity.settings
                    val label = `ComposableSingletons$SettingsGeneralActivityKt`.generalContent12
                    val impl = composer as ComposerImpl
                    impl.V(-1954308578)
                    val modifier = Modifier
                    val colors = PreferenceDefaults.createPreferenceColors(0L, 0L, impl, 63)
                    val preference = ShowVolumesStepper as BooleanPreference
                    val scopeSlot = a_2.l(impl, 773894976, -492369756)
                    val canceller = if (scopeSlot === Composer.Empty)
                        a_2.j(createCompositionCoroutineScope(EmptyCoroutineContext, impl), impl) else scopeSlot
                    impl.t(false)
                    val scope = (canceller as CompositionScopedCoroutineScopeCanceller).coroutineScope
                    val stateSlot = ResourceHelpers.buildComposerValue(impl, false, 1849434622)
                    val state = (if (stateSlot === Composer.Empty)
                        DimensionConverter.rememberPreferenceState(preference, impl) else stateSlot) as MutableState<Any?>
                    val ref = DimensionConverter.newBooleanRef(impl, false)
                    ref.element = preference.default
                    val checked = DimensionConverter.collectBoolean(preference,
                        `DataStoreComposablesKt$BooleanPreference$1`(scope, settings, preference, ref, state, null),
                        impl, state, 5004770)
                    val clickSlot = impl.J()
                    val onClick = (if (clickSlot === Composer.Empty)
                        DimensionConverter.rememberToggle(state, impl) else clickSlot) as Function0<Unit>
                    impl.t(false)
                    SwitchPreferenceKt.SwitchPreference(label, modifier, checked, true, null, null, colors, onClick,
                        `DataStoreComposablesKt$BooleanPreference$3`(ref, scope, state, settings, preference),
                        impl, 12582918, 0)
                    impl.t(false)
                }
            }
            13 -> {
                val composer = composerArg as Composer
                val changed = changedArg as Int
                if ((changed and 3) == 2 && (composer as ComposerImpl).skipping) {
                    composer.skipToGroupEnd()
                } else {
                    val settings = activity.settings
                    val label = `ComposableSingletons$SettingsGeneralActivityKt`.generalContent13
                    val impl = composer as ComposerImpl
                    impl.V(-1954308578)
                    val modifier = Modifier
                    val colors = PreferenceDefaults.createPreferenceColors(0L, 0L, impl, 63)
                    val preference = ShowRepeatsStepper as BooleanPreference
                    val scopeSlot = a_2.l(impl, 773894976, -492369756)
                    val canceller = if (scopeSlot === Composer.Empty)
                        a_2.j(createCompositionCoroutineScope(EmptyCoroutineContext, impl), impl) else scopeSlot
                    impl.t(false)
                    val scope = (canceller as CompositionScopedCoroutineScopeCanceller).coroutineScope
                    val stateSlot = ResourceHelpers.buildComposerValue(impl, false, 1849434622)
                    val state = (if (stateSlot === Composer.Empty)
                        DimensionConverter.rememberPreferenceState(preference, impl) else stateSlot) as MutableState<Any?>
                    val ref = DimensionConverter.newBooleanRef(impl, false)
                    ref.element = preference.default
                    val checked = DimensionConverter.collectBoolean(preference,
                        `DataStoreComposablesKt$BooleanPreference$1`(scope, settings, preference, ref, state, null),
                        impl, state, 5004770)
                    val clickSlot = impl.J()
                    val onClick = (if (clickSlot === Composer.Empty)
                        DimensionConverter.rememberToggle(state, impl) else clickSlot) as Function0<Unit>
                    impl.t(false)
                    SwitchPreferenceKt.SwitchPreference(label, modifier, checked, true, null, null, colors, onClick,
                        `DataStoreComposablesKt$BooleanPreference$3`(ref, scope, state, settings, preference),
                        impl, 12582918, 0)
                    impl.t(false)
                }
            }
            14 -> {
                val composer = composerArg as Composer
                val changed = changedArg as Int
                if ((changed and 3) == 2 && (composer as ComposerImpl).skipping) {
                    composer.skipToGroupEnd()
                } else {
                    val settings = activity.settings
                    val label = `ComposableSingletons$SettingsGeneralActivityKt`.generalContent14
                    val impl = composer as ComposerImpl
                    impl.V(-1954308578)
                    val modifier = Modifier
                    val colors = PreferenceDefaults.createPreferenceColors(0L, 0L, impl, 63)
                    val preference = ShowScoreSlider as BooleanPreference
                    val scopeSlot = a_2.l(impl, 773894976, -492369756)
                    val canceller = if (scopeSlot === Composer.Empty)
                        a_2.j(createCompositionCoroutineScope(EmptyCoroutineContext, impl), impl) else scopeSlot
                    impl.t(false)
                    val scope = (canceller as CompositionScopedCoroutineScopeCanceller).coroutineScope
                    val stateSlot = ResourceHelpers.buildComposerValue(impl, false, 1849434622)
                    val state = (if (stateSlot === Composer.Empty)
                        DimensionConverter.rememberPreferenceState(preference, impl) else stateSlot) as MutableState<Any?>
                    val ref = DimensionConverter.newBooleanRef(impl, false)
                    ref.element = preference.default
                    val checked = DimensionConverter.collectBoolean(preference,
                        `DataStoreComposablesKt$BooleanPreference$1`(scope, settings, preference, ref, state, null),
                        impl, state, 5004770)
                    val clickSlot = impl.J()
                    val onClick = (if (clickSlot === Composer.Empty)
                        DimensionConverter.rememberToggle(state, impl) else clickSlot) as Function0<Unit>
                    impl.t(false)
                    SwitchPreferenceKt.SwitchPreference(label, modifier, checked, true, null, null, colors, onClick,
                        `DataStoreComposablesKt$BooleanPreference$3`(ref, scope, state, settings, preference),
                        impl, 12582918, 0)
                    impl.t(false)
                }
            }
            else -> {
                // This branch mirrors case 0 but uses ScoreSliderStepSize and
                // MultiLambda(6). Edits to the enum-row logic usually need to go into both
                // places.
                val composer = composerArg as Composer
                val changed = changedArg as Int
                if ((changed and 3) == 2 && (composer as ComposerImpl).skipping) {
                    composer.skipToGroupEnd()
                } else {
                    val settings = activity.settings
                    val impl = composer as ComposerImpl
                    // The formatter is built once per position, when the slot holds
                    // Composer.Empty, and reused afterwards.
                    var labelSlot = a_2.m(impl, 1849434622, Composer.Companion)
                    if (labelSlot === Composer.Empty) {
                        labelSlot = MultiLambda(6)
                        impl.h0(labelSlot)
                    }
                    val formatter = labelSlot as Function1<Any?, Any?>
                    impl.t(false)
                    impl.V(-1736174016)
                    val modifier = Modifier
                    val colors = PreferenceDefaults.createPreferenceColors(0L, 0L, impl, 63)
                    // The scope is created only when no canceller is stored, and it is cancelled
                    // when that canceller leaves the composition. Coroutines launched by the sync
                    // block or the click callback share it.
                    val scopeSlot = a_2.l(impl, 773894976, -492369756)
                    val canceller = if (scopeSlot === Composer.Empty)
                        a_2.j(createCompositionCoroutineScope(EmptyCoroutineContext, impl), impl) else scopeSlot
                    impl.t(false)
                    val scope = (canceller as CompositionScopedCoroutineScopeCanceller).coroutineScope
                    var stateSlot = ResourceHelpers.buildComposerValue(impl, false, 1849434622)
                    // The initial step size is chosen only on first composition at this position.
                    // A ScoreSliderStepSize with no entries throws EmptyEnumPreferenceException
                    // there.
                    if (stateSlot === Composer.Empty) {
                        val sizes = ScoreSliderStepSize.values()
                        // The entry flagged as default wins, otherwise the first entry
                        val initial: Enum<*> = sizes.firstOrNull { it.isDefault }
                            ?: sizes.firstOrNull()
                            ?: throw EmptyEnumPreferenceException("ScoreSliderStepSize")
                        stateSlot = mutableStateOf(initial)
                        impl.h0(stateSlot)
                    }
                    val state = stateSlot as MutableState<Any?>
                    impl.t(false)
                    val enumClass = ScoreSliderStepSize::class
                    impl.V(-1746271574)
                    // state is captured by the sync block but is not part of syncChanged. Only a
                    // change seen for scope or settings, or an empty slot, builds a new block.
                    val syncChanged = impl.i(scope) or impl.i(settings)
                    var syncSlot = impl.J()
                    if (syncChanged || syncSlot === Composer.Empty) {
                        syncSlot = `SettingsGeneralActivity$Content$lambda$39$lambda$27$$inlined$EnumPreference$1`(scope,
                            settings, state, null)
                        impl.h0(syncSlot)
                    }
                    val sync = syncSlot as Function2<Any?, Any?, Any?>
                    impl.t(false)
                    EffectsKt.d(impl, enumClass, sync)
                    val context = impl.consume(LocalContext) as Context
                    // The casts to Enum and String throw ClassCastException if the stored state or
                    // the formatter yields another type. The summary is recomputed each pass from
                    // state.value.
                    val summary = formatter.invoke(state.value as Enum<*>) as String
                    val title = ComposableLambdaKt.b(impl, 1330854312,
                        `DataStoreComposablesKt$EnumPreference$3`("Slider step size (For advanced score formats only)"))
                    impl.V(-1224400529)
                    // context, formatter, scope and settings all feed clickChanged. A callback
                    // built for an earlier Context is replaced once the consumed LocalContext
                    // changes.
                    val clickChanged = impl.i(context) or impl.g(formatter) or impl.i(scope) or impl.i(settings)
                    var clickSlot = impl.J()
                    if (clickChanged || clickSlot === Composer.Empty) {
                        clickSlot = `SettingsGeneralActivity$Content$lambda$39$lambda$27$$inlined$EnumPreference$2`(context,
                            formatter, state, scope, settings)
                        impl.h0(clickSlot)
                    }
                    val onClick = clickSlot as Function0<Unit>
                    impl.t(false)
                    PreferencesKt.PreferenceItem(title, modifier, true, summary, null, null, colors, null, onClick, impl, 390, 160)
                    impl.t(false)
                }
            }
        }
        // Unit is returned for every case, including skipped passes and case 9.
        return Unit
    }
}
