/*
 * Renders one selectable filter chip inside a lazy list item, with caseIndex choosing the filter
 * kind and the place the current selection is read from. Each branch casts the four untyped fields
 * to its own types and marks the chip selected when the stored selection equals the chip's value.
 * It then wraps a label composable and caches a click handler in the composer's remembered slot,
 * which survives recompositions until one of its inputs changes. Cases 0 to 2 read a
 * MediaListFilters object, case 3 a State of NotificationFilter, and the remaining cases a
 * MutableState.
 */
package app.filter.dialog

import android.view.KeyEvent
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.internal.composableLambda
import androidx.compose.ui.platform.ComposeView
import app.actions.ActionThunk
import app.actions.DeferredAction
import app.dispatch.ActionRunner
import app.ui.lambdas.DispatchLambda
import moe.galraria.aluminium.api.media.OriginCountry
import moe.galraria.aluminium.compose.components.CommonChip
import moe.galraria.aluminium.compose.components.CommonChipColors
import moe.galraria.aluminium.features.medialistbrowser.ui.dialog.FilterMediaListSheetFragment
import moe.galraria.aluminium.type.MediaFormat
import moe.galraria.aluminium.type.MediaStatus
import moe.galraria.aluminium.v1.features.medialist.domain.MediaListFilters
import moe.galraria.aluminium.v1.features.medialist.ui.dialog.FilterMediaListSheet4Fragment
import moe.galraria.aluminium.v1.features.notifications.domain.NotificationFilter
import moe.galraria.aluminium.v1.features.notifications.ui.NotificationActivity

/**
 * The meaning of payload, context, owner and view depends entirely on caseIndex, and a mismatched
 * combination fails with a ClassCastException at the casts in invoke. view is typed
 * KeyEvent.Callback, which both ComposeView and NotificationActivity satisfy as a View and an
 * Activity.
 */
