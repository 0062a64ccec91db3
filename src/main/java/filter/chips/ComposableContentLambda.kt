/*
 * Settings screens use this one class for several composable row bodies, storing three untyped
 * captures whose meaning depends on kind. invoke hands the body to ComposeBridge.compose with the
 * composer and changed flags. It then casts first, second and third to the types its kind expects,
 * so a capture of the wrong type fails with ClassCastException during composition. Clicks are
 * forwarded to other actions rather than handled here: CacheClearAction, AccountActionCallback,
 * the caller's click function, or launchActivity.
 */
package filter.chips

import android.content.Intent
import android.text.format.Formatter
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Close
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import moe.galraria.aluminium.dev.launchActivity
import moe.galraria.aluminium.features.settings.local.CacheClearAction
import moe.galraria.aluminium.features.settings.local.ComposableSingletons
import moe.galraria.aluminium.features.settings.local.SettingsAccountsActivity
import moe.galraria.aluminium.features.settings.local.SettingsGeneralActivity
import moe.galraria.aluminium.features.settings.local.AccountActionCallback
import moe.galraria.aluminium.features.settings.local.entry.SettingsEntryEditorActivity
import moe.galraria.aluminium.features.settings.local.entry.SettingsScoreSliderActivity
import moe.galraria.aluminium.v1.core.data.accounts.Account
import moe.galraria.aluminium.v1.features.settings.core.ui.PreferenceItem
import settings.compose.ComposeBridge

/**
 * Composable bodies of settings rows, chosen by kind:
 * - 3, built from the general settings activity, the refresh action and the size state: the row
 *   that shows the size of the response cache and clears it;
 * - 4, built from the accounts state, the accounts activity and an account: the button that
 *   removes that account, the last one with removeAccountAndExit;
 * - 7, built from a label function, an item and a click function: the label of the item with a
 *   button that calls the click function with the item;
 * - 8, built from the score slider switch state, the name of the stored step size and the entry
 *   editor activity: the row that opens the step size screen, enabled while the slider is.
 */
class ComposableContentLambda(
    private val first: Any?,
    private val second: Any?,
    private val third: Any?,
    private val kind: Int,
) : (Composer, Int) -> Unit {

    /**
     * The secondary constructor for the cache row fixes kind at 3 and takes the captures as
     * activity, refresh and size state.
     */
    constructor(activity: SettingsGeneralActivity, refresh: () -> Any?, sizeState: MutableState<*>) :
        this(activity, refresh, sizeState, 3)

    @Suppress("UNCHECKED_CAST")
    override fun invoke(composer: Composer, changed: Int) = ComposeBridge.compose(composer, changed) {
        when (kind) {
            3 -> {
                val activity = first as SettingsGeneralActivity
                // The state must hold a Long byte count; for example, 1536000 is shown by
                // formatShortFileSize as about 1.5 MB.
                val size = (third as MutableState<*>).value as Long
                PreferenceItem(
                    title = { ComposableSingletons.SettingsGeneralActivityKt.generalContent15.invoke(currentComposer, 0) },
                    summary = Formatter.formatShortFileSize(activity, size),
                    icon = { ComposableSingletons.SettingsGeneralActivityKt.generalContent16.invoke(currentComposer, 0) },
                    onClick = { CacheClearAction(activity, second as () -> Any?, third).invoke() },
                )
            }
            4 -> {
                val accounts = first as State<List<*>>
                val activity = second as SettingsAccountsActivity
                val account = third as Account
                // accounts.value is read at click time, so the choice uses the list as it is then:
                // two accounts give 0, one gives 1.
                IconButton(onClick = {
                    AccountActionCallback(activity, account, if (accounts.value.size > 1) 0 else 1).invoke()
                }) {
                    ComposableSingletons.SettingsAccountsActivityKt.accountsContent1.invoke(currentComposer, 0)
                }
            }
            7 -> {
                // label's result is shown through toString, so a null result displays as null.
                val label = first as (Any?) -> Any?
                val onClick = third as (Any?) -> Any?
                Row(verticalAlignment = Alignment.CenterVertically) {
                    // weight(1f) lets the label take the remaining width, which pushes the close
                    // button to the row's end.
                    Box(Modifier.weight(1f)) { Text(label(second).toString()) }
                    // The same captured item goes to onClick, so the button acts on the row it
                    // sits in.
                    IconButton(onClick = { onClick(second) }) {
                        Icon(Icons.Default.Close, contentDescription = null)
                    }
                }
            }
            else -> {
                // Reading sliderShown.value during composition recomposes this row whenever the
                // switch changes, which toggles enabled.
                val sliderShown = first as State<Boolean>
                val activity = third as SettingsEntryEditorActivity
                PreferenceItem(
                    title = { Text("Slider step size") },
                    enabled = sliderShown.value,
                    summary = second as String,
                    onClick = { launchActivity(activity, Intent(activity, SettingsScoreSliderActivity::class.java)) },
                )
            }
        }
    }
}
