/*
 * Renders the parts of the inbox settings screen from one composable class, choosing the branch by
 * caseIndex. Case 1 hands off to the activity's renderContent. Case 0 builds the grouping section
 * by wrapping fresh instances of this class with cases 2 and 3 as child lambdas, then adds a
 * preserve-order group driven by the collected grouping options. Case 2 shows a lens-focused
 * DataStore preference, and every other index builds the group-likes switch by hand, keeping a
 * coroutine scope, a Boolean state and a toggle callback in the composer's remembered slots.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.compose3

import androidx.compose.runtime.Composer
import androidx.compose.runtime.ComposerImpl
import androidx.compose.runtime.CompositionScopedCoroutineScopeCanceller
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.createCompositionCoroutineScope
import androidx.compose.runtime.internal.composableLambda
import androidx.compose.runtime.updateChangedFlags
import androidx.compose.ui.Modifier
import com.google.android.gms.internal.play_billing.a_2
import app.graphql.util.ResourceHelpers
import kotlin.coroutines.EmptyCoroutineContext
import kotlin.jvm.internal.Ref
import app.compose2.DispatchingLambda
import moe.galraria.aluminium.R
import moe.galraria.aluminium.app.preferences.compose.`DataStoreComposablesKt$BooleanPreference$1`
import moe.galraria.aluminium.app.preferences.compose.BooleanPreferenceChangeHandler
import moe.galraria.aluminium.app.preferences.keys.GroupLikes
import moe.galraria.aluminium.app.preferences.keys.groupLikeSpamLens
import moe.galraria.aluminium.core.data.util.datastore.BooleanPreference
import moe.galraria.aluminium.core.data.util.datastore.lens.focusOf
import moe.galraria.aluminium.features.settings.core.datastore.DataStorePreference
import moe.galraria.aluminium.features.settings.local.ComposableSingletons
import moe.galraria.aluminium.features.settings.local.SettingsInboxActivity
import moe.galraria.aluminium.v1.features.notifications.getNotifGroupingOptions
import settings.compose.ComposeBridge
import moe.galraria.aluminium.v1.features.settings.core.ui.SinglePreferenceGroup
import moe.galraria.aluminium.v1.features.settings.core.ui.UnheaderedPreferenceGroup
import app.compose.runtime.DimensionConverter

// Composable content of the inbox settings screen; caseIndex selects which part is rendered.
class InboxComposableLambda(
    val activity: SettingsInboxActivity,
    val caseIndex: Int,
    @Suppress("UNUSED_PARAMETER") marker: Byte,
) : Function2<Composer, Int, Unit> {

    // This form always renders the root content (case 1); the index argument is ignored.
    constructor(activity: SettingsInboxActivity, @Suppress("UNUSED_PARAMETER") index: Int) : this(activity, 1, 0)

    @Suppress("UNCHECKED_CAST")
    override fun invoke(composer: Composer, changed: Int) {
        // Any index other than 0, 1 or 2 falls to the else branch, so case 3 and anything above it
        // render the group-likes switch.
        when (caseIndex) {
            0 -> {
                // When the low two bits of changed equal 2 and the composer is skipping, nothing
                // upstream changed, so the previous output of this group is kept.
                if ((changed and 3) == 2 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    val settings = activity.settings
                    // The grouping options are collected as State here so the preserve-order
                    // lambda below can read the current value on each recomposition.
                    val groupingMode = ComposeBridge.collectAsState(settings.getNotifGroupingOptions(), null, composer)
                    // Each child is a new instance of this class with its own case, wrapped under
                    // a fixed key so the composer can match it across recompositions: case 2 is
                    // group-like-spam and case 3 reaches the else branch.
                    val groupLikeSpam = composableLambda(composer, -2080937107, true, InboxComposableLambda(activity, 2, 0))
                    val groupLikes = composableLambda(composer, 1853570478, true, InboxComposableLambda(activity, 3, 0))
                    ComposeBridge.compose(composer, 0) {
                        UnheaderedPreferenceGroup(groupLikeSpam as @Composable () -> Unit, groupLikes as @Composable () -> Unit)
                    }
                    val footer = ComposeBridge.stringResource(R.string.Preferences_Inbox_PreserveOrder_Description, composer)
                    // The preserve-order row gets the grouping State, not a snapshot of its value,
                    // so it can follow later changes.
                    val preserveOrder = composableLambda(composer, 39094448, true, DispatchingLambda(activity, 22, groupingMode))
                    ComposeBridge.compose(composer, 384) {
                        SinglePreferenceGroup(null, footer, preserveOrder as @Composable () -> Unit)
                    }
                }
            }
            1 -> {
                // This branch has no skip check, so it calls renderContent on every invocation.
                ComposeBridge.compose(composer, updateChangedFlags(1)) { activity.renderContent() }
            }
            2 -> {
                if ((changed and 3) == 2 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    val settings = activity.settings
                    // The lens focuses the settings store on the group-like-spam field, giving
                    // DataStorePreference a single value to read and write.
                    val focused = focusOf(groupLikeSpamLens, settings)
                    val summary = ComposeBridge.stringResource(R.string.Preferences_Inbox_GroupLikeSpam_Description, composer)
                    val title = ComposableSingletons.SettingsInboxActivityKt.groupLikeSpamTitle
                    ComposeBridge.compose(composer, 1572864) {
                        DataStorePreference(focused, summary = summary, title = title as @Composable () -> Unit)
                    }
                }
            }
            else -> {
                if ((changed and 3) == 2 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    val settings = activity.settings
                    val groupLikes = ComposeBridge.stringResource(R.string.Preferences_Inbox_GroupLikes_Description, composer)
                    val title = ComposableSingletons.SettingsInboxActivityKt.groupLikesTitle
                    val composerImpl = composer as ComposerImpl
                    // The start and end calls on ComposerImpl, including the ones inside the
                    // helper calls below, must keep this order on every composition, because
                    // remembered values are matched by position.
                    composerImpl.startReplaceGroup(-1954308578)
                    val modifier = Modifier
                    val colors = ComposeBridge.createPreferenceColors(0L, 0L, composerImpl, 63)
                    val preference = GroupLikes as BooleanPreference
                    val rememberedScope = a_2.l(composerImpl, 773894976, -492369756)
                    // An Empty slot means this is the first composition: a new composition-scoped
                    // coroutine scope is created and stored, and later passes reuse it.
                    val scopeHolder = if (rememberedScope === Composer.Empty) {
                        a_2.j(createCompositionCoroutineScope(EmptyCoroutineContext, composerImpl), composerImpl)
                    } else {
                        rememberedScope
                    }
                    composerImpl.endReplaceGroup()
                    val scope = (scopeHolder as CompositionScopedCoroutineScopeCanceller).coroutineScope
                    val rememberedState = ResourceHelpers.buildComposerValue(composerImpl, false, 1849434622)
                    // The Boolean state is created from the preference only when its slot is
                    // empty, so toggles made by the user survive recomposition.
                    val state = (if (rememberedState === Composer.Empty) {
                        DimensionConverter.rememberPreferenceState(preference, composerImpl)
                    } else {
                        rememberedState
                    }) as MutableState<Boolean>
                    val checkedRef: Ref.BooleanRef = DimensionConverter.newBooleanRef(composerImpl, false)
                    // The ref is reset to the preference default on each pass before the sync
                    // effect and change handler receive it.
                    checkedRef.element = preference.default
                    // The effect shares the scope, settings, preference, ref and state, so
                    // collectBoolean can keep the shown value in step with the stored preference.
                    val syncEffect = `DataStoreComposablesKt$BooleanPreference$1`(scope, settings, preference, checkedRef, state, null)
                    val checked = DimensionConverter.collectBoolean(preference, syncEffect, composerImpl, state, 5004770)
                    val rememberedToggle = composerImpl.rememberedValue()
                    // The click callback is remembered like the state, so one toggle instance,
                    // bound to that state, is reused.
                    val onClick = (if (rememberedToggle === Composer.Empty) {
                        DimensionConverter.rememberToggle(state, composerImpl)
                    } else {
                        rememberedToggle
                    }) as Function0<Unit>
                    composerImpl.endReplaceGroup()
                    // The switch is always enabled, and the change handler gets the same ref,
                    // scope, state and settings as the sync effect, so clicks and stored updates
                    // both act on one shared value.
                    ComposeBridge.SwitchPreference(
                        title,
                        modifier,
                        checked,
                        true,
                        groupLikes,
                        null,
                        colors,
                        onClick,
                        BooleanPreferenceChangeHandler(checkedRef, scope, state, settings, preference),
                        composerImpl,
                        12582918,
                        0
                    )
                    composerImpl.endReplaceGroup()
                }
            }
        }
    }
}