class FilterChipItemContent(val payload: Any?,
                            val context: Any?,
                            val owner: Any?,
                            val view: KeyEvent.Callback?,
                            val caseIndex: Int): Function3<LazyItemScope, Composer, Int, Unit> {

    /**
     * Builds the country chip backed by a MutableState. The state goes into payload, the country
     * into context and caseIndex is fixed at 4, which matches how case 4 casts them. Cases 5 and
     * up use the opposite order.
     */
    constructor(country: OriginCountry,
                state: MutableState<*>,
                fragment: FilterMediaListSheetFragment,
                view: ComposeView) : this(state, country, fragment, view, 4)

    /**
     * Called for each list item with the composer and its change flags. No branch uses the
     * LazyItemScope receiver.
     */
    override fun invoke(
        p: LazyItemScope,
        composer: Composer,
        changed: Int
    ) {
        // Any caseIndex outside 0 to 5 falls to the else branch, which expects a MediaFormat
        // payload.
        when (caseIndex) {
            // Country chip for the media-list sheet. It is selected when filters.country equals
            // this country.
            0 -> {
                val filters = payload as MediaListFilters
                val country = context as OriginCountry
                val fragment = owner as FilterMediaListSheet4Fragment
                val composeView = view as ComposeView

                // The body is skipped only when the masked flags equal 16 and the composer permits
                // skipping. For example, changed = 16 gives 16 and 0x11 = 16 and may skip, while
                // changed = 17 gives 17 and always recomposes.
                if ((changed and 0x11) == 16 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    val isSelected = filters.country == country
                    // The label is wrapped so CommonChip can invoke it as composable content.
                    // composeView supplies the resources for the country name.
                    val label = composableLambda(composer, -2098054820, true, OriginCountryLabel(country, composeView, 0))
                    // The remembered read and write must stay between startReplaceGroup and
                    // endReplaceGroup so the cached handler lives in this group's slot. Cases 0 to
                    // 2 share this group key.
                    composer.startReplaceGroup(-1746271574)
                    // The ordinal gives a plain Int key. The bitwise or evaluates all three
                    // checks, so the composer records every current input even after one of them
                    // has already reported a change.
                    val invalid = composer.changedInstance(fragment) or composer.changed(country.ordinal) or composer.changedInstance(filters)
                    var onClick = composer.rememberedValue()
                    // A new click handler is remembered when a key changed or nothing was remembered yet
                    if (invalid || onClick === Composer.Empty) {
                        // The handler captures the fragment, the country and the filters object as
                        // they are now, which is why all three are keys above.
                        onClick = DeferredAction(fragment, country, filters, 6)
                        composer.updateRememberedValue(onClick)
                    }
                    composer.endReplaceGroup()
                    // The remembered value is typed Any?, so the cast requires the cached object
                    // to be a () -> Unit. Any other type throws here.
                    runComposable(composer, 48) { CommonChip(isSelected, { label.invoke(currentComposer, 0) }, onClick = onClick as () -> Unit) }
                }
            }
            // Format chip. It follows the same flow as case 0, but selection compares
            // filters.format and the handler is a DeferredAction built with 8.
            1 -> {
                val filters = payload as MediaListFilters
                val format = context as MediaFormat
                val fragment = owner as FilterMediaListSheet4Fragment
                val composeView = view as ComposeView

                if ((changed and 0x11) == 16 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    val isSelected = filters.format == format
                    val label = composableLambda(composer, -1156553191, true, MediaFormatLabel(format, composeView, 0))
                    composer.startReplaceGroup(-1746271574)
                    val invalid = composer.changedInstance(fragment) or composer.changed(format.ordinal) or composer.changedInstance(filters)
                    var onClick = composer.rememberedValue()
                    if (invalid || onClick === Composer.Empty) {
                        onClick = DeferredAction(fragment, format, filters, 8)
                        composer.updateRememberedValue(onClick)
                    }
                    composer.endReplaceGroup()
                    runComposable(composer, 48) { CommonChip(isSelected, { label.invoke(currentComposer, 0) }, onClick = onClick as () -> Unit) }
                }
            }
            // Status chip. It follows the same flow, comparing filters.status and building the
            // handler with 7.
            2 -> {
                val filters = payload as MediaListFilters
                val status = context as MediaStatus
                val fragment = owner as FilterMediaListSheet4Fragment
                val composeView = view as ComposeView

                if ((changed and 0x11) == 16 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    val isSelected = filters.status == status
                    val label = composableLambda(composer, 327971445, true, MediaStatusLabel(status, composeView, 0))
                    composer.startReplaceGroup(-1746271574)
                    val invalid = composer.changedInstance(fragment) or composer.changed(status.ordinal) or composer.changedInstance(filters)
                    var onClick = composer.rememberedValue()
                    if (invalid || onClick === Composer.Empty) {
                        onClick = DeferredAction(fragment, status, filters, 7)
                        composer.updateRememberedValue(onClick)
                    }
                    composer.endReplaceGroup()
                    runComposable(composer, 48) { CommonChip(isSelected, { label.invoke(currentComposer, 0) }, onClick = onClick as () -> Unit) }
                }
            }
            // Notification chip. The selection comes from a State whose value is read during
            // composition, so this item recomposes when that state changes. The colors taken from
            // owner are passed through to CommonChip.
            3 -> {
                val notificationFilter = payload as State<*>
                val filter = context as NotificationFilter
                val colors = owner as CommonChipColors
                val activity = view as NotificationActivity

                if ((changed and 0x11) == 16 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    val isSelected = notificationFilter.value == filter
                    val label = composableLambda(composer, 1168569701, true, DispatchLambda(5, filter))
                    composer.startReplaceGroup(-1633490746)
                    // The State is not a key, because the handler built below captures only the
                    // activity and the filter.
                    val invalid = composer.changedInstance(activity) or composer.changed(filter.ordinal)
                    var onClick = composer.rememberedValue()
                    if (invalid || onClick === Composer.Empty) {
                        onClick = ActionRunner(activity, 26, filter)
                        composer.updateRememberedValue(onClick)
                    }
                    composer.endReplaceGroup()
                    // Unlike the other branches, colors is passed positionally as the third
                    // argument.
                    runComposable(composer, 48) { CommonChip(isSelected, { label.invoke(currentComposer, 0) }, colors, onClick as () -> Unit) }
                }
            }
            // Country chip for the other sheet. Here payload holds the MutableState and context
            // holds the country, the reverse of cases 5 and up.
            4 -> {
                val filterSelection = context as OriginCountry
                val country = payload as MutableState<*>
                val fragment = owner as FilterMediaListSheetFragment
                val composeView = view as ComposeView

                if ((changed and 0x11) == 16 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    val isSelected = country.value == filterSelection
                    val label = composableLambda(composer, 1890583269, true, OriginCountryLabel(filterSelection, composeView, 1))
                    composer.startReplaceGroup(-1224400529)
                    // There are four keys: the state object, the ordinal, the fragment and
                    // composeView. The ActionThunk below captures all four.
                    val invalid = composer.changed(country) or composer.changed(filterSelection.ordinal) or composer.changedInstance(fragment) or composer.changedInstance(composeView)
                    var onClick = composer.rememberedValue()
                    if (invalid || onClick === Composer.Empty) {
                        onClick = ActionThunk(filterSelection, fragment, composeView, country, 3)
                        composer.updateRememberedValue(onClick)
                    }
                    composer.endReplaceGroup()
                    runComposable(composer, 48) { CommonChip(isSelected, { label.invoke(currentComposer, 0) }, onClick = onClick as () -> Unit) }
                }
            }
            // Status chip whose selection is read from the MutableState in context. Its handler is
            // built with 4.
            5 -> {
                val status = payload as MediaStatus
                val filterSelection = context as MutableState<*>
                val fragment = owner as FilterMediaListSheetFragment
                val composeView = view as ComposeView

                if ((changed and 0x11) == 16 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    val isSelected = filterSelection.value == status
                    val label = composableLambda(composer, 1134582206, true, MediaStatusLabel(status, composeView, 1))
                    composer.startReplaceGroup(-1224400529)
                    val invalid = composer.changed(filterSelection) or composer.changed(status.ordinal) or composer.changedInstance(fragment) or composer.changedInstance(composeView)
                    var onClick = composer.rememberedValue()
                    if (invalid || onClick === Composer.Empty) {
                        onClick = ActionThunk(status, fragment, composeView, filterSelection, 4)
                        composer.updateRememberedValue(onClick)
                    }
                    composer.endReplaceGroup()
                    runComposable(composer, 48) { CommonChip(isSelected, { label.invoke(currentComposer, 0) }, onClick = onClick as () -> Unit) }
                }
            }
            else -> {
                // Format chip, reached by caseIndex 6 and by any other value not matched above.
                // Its handler is built with 2.
                val format = payload as MediaFormat
                val filterSelection = context as MutableState<*>
                val fragment = owner as FilterMediaListSheetFragment
                val composeView = view as ComposeView

                if ((changed and 0x11) == 16 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    val isSelected = filterSelection.value == format
                    val label = composableLambda(composer, 435549282, true, MediaFormatLabel(format, composeView, 1))
                    composer.startReplaceGroup(-1224400529)
                    val invalid = composer.changed(filterSelection) or composer.changed(format.ordinal) or composer.changedInstance(fragment) or composer.changedInstance(composeView)
                    var onClick = composer.rememberedValue()
                    if (invalid || onClick === Composer.Empty) {
                        onClick = ActionThunk(format, fragment, composeView, filterSelection, 2)
                        composer.updateRememberedValue(onClick)
                    }
                    composer.endReplaceGroup()
                    runComposable(composer, 48) { CommonChip(isSelected, { label.invoke(currentComposer, 0) }, onClick = onClick as () -> Unit) }
                }
            }
        }
    }
}
