/*
 * A one-argument function whose kind picks one of three jobs, with payload and flag read
 * differently for each. Kind 0 builds an InProgressItem for an entry, using a HomeFragment
 * payload. Kind 1 creates a MaterialSwitch whose checked changes go to a (Boolean) -> Unit
 * payload. Any other kind writes an Apollo persisted-query extensions block, with a String payload
 * as the hash.
 */
package app.home.lambdas

import android.content.Context
import com.apollographql.apollo.api.json.JsonWriter
import com.google.android.material.materialswitch.MaterialSwitch
import moe.galraria.aluminium.core.data.api.medialist.CurrentView
import moe.galraria.aluminium.features.home.HomeFragment
import moe.galraria.aluminium.features.home.adapter.InProgressItem
import settings.compose.CheckedChangeListener
import app.filter.dialog.EntryUpdateAction

internal class HomeActionFunction(
    private val kind: Int,
    private val payload: Any?,
    private val flag: Boolean,
) : (Any?) -> Any? {
    override fun invoke(input: Any?): Any? = when (kind) {
        0 -> {
            val fragment = payload as HomeFragment
            val entry = input as CurrentView.Entry
            // Order: open the media page, preview with the pressed views, add one, open the
            // add-progress dialog.
            InProgressItem(
                entry,
                flag,
                HomeDialogAction(entry, fragment, 0),
                EntryActionHandler(fragment, entry),
                EntryUpdateAction(entry, flag, fragment),
                HomeDialogAction(entry, fragment, 1),
            )
        }
        // input must be a Context; the switch is returned for the caller to place, and flag is
        // passed on to CheckedChangeListener.
        1 -> MaterialSwitch(input as Context, null).also {
            it.setOnCheckedChangeListener(CheckedChangeListener(payload as (Boolean) -> Unit, flag))
        }
        else -> {
            val query = payload as String
            // Writes the persisted query extension object when enabled
            (input as JsonWriter).apply {
                if (flag) {
                    name("extensions")
                    beginObject()
                    name("persistedQuery")
                    beginObject()
                    name("version").value(1)
                    name("sha256Hash").value(query)
                    endObject()
                    endObject()
                }
            }
            // When flag is false nothing is written, and this branch returns Unit rather than the
            // writer.
            Unit
        }
    }
}
