/*
 * Draws the experimental settings screen by acting as a composable function whose behaviour is
 * fixed by the index given at construction. Index 0 lays out the body as three preference groups,
 * and each row is a fresh instance of this class with a row index wrapped by composableLambda.
 * Index 1 calls activity.renderContent(), 2 and 3 draw the BlurExplicit and GifSupport switches, 4
 * and 5 draw the auto-clear and auto-dismiss rows, and any other index draws the list editor row.
 * Every row reads and writes activity.settings and keeps its scopes, states and callbacks in
 * composer slots through rememberedValue and updateRememberedValue, so slot reads must happen in
 * the same order on every composition.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.compose3

import android.content.Context
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composer
import androidx.compose.runtime.ComposerImpl
import androidx.compose.runtime.CompositionScopedCoroutineScopeCanceller
import androidx.compose.runtime.createCompositionCoroutineScope
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.Composable
import androidx.compose.runtime.internal.composableLambda
import androidx.compose.runtime.updateChangedFlags
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import app.callbacks2.LazyActionProvider
import com.google.android.gms.internal.play_billing.a_2
import app.compose.runtime.DimensionConverter
import kotlin.coroutines.EmptyCoroutineContext
import lambdas.MultiLambda
import moe.galraria.aluminium.Features
import moe.galraria.aluminium.app.preferences.compose.`DataStoreComposablesKt$BooleanPreference$1`
import moe.galraria.aluminium.app.preferences.compose.BooleanPreferenceChangeHandler
import moe.galraria.aluminium.app.preferences.compose.EnumPreferenceText
import app.graphql.util.ResourceHelpers
import moe.galraria.aluminium.app.preferences.keys.BlurExplicit
import moe.galraria.aluminium.app.preferences.keys.GifSupport
import moe.galraria.aluminium.app.preferences.keys.autoClearLens
import moe.galraria.aluminium.app.preferences.keys.autoDismissLens
import moe.galraria.aluminium.core.data.util.datastore.BooleanPreference
import moe.galraria.aluminium.core.data.util.datastore.lens.focusOf
import moe.galraria.aluminium.features.settings.core.datastore.DataStorePreference
import moe.galraria.aluminium.features.settings.core.datastore.`DataStorePreferenceKt$EnumDialogPreference$2$1`
import moe.galraria.aluminium.features.settings.local.ComposableSingletons
import moe.galraria.aluminium.features.settings.local.SettingsExperimentalActivity
import moe.galraria.aluminium.features.settings.local.EnumDialogPreference
import moe.galraria.aluminium.app.preferences.keys.AutoDismiss
import moe.galraria.aluminium.core.data.util.datastore.lens.FocusedImpl
import settings.compose.ComposeBridge
import moe.galraria.aluminium.v1.features.settings.core.ui.SinglePreferenceGroup
import moe.galraria.aluminium.v1.features.settings.core.ui.UnheaderedPreferenceGroup

/**
 * Composable blocks of the experimental settings screen; [index] selects which block is drawn.
 */
