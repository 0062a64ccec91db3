/*
 * Helpers called from hand-written GraphQL and Compose code. They cover Apollo list reads and
 * writes, and the steps of a preference switch row driven directly on a Composer. The switch steps
 * share the composer's group nesting. rememberPreferenceState and rememberToggle write into a
 * remember group the caller has open, newBooleanRef ends one group, and collectBoolean starts the
 * next. Calling them out of order leaves the composer's start and end groups unbalanced.
 */
package app.compose.runtime

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.Optional
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.list
import com.apollographql.apollo.api.nullable
import com.apollographql.apollo.api.present
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CoroutineScope
import moe.galraria.aluminium.core.data.util.datastore.BooleanPreference

// Shared helpers. Only the members the GraphQL adapters call are here so far; the other callers
// (dpToPx, rememberToggle, ...) belong to their own parts of the app.
object DimensionConverter {

    // The two names are the parameter names the adapter checks for null before reading.
    fun readString(reader: JsonReader, readerName: String, adapters: CustomScalarAdapters, adaptersName: String): String =
        reader.nextString()!!

    // A nullable JSON list, read element by element with the given adapter.
    fun <T> readList(adapter: Adapter<T>, reader: JsonReader, adapters: CustomScalarAdapters): List<T>? =
        adapter.list().nullable().fromJson(reader, adapters)

    /**
     * This reads exactly as readList does: a JSON null gives null, and each element goes through
     * the given adapter.
     */
    fun <T> readNullableList(adapter: Adapter<T>, reader: JsonReader, adapters: CustomScalarAdapters): List<T>? =
        adapter.list().nullable().fromJson(reader, adapters)

    // Writes an optional input list that is present (the caller has checked Optional.Present).
    @Suppress("UNCHECKED_CAST")
    fun <T> listAdapter(adapter: Adapter<T>): Adapter<Optional<List<T>?>> =
        adapter.list().nullable().present() as Adapter<Optional<List<T>?>>

    // The steps of a switch row bound to a BooleanPreference, in the order the settings screens
    // call them: rememberPreferenceState, newBooleanRef, collectBoolean and rememberToggle.

    // The switch state, first set to the preference default and kept in the open remember group.
    fun rememberPreferenceState(preference: BooleanPreference, composer: Composer): MutableState<Boolean> {
        val state = mutableStateOf(preference.default)
        // Stores the new state in the slot of the open remember group, so the composer keeps that
        // object across recompositions.
        composer.updateRememberedValue(state)
        return state
    }

    // Closes the remember group of the state and returns a new ref for the stored value.
    fun newBooleanRef(composer: Composer, isNode: Boolean): Ref.BooleanRef {
        // Ends the replace group the caller opened for the state's remember. The returned ref
        // starts out false.
        composer.endReplaceGroup()
        return Ref.BooleanRef()
    }

    // Runs effect once per preference (it keeps state in step with the stored value), opens the
    // remember group of the click toggle (groupKey) and returns the checked value to show.
    fun collectBoolean(
        preference: BooleanPreference,
        effect: suspend CoroutineScope.() -> Unit,
        composer: Composer,
        state: MutableState<*>,
        groupKey: Int
    ): Boolean {
        // The lambda is called in its runtime shape: key, effect, composer, changed flags. Keying
        // LaunchedEffect on preference restarts effect only when a different preference is passed.
        @Suppress("UNCHECKED_CAST")
        (preferenceEffect as androidx.compose.runtime.internal.ComposableLambda).invoke(preference, effect, composer, 0)
        // Opens the group that rememberToggle writes into; the caller must end it after the toggle
        // is stored.
        composer.startReplaceGroup(groupKey)
        // The cast holds because rememberPreferenceState's state holds a Boolean; any other state
        // type throws here.
        return state.value as Boolean
    }

    // The row click flips the switch state; kept in the open remember group.
    fun rememberToggle(state: MutableState<*>, composer: Composer): () -> Unit {
        @Suppress("UNCHECKED_CAST")
        state as MutableState<Boolean>
        // Each call flips the current value: false becomes true, and a second click makes it false
        // again.
        val toggle = { state.value = !state.value }
        // Kept in the still-open group that collectBoolean started, so the same toggle object is
        // reused on recomposition.
        composer.updateRememberedValue(toggle)
        return toggle
    }

    // LaunchedEffect cannot be called from the plain functions above; at run time this composable
    // lambda takes the composer and the changed flags after its own two parameters.
    private val preferenceEffect: @Composable (Any?, suspend CoroutineScope.() -> Unit) -> Unit =
        { key, effect -> LaunchedEffect(key, effect) }
}
