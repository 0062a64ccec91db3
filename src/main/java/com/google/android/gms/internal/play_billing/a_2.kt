/*
 * Static helpers that repeat short Compose slot-table and Apollo JSON sequences for their callers.
 * The composer helpers open groups and read or fill the current remember slot, but they leave
 * every matching endReplaceGroup to the caller. So each call to l must later be balanced by two
 * group ends, and each call to m by one. The suppressed visibility checks allow direct use of
 * Compose's internal canceller class.
 */
@file:Suppress("ClassName", "INVISIBLE_REFERENCE", "INVISIBLE_MEMBER")

package com.google.android.gms.internal.play_billing

import androidx.compose.runtime.Composer
import androidx.compose.runtime.CompositionScopedCoroutineScopeCanceller
import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.json.JsonWriter
import kotlinx.coroutines.CoroutineScope

/**
 * Project code despite the package: the small sequences that the app's compiled code shares
 * (composer groups, string building, adapter writes, interpolation), one function each.
 */
object a_2 {

    /**
     * Linear interpolation (start - end) * fraction + base: with base = end it gives [end] at
     * fraction 0 and [start] at fraction 1.
     */
    @JvmStatic
    fun a(start: Float, end: Float, fraction: Float, base: Float): Float = (start - end) * fraction + base

    /**
     * Opens the group of an inlined composable ([outerKey]) and the group of the remember inside it
     * ([rememberKey]), and returns what that remember holds, Composer.Empty on first composition.
     * The caller closes the remember group.
     */
    @JvmStatic
    fun l(composer: Composer, outerKey: Int, rememberKey: Int): Any? {
        // The outer group opens first, so the caller's two endReplaceGroup calls close the
        // remember group and then the outer one.
        composer.startReplaceGroup(outerKey)
        composer.startReplaceGroup(rememberKey)
        // A caller that gets Empty must store its value with updateRememberedValue before closing
        // this group, or the slot stays empty for the next composition.
        return composer.rememberedValue()
    }

    /**
     * Opens the group of a remember and returns what it holds, [companion].Empty on first
     * composition. The caller closes the group.
     */
    @JvmStatic
    fun m(composer: Composer, rememberKey: Int, companion: Composer.Companion): Any? {
        composer.startReplaceGroup(rememberKey)
        return composer.rememberedValue()
    }

    /**
     * Remembers [scope] in a canceller, which cancels it when it leaves the composition, and returns
     * the canceller (what rememberCoroutineScope keeps).
     */
    @JvmStatic
    fun j(scope: CoroutineScope, composer: Composer): Any {
        val canceller = CompositionScopedCoroutineScopeCanceller(scope)
        // It must be stored while its remember group is open, because Compose sends leave
        // callbacks only to remembered observers.
        composer.updateRememberedValue(canceller)
        return canceller
    }

    /**
     * Plain concatenation: a prefix of page and a value of 3 give page3, with no separator added.
     */
    @JvmStatic
    fun n(prefix: String, value: Int): String = prefix + value

    /**
     * Writes [value] with [adapter], then the name of the next field.
     */
    @JvmStatic
    fun y(
        value: Int,
        adapter: Adapter<Int>,
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        nextName: String,
    ) {
        // The value goes first and then the name, which leaves the writer ready for the next
        // field's value; reversing them would put a name where a value belongs.
        adapter.toJson(writer, customScalarAdapters, value)
        writer.name(nextName)
    }
}