class ExperimentalSettingsContent(
    val activity: SettingsExperimentalActivity,
    val index: Int,
    @Suppress("UNUSED_PARAMETER") marker: Byte
) : Function2<Composer, Int, Unit> {

    // Restart block of the activity content; the passed flags are not kept.
    constructor(activity: SettingsExperimentalActivity, @Suppress("UNUSED_PARAMETER") changed: Int) :
        this(activity, 1, 0)

    /**
     * Entry point called by the composer; it dispatches only on index, and the received flags are
     * passed unchanged to the row methods as their changed value.
     */
    override operator fun invoke(
        composer: Composer,
        nonStableClasses: Int
    ) {
        when (index) {
            0 -> {
                // Skips the whole body only when the low two bits of the flags equal 2 and the
                // composer reports skipping; for example flags 2 or 6 give 2 and may skip, while
                // 0, 1 or 3 always compose.
                if (nonStableClasses and 3 == 2 && (composer as ComposerImpl).skipping) {
                    composer.skipToGroupEnd()
                } else {
                    // Each row is another instance of this class with its own index, wrapped by
                    // composableLambda with a distinct key and tracking on; index 2 becomes the
                    // blur switch and index 3 the GIF switch.
                    val blur = composableLambda(composer, 330210765, true, ExperimentalSettingsContent(activity, 2, 0))
                    val gif = composableLambda(composer, -1429149106, true, ExperimentalSettingsContent(activity, 3, 0))
                    // Both switches share one group without a header, blur first; the casts work
                    // because every instance is a Function2 of Composer and Int.
                    ComposeBridge.compose(composer, 0) {
                        UnheaderedPreferenceGroup(blur as @Composable () -> Unit, gif as @Composable () -> Unit)
                    }

                    // Assigned on both paths so that the single endReplaceGroup below closes
                    // whichever replace group was opened; the two paths use different group keys,
                    // so flipping the feature flag replaces the group content instead of reusing
                    // its slots.
                    val groupComposer: ComposerImpl
                    // The auto-clear and auto-dismiss rows appear only when
                    // Features.pushNotifications is true.
                    if (Features.pushNotifications) {
                        groupComposer = composer as ComposerImpl
                        groupComposer.startReplaceGroup(960587987)
                        val autoClear = composableLambda(groupComposer, 11620520, true, ExperimentalSettingsContent(activity, 4, 0))
                        val autoDismiss = composableLambda(groupComposer, -2120044567, true, ExperimentalSettingsContent(activity, 5, 0))
                        ComposeBridge.compose(groupComposer, 0) {
                            UnheaderedPreferenceGroup(autoClear as @Composable () -> Unit, autoDismiss as @Composable () -> Unit)
                        }
                    } else {
                        groupComposer = composer as ComposerImpl
                        // Without push notifications an empty replace group is opened, so both
                        // paths keep the same group structure.
                        groupComposer.startReplaceGroup(-291069163)
                    }

                    groupComposer.endReplaceGroup()
                    // Index 6 matches no explicit case and reaches the else branch, which draws
                    // the list editor row inside a group titled "List editor" with null as its
                    // second argument.
                    val listEditor = composableLambda(composer, 180472272, true, ExperimentalSettingsContent(activity, 6, 0))
                    ComposeBridge.compose(composer, 390) {
                        SinglePreferenceGroup("List editor", null, listEditor as @Composable () -> Unit)
                    }
                }
            }
            // Index 1 comes from the secondary constructor; it ignores the received flags and
            // forwards updateChangedFlags(1) to activity.renderContent().
            1 -> ComposeBridge.compose(composer, updateChangedFlags(1)) { activity.renderContent() }
            2 -> experimentalContent1(composer, nonStableClasses)
            3 -> experimentalContent3(composer, nonStableClasses)
            4 -> experimentalContent5(composer, nonStableClasses)
            5 -> experimentalContent6(composer, nonStableClasses)
            else -> experimentalContent7(composer, nonStableClasses)
        }
    }

    /**
     * Blur switch bound to BlurExplicit. The data path runs from a remembered coroutine scope and
     * a remembered MutableState<Boolean> to a boolean ref seeded with the default. collectBoolean
     * then derives the shown value, and a remembered toggle and a change handler write user
     * changes back to activity.settings.
     */
    @Suppress("UNCHECKED_CAST")
    private fun experimentalContent1(composer: Composer, changed: Int) {
        if (changed and 3 == 2 && (composer as ComposerImpl).skipping) {
            composer.skipToGroupEnd()
        } else {
            val settings = activity.settings
            val icon = ComposableSingletons.SettingsExperimentalActivityKt.blurIcon
            val title = ComposableSingletons.SettingsExperimentalActivityKt.blurTitle
            val impl = composer as ComposerImpl
            impl.startReplaceGroup(-1954308578)
            val modifier = Modifier.Companion
            val switchN = ComposeBridge.createPreferenceColors(0L, 0L, impl, 63)
            val property =
                BlurExplicit as BooleanPreference
            // The scope is kept in a slot: only when a_2.l returns Composer.Empty, on first
            // composition, is a new composition scope created on EmptyCoroutineContext and passed
            // to a_2.j. Later recompositions reuse the stored object instead of starting a new
            // scope.
            val rememberedScope = a_2.l(impl, 773894976, -492369756)
            val aCEScope = if (rememberedScope == Composer.Empty) {
                a_2.j(createCompositionCoroutineScope(EmptyCoroutineContext, impl), impl)
            } else {
                rememberedScope
            }
            impl.endReplaceGroup()
            // Writes are launched in this composition-bound scope, which the canceller cancels
            // when the remembered value is forgotten, so pending writes stop when the row leaves
            // composition.
            val cECoroutineScope = (aCEScope as CompositionScopedCoroutineScopeCanceller).coroutineScope
            // The switch state is built from the preference only on first composition; afterwards
            // the stored MutableState is reused, so the local value survives recomposition.
            val rememberedState = ResourceHelpers.buildComposerValue(impl, false, 1849434622)
            val aString2 = (if (rememberedState == Composer.Empty) {
                DimensionConverter.rememberPreferenceState(property, impl)
            } else {
                rememberedState
            }) as MutableState<Boolean>
            // The ref is reset to the preference default on every composition that is not skipped,
            // before it is handed to the collector and to the change handler.
            val threeaString = DimensionConverter.newBooleanRef(impl, false)
            threeaString.element = property.default
            // collectBoolean receives the property, a block built from the scope, settings,
            // property, ref and state, and the state itself; its result is the checked value the
            // switch displays.
            val newPreference = DimensionConverter.collectBoolean(
                property,
                `DataStoreComposablesKt$BooleanPreference$1`(
                    cECoroutineScope,
                    settings,
                    property,
                    threeaString,
                    aString2,
                    null
                ),
                impl,
                aString2,
                5004770
            )
            // The toggle lambda is created from the state once and then read back from its slot.
            val rememberedToggle = impl.rememberedValue()
            val function0 = (if (rememberedToggle == Composer.Empty) {
                DimensionConverter.rememberToggle(aString2, impl)
            } else {
                rememberedToggle
            }) as Function0<Unit>
            impl.endReplaceGroup()
            // The change handler carries the same ref, scope, state, settings and property as the
            // collector, so a user change and the collected value refer to one preference.
            ComposeBridge.SwitchPreference(
                title,
                modifier,
                newPreference,
                true,
                "Blur covers of media tagged as “Adult” on AniList",
                icon,
                switchN,
                function0,
                BooleanPreferenceChangeHandler(
                    threeaString,
                    cECoroutineScope,
                    aString2,
                    settings,
                    property
                ),
                impl,
                12804102,
                0
            )
            impl.endReplaceGroup()
        }
    }

    /**
     * Same sequence as the blur switch, but bound to GifSupport with its own title, icon and
     * two-line summary; a change to the state flow in one method has to be repeated in the other
     * to keep the two rows alike.
     */
    @Suppress("UNCHECKED_CAST")
    private fun experimentalContent3(composer: Composer, changed: Int) {
        if (changed and 3 == 2 && (composer as ComposerImpl).skipping) {
            composer.skipToGroupEnd()
        } else {
            val settings = activity.settings
            val icon = ComposableSingletons.SettingsExperimentalActivityKt.gifIcon
            val title = ComposableSingletons.SettingsExperimentalActivityKt.gifTitle
            val impl = composer as ComposerImpl
            impl.startReplaceGroup(-1954308578)
            val modifier = Modifier.Companion
            val material3ISwitchM3Colors = ComposeBridge.createPreferenceColors(0L, 0L, impl, 63)
            val property =
                GifSupport as BooleanPreference
            // Same slot-kept scope as the blur row, created only when the slot holds
            // Composer.Empty.
            val rememberedScope = a_2.l(impl, 773894976, -492369756)
            val aCEScope = if (rememberedScope == Composer.Empty) {
                a_2.j(createCompositionCoroutineScope(EmptyCoroutineContext, impl), impl)
            } else {
                rememberedScope
            }
            impl.endReplaceGroup()
            val cECoroutineScope = (aCEScope as CompositionScopedCoroutineScopeCanceller).coroutineScope
            val rememberedState = ResourceHelpers.buildComposerValue(impl, false, 1849434622)
            val aString2 = (if (rememberedState == Composer.Empty) {
                DimensionConverter.rememberPreferenceState(property, impl)
            } else {
                rememberedState
            }) as MutableState<Boolean>
            val threeaString = DimensionConverter.newBooleanRef(impl, false)
            // Reseeded with the GifSupport default on each non-skipped composition.
            threeaString.element = property.default
            val newPreference = DimensionConverter.collectBoolean(
                property,
                `DataStoreComposablesKt$BooleanPreference$1`(
                    cECoroutineScope,
                    settings,
                    property,
                    threeaString,
                    aString2,
                    null
                ),
                impl,
                aString2,
                5004770
            )
            val rememberedToggle = impl.rememberedValue()
            val function0 = (if (rememberedToggle == Composer.Empty) {
                DimensionConverter.rememberToggle(aString2, impl)
            } else {
                rememberedToggle
            }) as Function0<Unit>
            impl.endReplaceGroup()
            // A user toggle reaches the store through the handler built from the same scope,
            // state, ref and property.
            ComposeBridge.SwitchPreference(
                title,
                modifier,
                newPreference,
                true,
                "Alternative image decoder\nMight slow down the app",
                icon,
                material3ISwitchM3Colors,
                function0,
                BooleanPreferenceChangeHandler(
                    threeaString,
                    cECoroutineScope,
                    aString2,
                    settings,
                    property
                ),
                impl,
                12804102,
                0
            )
            impl.endReplaceGroup()
        }
    }

    /**
     * Auto-clear row: the autoClearLens is focused on activity.settings, and the result goes to
     * DataStorePreference with a fixed summary and a shared title, so reads and writes go through
     * the lens and this method keeps no slot state of its own.
     */
    private fun experimentalContent5(composer: Composer, changed: Int) {
        if (changed and 3 == 2 && (composer as ComposerImpl).skipping) {
            composer.skipToGroupEnd()
        } else {
            val settings = activity.settings
            // focusOf runs on every composition that is not skipped, producing a new focused value
            // each time.
            val focusLensOf = autoClearLens.focusOf(settings)
            val kANExpCB = ComposableSingletons.SettingsExperimentalActivityKt.autoClearTitle
            ComposeBridge.compose(composer, 1573248) {
                DataStorePreference(
                    focusLensOf,
                    summary = "When you open or dismiss push notifications",
                    title = kANExpCB as @Composable () -> Unit,
                )
            }
        }
    }

    /**
     * Auto-dismiss row shown as an enum choice dialog. A remembered label function and a
     * remembered scope lead to a state seeded with the lens default, which a launched effect keeps
     * in step with the store. The summary is the label of the current value, and a remembered
     * click lambda opens the dialog.
     */
    @Suppress("UNCHECKED_CAST")
    private fun experimentalContent6(composer: Composer, changed: Int) {
        if (changed and 3 == 2 && (composer as ComposerImpl).skipping) {
            composer.skipToGroupEnd()
        } else {
            val settings = activity.settings
            val focusLensOf = autoDismissLens.focusOf(settings)
            val impl = composer as ComposerImpl
            impl.startReplaceGroup(1849434622)
            // The label function is created once and then reused; below it is called with the
            // current enum value, and its result is cast to String.
            var rememberedLabels = impl.rememberedValue()
            if (rememberedLabels == Composer.Empty) {
                rememberedLabels = MultiLambda(4)
                impl.updateRememberedValue(rememberedLabels)
            }
            val composableFunction0 = rememberedLabels as Function1<Any?, Any?>
            impl.endReplaceGroup()
            impl.startReplaceGroup(-2108479530)
            val modifier = Modifier.Companion
            val kane = ComposeBridge.createPreferenceColors(0L, 0L, impl, 63)
            val rememberedScope = a_2.l(impl, 773894976, -492369756)
            val aCEScope = if (rememberedScope == Composer.Empty) {
                a_2.j(createCompositionCoroutineScope(EmptyCoroutineContext, impl), impl)
            } else {
                rememberedScope
            }
            impl.endReplaceGroup()
            val cECoroutineScope = (aCEScope as CompositionScopedCoroutineScopeCanceller).coroutineScope
            // The state starts at the lens default only on first composition, so the summary shows
            // the default until the effect changes the state.
            var rememberedState = ResourceHelpers.buildComposerValue(impl, false, 1849434622)
            if (rememberedState == Composer.Empty) {
                rememberedState = mutableStateOf(focusLensOf.defaultValue)
                impl.updateRememberedValue(rememberedState)
            }
            val aString2 = rememberedState as MutableState<Any?>
            impl.endReplaceGroup()
            impl.startReplaceGroup(-1746271574)
            // Plain or instead of || makes both changed calls run every time; each compares
            // against and updates its own slot, and skipping one would shift the slots read after
            // it.
            val effectChanged = impl.changed(cECoroutineScope) or impl.changed(focusLensOf)
            var rememberedEffect = impl.rememberedValue()
            // The effect block is rebuilt only when the scope or the lens compares unequal to the
            // stored one.
            if (effectChanged || rememberedEffect == Composer.Empty) {
                rememberedEffect =
                    `DataStorePreferenceKt$EnumDialogPreference$2$1`(cECoroutineScope, focusLensOf, aString2, null)
                impl.updateRememberedValue(rememberedEffect)
            }
            val threeaStringA = rememberedEffect as Function2<Any?, Any?, Any?>
            impl.endReplaceGroup()
            // The lens is passed as the key, together with the remembered block that links the
            // lens to the state.
            ComposeBridge.LaunchedEffect(focusLensOf, threeaStringA, impl)
            // The current LocalContext is read here because the click lambda below depends on it.
            val p100 = ComposeBridge.value(impl) { LocalContext.current }
            // Despite its name, context holds the summary text, the label of the current value; a
            // non-enum state value would fail this cast.
            val context = composableFunction0(aString2.value as Enum<*>) as String
            val kotlin_s = composableLambda(impl, 1237348158, true,
                EnumPreferenceText("Dismiss push notifications")
            )
            impl.startReplaceGroup(-1224400529)
            // The click lambda is rebuilt when the context, scope or lens differ by equality, or
            // when the label function is a different instance; again every check runs.
            val dismissChanged = impl.changed(p100) or
                impl.changedInstance(composableFunction0) or
                impl.changed(cECoroutineScope) or
                impl.changed(focusLensOf)
            var rememberedDismiss = impl.rememberedValue()
            if (dismissChanged || rememberedDismiss == Composer.Empty) {
                // The state and lens are narrowed to AutoDismiss here, which relies on
                // autoDismissLens focusing an AutoDismiss value.
                val multiLambda2 =
                    EnumDialogPreference(
                        p100,
                        composableFunction0 as (AutoDismiss) -> String,
                        aString2 as MutableState<AutoDismiss>,
                        cECoroutineScope,
                        focusLensOf as FocusedImpl<AutoDismiss, *>
                    )
                impl.updateRememberedValue(multiLambda2)
                rememberedDismiss = multiLambda2
            }
            val p14 = rememberedDismiss as Function0<Unit>
            impl.endReplaceGroup()
            // The item gets the title lambda, the modifier, a true flag, the summary, no icon, the
            // colours and the click lambda.
            ComposeBridge.PreferenceItem(
                kotlin_s,
                modifier,
                true,
                context,
                null,
                null,
                kane,
                null,
                p14,
                impl,
                390,
                160
            )
            impl.endReplaceGroup()
        }
    }

    /**
     * List editor row: colours come from the theme primary colour, and the click action is a
     * LazyActionProvider built from the activity.
     */
    @Suppress("UNCHECKED_CAST")
    private fun experimentalContent7(composer: Composer, changed: Int) {
        if (changed and 3 == 2 && (composer as ComposerImpl).skipping) {
            composer.skipToGroupEnd()
        } else {
            val primary = ComposableSingletons.SettingsExperimentalActivityKt.listEditorTitle
            val onSurface = ComposableSingletons.SettingsExperimentalActivityKt.listEditorIcon
            // Color.value is the packed ULong of the colour, and toLong keeps its bits unchanged
            // for defaultPreferenceColorsLight.
            val carMatFat = ComposeBridge.value(composer) { MaterialTheme.colorScheme.primary }.value.toLong()
            val colorsR = ComposeBridge.defaultPreferenceColorsLight(carMatFat, composer)
            val impl = composer as ComposerImpl
            impl.startReplaceGroup(5004770)
            // The action is rebuilt only when the activity compares unequal to the stored one, so
            // recomposition with the same activity reuses it.
            val activityChanged = impl.changed(activity)
            var obj1 = impl.rememberedValue()
            if (activityChanged || obj1 == Composer.Empty) {
                obj1 = LazyActionProvider(24, activity)
                impl.updateRememberedValue(obj1)
            }
            val onClick = obj1 as Function0<Unit>
            impl.endReplaceGroup()
            // Unlike the auto-dismiss row, this item passes no modifier and no summary, takes the
            // icon in the fifth position and passes false as its third argument.
            ComposeBridge.PreferenceItem(
                primary,
                null,
                false,
                null,
                onSurface,
                null,
                colorsR,
                null,
                onClick,
                impl,
                24582,
                174
            )
        }
    }
}
